/*
 * Wraps an opaque long address that only subclasses or same-package code can create or read back;
 * the boolean constructor argument is ignored.
 */
package com.garritia.visionproc.swig;

public class SWIGTYPE_p_std__vectorT_cv__Mat_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_cv__Mat_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_cv__Mat_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_cv__Mat_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
