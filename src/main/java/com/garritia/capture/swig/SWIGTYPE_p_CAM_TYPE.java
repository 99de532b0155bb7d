/*
 * Opaque holder for a native address that is passed into createCaptureDevice; it never frees that
 * address, and null maps to 0.
 */
package com.garritia.capture.swig;

public class SWIGTYPE_p_CAM_TYPE {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CAM_TYPE(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CAM_TYPE() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CAM_TYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
