/*
 * Wraps a native per-camera parameter object by address and exposes each of its members through a
 * getter and setter that forward to CameraCalibrationModuleJNI. Objects made with the size
 * constructor own the native memory and free it in delete(), which the finalizer also calls;
 * objects wrapped from an existing address own it only when cMemoryOwn is true. Matrix members
 * cross as addresses wrapped in SWIGTYPE_p_CvMat, scalar members as double and the two flags as
 * boolean.
 */
package com.garritia.capture.calibration.swig;

/**
 * Intrinsic and extrinsic parameters of a single camera.
 */
public class CameraParameters {
  /**
   * Native address; 0 once deleted, after which forwarding calls pass 0 to native code.
   */
  private long swigCPtr;
  /**
   * True when delete() must free the native object.
   */
  protected boolean swigCMemOwn;

  public CameraParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CameraParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned memory when the wrapper is collected; after an earlier delete() this does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and zeroes the address after, so a repeated call or a
   * later finalize() never frees the same object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CameraCalibrationModuleJNI.delete_CameraParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new native object and takes ownership of it.
   */
  public CameraParameters(int imgWidth, int imgHeight) {
    this(CameraCalibrationModuleJNI.new_CameraParameters(imgWidth, imgHeight), true);
  }

  /**
   * A null params reaches native code as address 0 together with a null wrapper.
   */
  public void copyExtrinsicParams(CameraParameters params) {
    CameraCalibrationModuleJNI.CameraParameters_copyExtrinsicParams(swigCPtr, this, CameraParameters.getCPtr(params), params);
  }

  public void copyIntrinsicParams(CameraParameters params) {
    CameraCalibrationModuleJNI.CameraParameters_copyIntrinsicParams(swigCPtr, this, CameraParameters.getCPtr(params), params);
  }

  /**
   * Width and height have no setters in this class.
   */
  public int getWidth() {
    return CameraCalibrationModuleJNI.CameraParameters_width_get(swigCPtr, this);
  }

  public int getHeight() {
    return CameraCalibrationModuleJNI.CameraParameters_height_get(swigCPtr, this);
  }

  /**
   * Passes the matrix's address, 0 for null; this wrapper keeps no Java reference to value.
   */
  public void setM(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_M_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  /**
   * Returns null for address 0; otherwise each call builds a fresh wrapper around the same
   * address, so two calls give distinct objects for one matrix.
   */
  public SWIGTYPE_p_CvMat getM() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_M_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setD(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_D_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getD() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_D_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setRVec(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_rVec_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getRVec() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_rVec_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setTVec(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_tVec_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getTVec() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_tVec_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setMx(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_mx_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getMx() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_mx_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  public void setMy(SWIGTYPE_p_CvMat value) {
    CameraCalibrationModuleJNI.CameraParameters_my_set(swigCPtr, this, SWIGTYPE_p_CvMat.getCPtr(value));
  }

  public SWIGTYPE_p_CvMat getMy() {
    long cPtr = CameraCalibrationModuleJNI.CameraParameters_my_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CvMat(cPtr, false);
  }

  /**
   * Scalar members are read and written by value, with nothing returned that aliases native
   * memory.
   */
  public void setFlen(double value) {
    CameraCalibrationModuleJNI.CameraParameters_flen_set(swigCPtr, this, value);
  }

  public double getFlen() {
    return CameraCalibrationModuleJNI.CameraParameters_flen_get(swigCPtr, this);
  }

  public void setFovx(double value) {
    CameraCalibrationModuleJNI.CameraParameters_fovx_set(swigCPtr, this, value);
  }

  public double getFovx() {
    return CameraCalibrationModuleJNI.CameraParameters_fovx_get(swigCPtr, this);
  }

  public void setFovy(double value) {
    CameraCalibrationModuleJNI.CameraParameters_fovy_set(swigCPtr, this, value);
  }

  public double getFovy() {
    return CameraCalibrationModuleJNI.CameraParameters_fovy_get(swigCPtr, this);
  }

  public void setSx(double value) {
    CameraCalibrationModuleJNI.CameraParameters_sx_set(swigCPtr, this, value);
  }

  public double getSx() {
    return CameraCalibrationModuleJNI.CameraParameters_sx_get(swigCPtr, this);
  }

  public void setSy(double value) {
    CameraCalibrationModuleJNI.CameraParameters_sy_set(swigCPtr, this, value);
  }

  public double getSy() {
    return CameraCalibrationModuleJNI.CameraParameters_sy_get(swigCPtr, this);
  }

  public void setAsp_ratio(double value) {
    CameraCalibrationModuleJNI.CameraParameters_asp_ratio_set(swigCPtr, this, value);
  }

  public double getAsp_ratio() {
    return CameraCalibrationModuleJNI.CameraParameters_asp_ratio_get(swigCPtr, this);
  }

  public void setIntrinsicSet(boolean value) {
    CameraCalibrationModuleJNI.CameraParameters_intrinsicSet_set(swigCPtr, this, value);
  }

  public boolean getIntrinsicSet() {
    return CameraCalibrationModuleJNI.CameraParameters_intrinsicSet_get(swigCPtr, this);
  }

  public void setExtrinsicSet(boolean value) {
    CameraCalibrationModuleJNI.CameraParameters_extrinsicSet_set(swigCPtr, this, value);
  }

  public boolean getExtrinsicSet() {
    return CameraCalibrationModuleJNI.CameraParameters_extrinsicSet_get(swigCPtr, this);
  }

}
