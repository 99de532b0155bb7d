/*
 * Wraps a native calibration object held by address and forwards each call to a static native
 * entry point in CameraCalibrationModuleJNI, passing that address together with the wrapper
 * itself. Instances come from the static factories, which return null when the native side hands
 * back address 0 and otherwise wrap the address with the ownership flag false. The methods read as
 * a sequence: start an intrinsic, extrinsic or stereo calibration, take snapshots, run or cancel
 * it, then save or load the result. Nothing on the Java side checks the order of these calls; each
 * returns whatever the native side reports.
 */
package com.garritia.capture.calibration.swig;

/**
 * Singleton-class to provide calibration tools for cameras.
 */
public class CameraCalibration {
  /**
   * Native address of the wrapped object, 0 after delete(); every forwarding method passes it to
   * native code as is, including 0.
   */
  private long swigCPtr;
  /**
   * Whether delete() treats the native object as owned; each factory here passes false.
   */
  protected boolean swigCMemOwn;

  public CameraCalibration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so a null argument reaches native code as address 0.
   */
  public static long getCPtr(CameraCalibration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * With the ownership flag false, as from every factory, this only zeroes the address and leaves
   * the native object alive. With the flag true it clears the flag and throws before zeroing, so a
   * second call then just zeroes the address. The class has no finalizer, so nothing calls this
   * automatically.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * For example, getNewInstance(0, 640, 480, 640, 480) returns null if the native call yields 0
   * and otherwise a wrapper with the ownership flag false.
   */
  public static CameraCalibration getNewInstance(int pairIndex, int img1_width, int img1_height, int img2_width, int img2_height) {
    long cPtr = CameraCalibrationModuleJNI.CameraCalibration_getNewInstance(pairIndex, img1_width, img1_height, img2_width, img2_height);
    return (cPtr == 0) ? null : new CameraCalibration(cPtr, false);
  }

  /**
   * The __SWIG_0 and __SWIG_1 suffixes only tell the two native lookup overloads apart: this one
   * takes a pair index, the next takes none.
   */
  public static CameraCalibration getInstance(int pairIndex) {
    long cPtr = CameraCalibrationModuleJNI.CameraCalibration_getInstance__SWIG_0(pairIndex);
    return (cPtr == 0) ? null : new CameraCalibration(cPtr, false);
  }

  public static CameraCalibration getInstance() {
    long cPtr = CameraCalibrationModuleJNI.CameraCalibration_getInstance__SWIG_1();
    return (cPtr == 0) ? null : new CameraCalibration(cPtr, false);
  }

  /**
   * Unlike the factories, this wraps whatever the native call returns without a zero test, passing
   * true as the wrapper's second constructor argument.
   */
  public SWIGTYPE_p_boost__shared_ptrT_CameraParameters_const_t getCameraParameters(int camIndex) {
    return new SWIGTYPE_p_boost__shared_ptrT_CameraParameters_const_t(CameraCalibrationModuleJNI.CameraCalibration_getCameraParameters(swigCPtr, this, camIndex), true);
  }

  public SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t getStereoParameters(int camIndex) {
    return new SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_const_t(CameraCalibrationModuleJNI.CameraCalibration_getStereoParameters(swigCPtr, this, camIndex), true);
  }

  /**
   * Hands over the raw address of cameraParameters, or 0 when it is null, for camIndex.
   */
  public void setCameraParameters(int camIndex, SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t cameraParameters) {
    CameraCalibrationModuleJNI.CameraCalibration_setCameraParameters(swigCPtr, this, camIndex, SWIGTYPE_p_boost__shared_ptrT_CameraParameters_t.getCPtr(cameraParameters));
  }

  public void setStereoParameters(int camIndex, SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_t stereoParameters) {
    CameraCalibrationModuleJNI.CameraCalibration_setStereoParameters(swigCPtr, this, camIndex, SWIGTYPE_p_boost__shared_ptrT_StereoCameraParameters_t.getCPtr(stereoParameters));
  }

  /**
   * Save and load report failure only through the false result; no exception is raised on this
   * side.
   */
  public boolean calibrationSingleCamSave(int camIndex, String filename) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrationSingleCamSave(swigCPtr, this, camIndex, filename);
  }

  public boolean calibrationSingleCamLoad(int camIndex, String filename) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrationSingleCamLoad(swigCPtr, this, camIndex, filename);
  }

  /**
   * Corner counts and gridSize are passed through unchanged; the extrinsic variant below takes the
   * same four values.
   */
  public boolean calibrateIntrSingleCameraStart(int camIndex, int cornersX, int cornersY, double gridSize) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrateIntrSingleCameraStart(swigCPtr, this, camIndex, cornersX, cornersY, gridSize);
  }

  public boolean calibrateExtrSingleCameraStart(int camIndex, int cornersX, int cornersY, double gridSize) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrateExtrSingleCameraStart(swigCPtr, this, camIndex, cornersX, cornersY, gridSize);
  }

  public boolean takeSnapshot() {
    return CameraCalibrationModuleJNI.CameraCalibration_takeSnapshot(swigCPtr, this);
  }

  /**
   * Both counts are forwarded unchanged to the first native overload.
   */
  public boolean takeSnapshots(int numSnapshots, int numAllowedFailures) {
    return CameraCalibrationModuleJNI.CameraCalibration_takeSnapshots__SWIG_0(swigCPtr, this, numSnapshots, numAllowedFailures);
  }

  /**
   * Only the snapshot count is sent, to the second native overload.
   */
  public boolean takeSnapshots(int numSnapshots) {
    return CameraCalibrationModuleJNI.CameraCalibration_takeSnapshots__SWIG_1(swigCPtr, this, numSnapshots);
  }

  public boolean runCalibration() {
    return CameraCalibrationModuleJNI.CameraCalibration_runCalibration(swigCPtr, this);
  }

  public void cancelCalibration() {
    CameraCalibrationModuleJNI.CameraCalibration_cancelCalibration(swigCPtr, this);
  }

  /**
   * The stereo start takes no camIndex, so it addresses the instance as a whole.
   */
  public boolean calibrateStereoCamerasStart(int cornersX, int cornersY, double gridSize) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrateStereoCamerasStart(swigCPtr, this, cornersX, cornersY, gridSize);
  }

  public boolean calibrationStereoSave(String filename) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrationStereoSave(swigCPtr, this, filename);
  }

  public boolean calibrationStereoLoad(String filename) {
    return CameraCalibrationModuleJNI.CameraCalibration_calibrationStereoLoad(swigCPtr, this, filename);
  }

}
