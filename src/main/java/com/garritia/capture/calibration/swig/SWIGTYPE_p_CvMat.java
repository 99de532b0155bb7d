/*
 * Opaque handle holding a native matrix address, with no means to free or inspect it.
 */
package com.garritia.capture.calibration.swig;

public class SWIGTYPE_p_CvMat {
  private long swigCPtr;

  protected SWIGTYPE_p_CvMat(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CvMat() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CvMat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
