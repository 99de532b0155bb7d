/*
 * Declares the native entry points behind StereoCalibration. Each instance-level call takes the
 * native address plus the wrapper object, the mode travels as an int, and arrays are passed
 * through to native code by reference.
 */
package com.garritia.capture.calibration.swig;

public class StereoCalibrationModuleJNI {
  public final static native long new_StereoCalibration(int jarg1, int jarg2, int jarg3);
  public final static native void delete_StereoCalibration(long jarg1);
  public final static native int StereoCalibration_getParametersSize(long jarg1, StereoCalibration jarg1_);
  public final static native void StereoCalibration_getParameters(long jarg1, StereoCalibration jarg1_, double[] jarg2);
  public final static native boolean StereoCalibration_takeSnapshot(long jarg1, StereoCalibration jarg1_);
  public final static native void StereoCalibration_getDatum(long jarg1, StereoCalibration jarg1_, int jarg2, double[] jarg3);
  public final static native void StereoCalibration_getPoint(long jarg1, StereoCalibration jarg1_, double[] jarg2, double[] jarg3, double[] jarg4);
}
