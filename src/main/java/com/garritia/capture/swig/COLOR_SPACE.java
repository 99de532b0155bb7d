/*
 * Lists color spaces with int codes for native calls; every constant takes the no-argument
 * constructor, so codes run from RGB at 0 to NUM_COLOR_SPACES at 4.
 */
package com.garritia.capture.swig;

public enum COLOR_SPACE {
  RGB, 
  YCrCb, 
  Luv, 
  BGR, 
  NUM_COLOR_SPACES;

  public final int swigValue() {
    return swigValue;
  }

  public static COLOR_SPACE swigToEnum(int swigValue) {
    COLOR_SPACE[] swigValues = COLOR_SPACE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (COLOR_SPACE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + COLOR_SPACE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private COLOR_SPACE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private COLOR_SPACE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private COLOR_SPACE(COLOR_SPACE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because a Java enum constructor may not read the enum's own
   * non-constant static fields; the counter rises by one as each constant is built in order.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
