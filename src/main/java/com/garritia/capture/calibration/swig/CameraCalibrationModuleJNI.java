/*
 * Declares the native entry points that CameraCalibration and CameraParameters forward to; no
 * logic lives on the Java side. Each instance entry point takes the object's raw address as a long
 * plus the Java wrapper itself, which keeps the wrapper reachable during the call so its finalizer
 * cannot free the object mid-call. Member access follows a Class_member_get and Class_member_set
 * naming pattern, new_ functions return the address of a freshly allocated object and delete_
 * functions free one. Their bodies are bound at run time to native code, and a call with no bound
 * implementation fails with UnsatisfiedLinkError.
 */
package com.garritia.capture.calibration.swig;

public class CameraCalibrationModuleJNI {
  /**
   * Returns the address of a new native object built from imgWidth and imgHeight;
   * CameraParameters(int, int) wraps it with ownership.
   */
  public final static native long new_CameraParameters(int imgWidth, int imgHeight);
  /**
   * Called from CameraParameters.delete() only when the wrapper owns the object, after the flag
   * has been cleared.
   */
  public final static native void delete_CameraParameters(long cPtr);
  /**
   * other is the source wrapper's address, 0 when the source is null, and the source wrapper is
   * passed too so it also stays reachable.
   */
  public final static native void CameraParameters_copyExtrinsicParams(long cPtr, CameraParameters obj, long other, CameraParameters jarg3);
  public final static native void CameraParameters_copyIntrinsicParams(long cPtr, CameraParameters obj, long other, CameraParameters jarg3);
  /**
   * Width and height are read-only: only getters are declared for them.
   */
  public final static native int CameraParameters_width_get(long cPtr, CameraParameters obj);
  public final static native int CameraParameters_height_get(long cPtr, CameraParameters obj);
  /**
   * Matrix members cross as addresses: the setter takes the new matrix's address and the getter
   * returns the current one, which CameraParameters maps to null when it is 0.
   */
  public final static native void CameraParameters_M_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_M_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_D_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_D_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_rVec_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_rVec_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_tVec_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_tVec_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_mx_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_mx_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_my_set(long cPtr, CameraParameters obj, long jarg2);
  public final static native long CameraParameters_my_get(long cPtr, CameraParameters obj);
  /**
   * Scalar members travel by value as double.
   */
  public final static native void CameraParameters_flen_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_flen_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_fovx_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_fovx_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_fovy_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_fovy_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_sx_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_sx_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_sy_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_sy_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_asp_ratio_set(long cPtr, CameraParameters obj, double jarg2);
  public final static native double CameraParameters_asp_ratio_get(long cPtr, CameraParameters obj);
  /**
   * The two flags cross as plain booleans in both directions.
   */
  public final static native void CameraParameters_intrinsicSet_set(long cPtr, CameraParameters obj, boolean jarg2);
  public final static native boolean CameraParameters_intrinsicSet_get(long cPtr, CameraParameters obj);
  public final static native void CameraParameters_extrinsicSet_set(long cPtr, CameraParameters obj, boolean jarg2);
  public final static native boolean CameraParameters_extrinsicSet_get(long cPtr, CameraParameters obj);
  /**
   * The stereo object has its own allocation and free pair, built from an image width and height.
   */
  public final static native long new_StereoCameraParameters(int imgWidth, int imgHeight);
  public final static native void delete_StereoCameraParameters(long cPtr);
  /**
   * Stereo matrix members are accessed by address, in the same get and set pattern as the
   * single-camera ones.
   */
  public final static native void StereoCameraParameters_R_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_R_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_T_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_T_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_Rec_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_Rec_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_P_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_P_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_Rinv_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_Rinv_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_Tinv_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_Tinv_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_mx_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_mx_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_my_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_my_get(long cPtr, StereoCameraParameters obj);
  public final static native void StereoCameraParameters_Q_set(long cPtr, StereoCameraParameters obj, long jarg2);
  public final static native long StereoCameraParameters_Q_get(long cPtr, StereoCameraParameters obj);
  /**
   * The member here is itself named set, which gives the doubled suffix.
   */
  public final static native void StereoCameraParameters_set_set(long cPtr, StereoCameraParameters obj, boolean jarg2);
  public final static native boolean StereoCameraParameters_set_get(long cPtr, StereoCameraParameters obj);
  /**
   * Returns 0 or the address of an instance for pairIndex and two image sizes; CameraCalibration
   * maps 0 to null.
   */
  public final static native long CameraCalibration_getNewInstance(int pairIndex, int img1_width, int img1_height, int img2_width, int img2_height);
  /**
   * Overloaded lookups get distinct names through numbered suffixes, _0 taking a pair index and _1
   * taking none.
   */
  public final static native long CameraCalibration_getInstance__SWIG_0(int pairIndex);
  public final static native long CameraCalibration_getInstance__SWIG_1();
  /**
   * The returned value is wrapped by CameraCalibration without a zero test.
   */
  public final static native long CameraCalibration_getCameraParameters(long cPtr, CameraCalibration obj, int camIndex);
  public final static native long CameraCalibration_getStereoParameters(long cPtr, CameraCalibration obj, int camIndex);
  /**
   * These receive the address of the parameter object, 0 when the Java argument is null.
   */
  public final static native void CameraCalibration_setCameraParameters(long cPtr, CameraCalibration obj, int camIndex, long cameraParametersCPtr);
  public final static native void CameraCalibration_setStereoParameters(long cPtr, CameraCalibration obj, int camIndex, long stereoParametersCPtr);
  /**
   * File operations report their outcome only through the returned flag.
   */
  public final static native boolean CameraCalibration_calibrationSingleCamSave(long cPtr, CameraCalibration obj, int camIndex, String filename);
  public final static native boolean CameraCalibration_calibrationSingleCamLoad(long cPtr, CameraCalibration obj, int camIndex, String filename);
  /**
   * Both calibration starts take a camera index, two corner counts and gridSize.
   */
  public final static native boolean CameraCalibration_calibrateIntrSingleCameraStart(long cPtr, CameraCalibration obj, int camIndex, int cornersX, int cornersY, double gridSize);
  public final static native boolean CameraCalibration_calibrateExtrSingleCameraStart(long cPtr, CameraCalibration obj, int camIndex, int cornersX, int cornersY, double gridSize);
  public final static native boolean CameraCalibration_takeSnapshot(long cPtr, CameraCalibration obj);
  /**
   * The second count arrives under the name takeAnyways; CameraCalibration passes its
   * numAllowedFailures into this position.
   */
  public final static native boolean CameraCalibration_takeSnapshots__SWIG_0(long cPtr, CameraCalibration obj, int numSnapshots, int takeAnyways);
  public final static native boolean CameraCalibration_takeSnapshots__SWIG_1(long cPtr, CameraCalibration obj, int numSnapshots);
  public final static native boolean CameraCalibration_runCalibration(long cPtr, CameraCalibration obj);
  /**
   * Cancellation returns nothing, so callers learn of no outcome from it.
   */
  public final static native void CameraCalibration_cancelCalibration(long cPtr, CameraCalibration obj);
  public final static native boolean CameraCalibration_calibrateStereoCamerasStart(long cPtr, CameraCalibration obj, int cornersX, int cornersY, double gridSize);
  public final static native boolean CameraCalibration_calibrationStereoSave(long cPtr, CameraCalibration obj, String filename);
  public final static native boolean CameraCalibration_calibrationStereoLoad(long cPtr, CameraCalibration obj, String filename);
}
