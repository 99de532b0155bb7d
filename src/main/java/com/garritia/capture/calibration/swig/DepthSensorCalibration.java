/*
 * Wraps a native depth-sensor calibration object by address, forwarding snapshot and datum calls
 * to DepthSensorCalibrationModuleJNI. Objects built with the public constructor own their native
 * memory, freed by delete() or the finalizer, and the nested CALIB_MODE enum supplies the integer
 * mode code the native constructor expects.
 */
package com.garritia.capture.calibration.swig;

/**
 * A depth sensor, in the context of computer vision and data input, is an
 * external device which can provide the depth for every pixel in an image.
 */
public class DepthSensorCalibration {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DepthSensorCalibration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DepthSensorCalibration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees at most once: the flag is cleared before the native free and the address zeroed after,
   * so later calls, including from finalize(), do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DepthSensorCalibrationModuleJNI.delete_DepthSensorCalibration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The mode crosses as its integer code; for example KINECT passes 1.
   */
  public DepthSensorCalibration(int numCornersX, int numCornersY, CALIB_MODE calibmode) {
    this(DepthSensorCalibrationModuleJNI.new_DepthSensorCalibration(numCornersX, numCornersY, calibmode.swigValue()), true);
  }

  public boolean takeSnapshot() {
    return DepthSensorCalibrationModuleJNI.DepthSensorCalibration_takeSnapshot(swigCPtr, this);
  }

  /**
   * The three arrays go to native code as is for the datum at index; since the method returns
   * void, any result comes back through them.
   */
  public void getDatum(int index, double[] x, double[] y, double[] z) {
    DepthSensorCalibrationModuleJNI.DepthSensorCalibration_getDatum(swigCPtr, this, index, x, y, z);
  }

  public enum CALIB_MODE {
    SR,
    KINECT,
    NUM_MODES;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at position swigValue first, then scans all constants, and throws
     * IllegalArgumentException if none matches; for example 1 hits KINECT on the fast path, while
     * 7 throws.
     */
    public static CALIB_MODE swigToEnum(int swigValue) {
      CALIB_MODE[] swigValues = CALIB_MODE.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CALIB_MODE swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CALIB_MODE.class + " with value " + swigValue);
    }

    /**
     * Each declared constant uses this constructor, so codes follow declaration order: SR 0,
     * KINECT 1, NUM_MODES 2.
     */
    @SuppressWarnings("unused")
    private CALIB_MODE() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets an explicit code and makes the next default code continue after it.
     */
    @SuppressWarnings("unused")
    private CALIB_MODE(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused")
    private CALIB_MODE(CALIB_MODE swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not read a non-constant
     * static field of its own enum.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
