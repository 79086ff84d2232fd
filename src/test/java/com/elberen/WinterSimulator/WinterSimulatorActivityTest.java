package com.elberen.WinterSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WinterSimulatorActivityTest {
	ActivityController<WinterSimulatorActivity> controller;
	WinterSimulatorActivity activity;

	@Before public void launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elberen.WinterSimulator");
		assertEquals(WinterSimulatorActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(WinterSimulatorActivity.class, intent).setup();
		activity = controller.get();
	}

	@Test public void launcherStartsTheActivityWithAGLView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		assertEquals("Winter Simulator", activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
	}
}
