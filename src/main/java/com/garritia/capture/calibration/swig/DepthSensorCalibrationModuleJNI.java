/*
 * Declares the four native entry points DepthSensorCalibration forwards to: allocation from corner
 * counts and a mode code, freeing, snapshot and datum access.
 */
package com.garritia.capture.calibration.swig;

public class DepthSensorCalibrationModuleJNI {
  public final static native long new_DepthSensorCalibration(int nx, int ny, int jarg3);
  public final static native void delete_DepthSensorCalibration(long jarg1);
  public final static native boolean DepthSensorCalibration_takeSnapshot(long jarg1, DepthSensorCalibration jarg1_);
  public final static native void DepthSensorCalibration_getDatum(long jarg1, DepthSensorCalibration jarg1_, int datum, double[] x, double[] y, double[] z);
}
