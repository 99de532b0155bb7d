/*
 * Carries a native address in swigCPtr without owning or releasing it; the no-argument constructor
 * stores 0, and getCPtr maps a null wrapper to 0.
 */
package com.garritia.capture.calibration.swig;

public class SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t {
  private long swigCPtr;

  protected SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
