/*
 * Opaque holder for a native logger address used by Capture's logger accessors; the second
 * constructor argument is ignored, and nothing frees the address.
 */
package com.garritia.capture.swig;

public class SWIGTYPE_p_log4cxx__LoggerPtr {
  private transient long swigCPtr;

  protected SWIGTYPE_p_log4cxx__LoggerPtr(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_log4cxx__LoggerPtr() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_log4cxx__LoggerPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
