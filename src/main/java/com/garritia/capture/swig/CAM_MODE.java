/*
 * Lists camera modes and gives each an int code for native calls; swigToEnum turns a code back
 * into its constant. Every constant uses the no-argument constructor, so codes run from 0 to 22 in
 * declaration order, with NUM_MODES last at 22.
 */
package com.garritia.capture.swig;

public enum CAM_MODE {
  MONO_FW, 
  STEREO_FW, 
  STEREO_SYNC, 
  MONO_V4L2, 
  STEREO_V4L2, 
  MONO_AVI, 
  MONO_FILE, 
  MULTI_FILE_LOG, 
  MONO_UNREAL, 
  KINECT, 
  KINECT_ONI, 
  SIM_PC1, 
  SIM_PC2, 
  KINECT_PLUS, 
  MDS, 
  DRONE, 
  PR2_NS, 
  PR2_WS, 
  PR2_RF, 
  PR2_LF, 
  PR2_HR, 
  PR2_TL, 
  NUM_MODES;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first and falls back to a scan; for example 9 hits KINECT
   * directly, while -1 or 23 fails both and throws.
   */
  public static CAM_MODE swigToEnum(int swigValue) {
    CAM_MODE[] swigValues = CAM_MODE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CAM_MODE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CAM_MODE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CAM_MODE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CAM_MODE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CAM_MODE(CAM_MODE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
