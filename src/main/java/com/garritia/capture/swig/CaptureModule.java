/*
 * Static pass-throughs to native functions that need no capture object; every result and effect
 * comes from the native side.
 */
package com.garritia.capture.swig;

public class CaptureModule {
  public static void initVision(int w, int h, boolean stereo) {
    CaptureModuleJNI.initVision(w, h, stereo);
  }

  public static void passBackImageArray(byte[] imageArray, long frameNum, int blurAmount) {
    CaptureModuleJNI.passBackImageArray(imageArray, frameNum, blurAmount);
  }

  public static boolean checkDarkness() {
    return CaptureModuleJNI.checkDarkness();
  }

}
