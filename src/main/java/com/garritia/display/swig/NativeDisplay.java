/*
 * Wraps a native display object held by address. The no-argument constructor creates one and owns
 * it, run advances it by one step, and delete frees it at most once if owned, also when finalize
 * runs. The window and frame methods are static and pass only native addresses of names and
 * frames, so they use no instance. Every call goes through DisplayModuleJNI.
 */
package com.garritia.display.swig;

public class NativeDisplay {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NativeDisplay(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NativeDisplay obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native delete and zeroing the address afterwards make later
   * calls do nothing, for example finalize after Display.stop has deleted it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DisplayModuleJNI.delete_NativeDisplay(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NativeDisplay() {
    this(DisplayModuleJNI.new_NativeDisplay(), true);
  }

  /// runs one iteration of the displayer.  Call this in a loop
  public void run() {
    DisplayModuleJNI.NativeDisplay_run(swigCPtr, this);
  }

  public static boolean windowExists(SWIGTYPE_p_std__string windowName) {
    return DisplayModuleJNI.NativeDisplay_windowExists(SWIGTYPE_p_std__string.getCPtr(windowName));
  }

  public static void createWindowIfDoesNotExist(SWIGTYPE_p_std__string name) {
    DisplayModuleJNI.NativeDisplay_createWindowIfDoesNotExist(SWIGTYPE_p_std__string.getCPtr(name));
  }

  public static void destroyWindowIfItExists(SWIGTYPE_p_std__string name) {
    DisplayModuleJNI.NativeDisplay_destroyWindowIfItExists(SWIGTYPE_p_std__string.getCPtr(name));
  }

  /**
   * The overload is picked at compile time by the frame wrapper's type, and a null frame or name
   * is passed as address 0.
   */
  public static void displayFrame(SWIGTYPE_p_IplImage frameToDraw, SWIGTYPE_p_std__string windowName) {
    DisplayModuleJNI.NativeDisplay_displayFrame__SWIG_0(SWIGTYPE_p_IplImage.getCPtr(frameToDraw), SWIGTYPE_p_std__string.getCPtr(windowName));
  }

  public static void displayFrame(SWIGTYPE_p_cv__Mat frameToDraw, SWIGTYPE_p_std__string windowName) {
    DisplayModuleJNI.NativeDisplay_displayFrame__SWIG_1(SWIGTYPE_p_cv__Mat.getCPtr(frameToDraw), SWIGTYPE_p_std__string.getCPtr(windowName));
  }

}
