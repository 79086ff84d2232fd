/*
 * Runs the native simulation inside a GLSurfaceView that fills the activity. The renderer thread
 * calls init when the surface is created, reshape when its size changes, and step for each frame.
 * Touches and three hardware keys are passed to the native input functions, with state 1 for a
 * press and 0 for a release. The activity's resume and pause are handed on to the view, so its
 * render thread stops and restarts with the activity.
 */
package com.elberen.WinterSimulator;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WinterSimulatorActivity extends Activity {
	class WinterView extends GLSurfaceView {
		public WinterView(Context context) {
			super(context);
			setRenderer(new Renderer());
		}
		private class Renderer implements GLSurfaceView.Renderer {
			public void onDrawFrame(GL10 gl) {
				WinterLib.step();
			}
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				WinterLib.reshape(width, height);
			}
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				WinterLib.init();
			}
		}
		/**
		 * The pointer index from getActionIndex is sent as the button number. Any other action,
		 * such as a move, reports only the coordinates and then falls through to the default
		 * handling.
		 */
		@Override public boolean onTouchEvent(final MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					WinterLib.mouse(event.getActionIndex(), 1, (int)event.getX(), (int)event.getY());
					return true;
				case MotionEvent.ACTION_UP:
					WinterLib.mouse(event.getActionIndex(), 0, (int)event.getX(), (int)event.getY());
					return true;
				default:
					WinterLib.motion((int)event.getX(), (int)event.getY());
					return super.onTouchEvent(event);
			}
		}
	}
    WinterView mView;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = new WinterView(getApplication());
		setContentView(mView);
    }
    @Override protected void onResume() {
        super.onResume();
        // GLSurfaceView needs these calls to pause and resume its rendering thread. Pausing can
        // discard the GL context, after which onSurfaceCreated runs init again.
        mView.onResume();
    }
    @Override protected void onPause() {
        super.onPause();
        mView.onPause();
    }
	/**
	 * The volume keys are consumed here, so they act as simulation input instead of changing the
	 * volume. Every other key goes to the default handling.
	 */
	@Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch(event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			WinterLib.key(0x0a, 1); // '\n'
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			WinterLib.key(0x77, 1); // 'w'
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			WinterLib.key(0x73, 1); // 's'
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Mirrors onKeyDown with state 0, so each press is matched by a release for the same
	 * character.
	 */
	@Override public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		switch(event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			WinterLib.key(0x0a, 0); // '\n'
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			WinterLib.key(0x77, 0); // 'w'
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			WinterLib.key(0x73, 0); // 's'
			return true;
		default:
			return super.onKeyUp(keyCode, event);
		}
	}
}
