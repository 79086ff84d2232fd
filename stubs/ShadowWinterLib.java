/*
 * Stand-in for the native "winter" library, which is not in this source: records each WinterLib call.
 */
package com.elberen.WinterSimulator;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WinterLib.class)
public class ShadowWinterLib {
	public static List<String> calls = new ArrayList<>();

	@Implementation public static void init() {
		calls.add("init");
	}
	@Implementation public static void step() {
		calls.add("step");
	}
	@Implementation public static void reshape(int width, int height) {
		calls.add("reshape " + width + " " + height);
	}
	@Implementation public static void mouse(int button, int state, int x, int y) {
		calls.add("mouse " + button + " " + state + " " + x + " " + y);
	}
	@Implementation public static void motion(int x, int y) {
		calls.add("motion " + x + " " + y);
	}
	@Implementation public static void key(int key, int state) {
		calls.add("key " + key + " " + state);
	}
}
