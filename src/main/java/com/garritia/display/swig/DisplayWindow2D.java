/*
 * Wraps a native 2D display window, held by address and created from a native string name. It can
 * set the frame to draw, display it and return its name, and each call passes this object's
 * address to DisplayModuleJNI. delete frees the native window at most once, and only if owned;
 * finalize calls it when the object is collected.
 */
package com.garritia.display.swig;

public class DisplayWindow2D {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DisplayWindow2D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DisplayWindow2D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete and zeroing the address afterwards make later calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DisplayModuleJNI.delete_DisplayWindow2D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DisplayWindow2D(SWIGTYPE_p_std__string name) {
    this(DisplayModuleJNI.new_DisplayWindow2D(SWIGTYPE_p_std__string.getCPtr(name)), true);
  }

  public void setDisplayFrame(SWIGTYPE_p_cv__Mat newFrameToDraw) {
    DisplayModuleJNI.DisplayWindow2D_setDisplayFrame(swigCPtr, this, SWIGTYPE_p_cv__Mat.getCPtr(newFrameToDraw));
  }

  public boolean display() {
    return DisplayModuleJNI.DisplayWindow2D_display(swigCPtr, this);
  }

  public SWIGTYPE_p_std__string getName() {
    // The name wrapper gets true as its second argument, which its constructor ignores.
    return new SWIGTYPE_p_std__string(DisplayModuleJNI.DisplayWindow2D_getName(swigCPtr, this), true);
  }

}
