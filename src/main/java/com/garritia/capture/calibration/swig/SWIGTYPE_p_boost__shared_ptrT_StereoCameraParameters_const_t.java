/*
 * Stores a native address that package code and subclasses can create and read back via getCPtr;
 * null wrappers read as 0, and the futureUse flag is ignored.
 */
package com.garritia.capture.calibration.swig;

public class SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t {
  private long swigCPtr;

  protected SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
