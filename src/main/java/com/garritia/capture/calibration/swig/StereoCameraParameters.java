/*
 * Wraps a native object and exposes its matrix members R, T, Rec, P, Rinv, Tinv, mx, my and Q,
 * plus a boolean flag, through CameraCalibrationModuleJNI calls keyed by swigCPtr. Matrices cross
 * as SWIGTYPE_p_CvMat handles: setters pass the handle's address, and getters wrap the returned
 * address. The width-and-height constructor owns its native object, which delete releases once,
 * with finalize as a fallback.
 */
package com.garritia.capture.calibration.swig;

public class StereoCameraParameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StereoCameraParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets callers pass a null wrapper as native address 0; after delete it also yields 0.
   */
  public static long getCPtr(StereoCameraParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the address on every path so repeated calls are no-ops. Only an owning wrapper reaches
   * the native release, and it clears ownership first so the release happens once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CameraCalibrationModuleJNI.delete_StereoCameraParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StereoCameraParameters(int imgwidth, int imgheight) {
    // Passing true makes this wrapper responsible for the new native object; wrappers built with
    // the long-and-flag constructor and false leave release to whoever owns it.
    this(CameraCalibrationModuleJNI.new_StereoCameraParameters(imgwidth, imgheight), true);
  }

  public void setR(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_R_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getR() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_R_get(swigCPtr, this);
    // Address 0 maps to null; otherwise a new SWIGTYPE_p_CvMat is built on each call, so two calls
    // give distinct Java objects for the same address.
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setT(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_T_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getT() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_T_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setRec(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_Rec_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getRec() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_Rec_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setP(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_P_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getP() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_P_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setRinv(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_Rinv_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getRinv() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_Rinv_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setTinv(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_Tinv_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getTinv() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_Tinv_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setMx(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_mx_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getMx() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_mx_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setMy(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_my_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getMy() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_my_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setQ(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_Q_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getQ() {
    long cPtr = CameraCalibrationModuleJNI.StereoCameraParameters_Q_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  /**
   * Writes straight into the native object; once delete has run, swigCPtr is 0 and that is the
   * address passed.
   */
  public void setSet(boolean value) {
    CameraCalibrationModuleJNI.StereoCameraParameters_set_set(swigCPtr, this, value);
  }

  public boolean getSet() {
    // Reads the flag from native memory on each call; nothing is cached on the Java side.
    return CameraCalibrationModuleJNI.StereoCameraParameters_set_get(swigCPtr, this);
  }

}
