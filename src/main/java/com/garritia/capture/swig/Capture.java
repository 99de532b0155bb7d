/*
 * Wraps one native capture object by its address: static factories create it, instance methods
 * forward the address and the wrapper to native code, and delete releases it. The address is the
 * shared state, and once delete zeroes it, later calls pass 0. Only a wrapper built with ownership
 * frees native memory, and it does so at most once, through delete or when the collector finalizes
 * the wrapper.
 */
package com.garritia.capture.swig;

public class Capture {
  private transient long swigCPtr;
  /**
   * True while this wrapper must free the native object; it is cleared before freeing, so a second
   * delete skips the free.
   */
  private transient boolean swigCMemOwnBase;

  public Capture(long cPtr, boolean cMemoryOwn) {
    swigCMemOwnBase = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives same-package code the raw address, with 0 standing for null.
   */
  protected static long getCPtr(Capture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent delete and finalize cannot both free the same address; a
   * non-owning wrapper only forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnBase) {
        swigCMemOwnBase = false;
        CaptureModuleJNI.delete_Capture(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each overload passes enums as their int codes and a null camType as address 0; a native result
   * of 0 yields null and any other result yields an owning wrapper, so callers must check for
   * null.
   */
  public static Capture createCaptureDevice(int width, int height, CAM_MODE camMode, int deviceNum, COLOR_SPACE colorSpace, String imgFilename, SWIGTYPE_p_CAM_TYPE camType) {
    long cPtr = CaptureModuleJNI.Capture_createCaptureDevice__SWIG_0(width, height, camMode.swigValue(), deviceNum, colorSpace.swigValue(), imgFilename, SWIGTYPE_p_CAM_TYPE.getCPtr(camType));
    return (cPtr == 0) ? null : new Capture(cPtr, true);
  }

  public static Capture createCaptureDevice(int width, int height, CAM_MODE camMode, int deviceNum, COLOR_SPACE colorSpace, String imgFilename) {
    long cPtr = CaptureModuleJNI.Capture_createCaptureDevice__SWIG_1(width, height, camMode.swigValue(), deviceNum, colorSpace.swigValue(), imgFilename);
    return (cPtr == 0) ? null : new Capture(cPtr, true);
  }

  public static Capture createCaptureDevice(int width, int height, CAM_MODE camMode, int deviceNum, COLOR_SPACE colorSpace) {
    long cPtr = CaptureModuleJNI.Capture_createCaptureDevice__SWIG_2(width, height, camMode.swigValue(), deviceNum, colorSpace.swigValue());
    return (cPtr == 0) ? null : new Capture(cPtr, true);
  }

  public static Capture createCaptureDevice(int width, int height, CAM_MODE camMode, int deviceNum) {
    long cPtr = CaptureModuleJNI.Capture_createCaptureDevice__SWIG_3(width, height, camMode.swigValue(), deviceNum);
    return (cPtr == 0) ? null : new Capture(cPtr, true);
  }

  public static Capture createCaptureDevice(int width, int height, CAM_MODE camMode) {
    long cPtr = CaptureModuleJNI.Capture_createCaptureDevice__SWIG_4(width, height, camMode.swigValue());
    return (cPtr == 0) ? null : new Capture(cPtr, true);
  }

  /**
   * Passes the wrapper along with the address, which keeps the wrapper reachable, so it cannot be
   * finalized and freed while the native call runs.
   */
  public boolean capture(double[] transform) {
    return CaptureModuleJNI.Capture_capture(swigCPtr, this, transform);
  }

  public boolean hasStereo() {
    return CaptureModuleJNI.Capture_hasStereo(swigCPtr, this);
  }

  public boolean hasDepth() {
    return CaptureModuleJNI.Capture_hasDepth(swigCPtr, this);
  }

  public void setImageDisplayFlag(boolean flag) {
    CaptureModuleJNI.Capture_setImageDisplayFlag(swigCPtr, this, flag);
  }

  public void setDepthDisplayFlag(boolean flag) {
    CaptureModuleJNI.Capture_setDepthDisplayFlag(swigCPtr, this, flag);
  }

  public void setUndistortFlag(boolean flag) {
    CaptureModuleJNI.Capture_setUndistortFlag(swigCPtr, this, flag);
  }

  public void writeFrame(String filename) {
    CaptureModuleJNI.Capture_writeFrame(swigCPtr, this, filename);
  }

  public void startAviWrite(String filename) {
    CaptureModuleJNI.Capture_startAviWrite(swigCPtr, this, filename);
  }

  public void stopAviWrite() {
    CaptureModuleJNI.Capture_stopAviWrite(swigCPtr, this);
  }

  public void writePointCloud(String filename) {
    CaptureModuleJNI.Capture_writePointCloud(swigCPtr, this, filename);
  }

  public void startOniWrite(String filename) {
    CaptureModuleJNI.Capture_startOniWrite(swigCPtr, this, filename);
  }

  public void stopOniWrite() {
    CaptureModuleJNI.Capture_stopOniWrite(swigCPtr, this);
  }

  public static void setLogger(SWIGTYPE_p_log4cxx__LoggerPtr value) {
    CaptureModuleJNI.Capture_logger_set(SWIGTYPE_p_log4cxx__LoggerPtr.getCPtr(value));
  }

  /**
   * Wraps whatever address native code returns, even 0; that wrapper ignores the boolean, and
   * nothing here frees the address.
   */
  public static SWIGTYPE_p_log4cxx__LoggerPtr getLogger() {
    return new SWIGTYPE_p_log4cxx__LoggerPtr(CaptureModuleJNI.Capture_logger_get(), true);
  }

}
