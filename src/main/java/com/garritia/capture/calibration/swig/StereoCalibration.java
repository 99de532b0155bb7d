/*
 * Wraps a native calibration object at address swigCPtr and forwards each method to
 * StereoCalibrationModuleJNI with that address and this wrapper. The corner-count-and-mode
 * constructor creates and owns the native object. delete releases it, with finalize as a fallback,
 * and afterwards the address is 0.
 */
package com.garritia.capture.calibration.swig;

public class StereoCalibration {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StereoCalibration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StereoCalibration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Drops ownership before the native release and zeroes the address on every path, so the release
   * runs at most once and repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StereoCalibrationModuleJNI.delete_StereoCalibration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static enum CALIB_MODE {
    RGB,
    DEPTH_RGB_L,
    DEPTH_RGB_R,
    NUM_MODES;

    public final int swigValue() {
      return swigValue;
    }

    public static CALIB_MODE swigToEnum(int swigValue) {
      CALIB_MODE[] swigValues = CALIB_MODE.class.getEnumConstants();
      // Values run in sequence from 0, so the ordinal normally matches: swigToEnum(2) returns
      // DEPTH_RGB_L at once. Other values fall through to a linear scan, then an exception.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CALIB_MODE swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CALIB_MODE.class + " with value " + swigValue);
    }

    private CALIB_MODE() {
      // Enum constructors cannot touch the enum's own mutable statics, hence the nested counter;
      // here RGB gets 0 and so on through NUM_MODES at 3.
      this.swigValue = SwigNext.next++;
    }

    private CALIB_MODE(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private CALIB_MODE(CALIB_MODE swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public StereoCalibration(int cornersx, int cornersy, CALIB_MODE calibmode) {
    // The mode crosses to native code as its int value, and true marks the new native object as
    // owned by this wrapper.
    this(StereoCalibrationModuleJNI.new_StereoCalibration(cornersx, cornersy, calibmode.swigValue()), true);
  }

  public int getParametersSize() {
    return StereoCalibrationModuleJNI.StereoCalibration_getParametersSize(swigCPtr, this);
  }

  public void getParameters(double[] params) {
    StereoCalibrationModuleJNI.StereoCalibration_getParameters(swigCPtr, this, params);
  }

  public boolean takeSnapshot() {
    return StereoCalibrationModuleJNI.StereoCalibration_takeSnapshot(swigCPtr, this);
  }

  public void getDatum(int index, double[] params2) {
    StereoCalibrationModuleJNI.StereoCalibration_getDatum(swigCPtr, this, index, params2);
  }

  public void getPoint(double[] params, double[] datum, double[] point3d) {
    StereoCalibrationModuleJNI.StereoCalibration_getPoint(swigCPtr, this, params, datum, point3d);
  }

}
