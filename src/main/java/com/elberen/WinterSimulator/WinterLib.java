/*
 * Loads the native library "winter" once, when the class is first used, and exposes its setup,
 * per-frame step, resize and input entry points.
 */
package com.elberen.WinterSimulator;

public class WinterLib {
    static {
        System.loadLibrary("winter");
    }  
       
    public static native void init();
    public static native void step();
    public static native void reshape(int width, int height);
    public static native void mouse(int button, int state, int x, int y);
    public static native void motion(int x, int y);
    public static native void key(int key, int state);
}
