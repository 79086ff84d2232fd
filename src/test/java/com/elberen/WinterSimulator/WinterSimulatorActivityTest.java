/*
 * Robolectric tests that launch the activity through its launcher intent and check that the GL
 * view's renderer callbacks, touches and key events reach WinterLib. The shadow's static call list
 * records each WinterLib call as a string, and every test compares it with an exact expected
 * sequence. The list is cleared in the setup method after the activity is built, so only calls
 * made by each test are counted.
 */
package com.elberen.WinterSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WinterSimulatorActivityTest {
	ActivityController<WinterSimulatorActivity> controller;
	WinterSimulatorActivity activity;

	@Before public void launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elberen.WinterSimulator");
		assertEquals(WinterSimulatorActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(WinterSimulatorActivity.class, intent).setup();
		activity = controller.get();
		// Clearing after setup() drops any WinterLib calls made while the activity was created and
		// resumed, which the exact-list assertions would otherwise include.
		ShadowWinterLib.calls.clear();
	}

	@Test public void launcherStartsTheActivityWithAGLView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		assertEquals("Winter Simulator", activity.getTitle().toString());
	}

	@Test public void rendererDrivesWinterLib() {
		// The test reads the view's private renderer and calls its callbacks directly with null GL
		// arguments.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity.mView, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 320, 240);
		renderer.onDrawFrame(null);
		assertEquals(List.of("init", "reshape 320 240", "step"), ShadowWinterLib.calls);
	}

	@Test public void touchesReachWinterLib() {
		// Down is recorded as button 0, state 1 and up as state 0, each with its coordinates. Move
		// becomes a motion call, and its return value is not checked.
		assertTrue(activity.mView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
		activity.mView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
		assertTrue(activity.mView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 60, 0)));
		assertEquals(List.of("mouse 0 1 10 20", "motion 30 40", "mouse 0 0 50 60"), ShadowWinterLib.calls);
	}

	@Test public void keysReachWinterLib() {
		// The expected list maps DPAD_CENTER to 10, VOLUME_UP to 119 and VOLUME_DOWN to 115. Each
		// key gives state 1 on down and 0 on up.
		for (int code : new int[] {KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN}) {
			assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
			assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
		}
		// An unhandled key returns false and adds no entry to the list.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// After a pause and resume, an up with no matching down still adds "key 10 0", so
		// forwarding continues after resume.
		controller.pause().resume();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(List.of("key 10 1", "key 10 0", "key 119 1", "key 119 0", "key 115 1", "key 115 0", "key 10 0"), ShadowWinterLib.calls);
	}
}
