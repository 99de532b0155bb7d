/*
 * Declares the native entry points behind Capture and CaptureModule. Each needs a matching symbol
 * in a native library already loaded into the JVM, or its first call throws UnsatisfiedLinkError.
 */
package com.garritia.capture.swig;

public class CaptureModuleJNI {
  /**
   * The five create overloads differ only in how many trailing arguments they take; enums arrive
   * as int codes and camType as a raw address, and each returns an address where 0 means failure.
   */
  public final static native long Capture_createCaptureDevice__SWIG_0(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6, long jarg7);
  public final static native long Capture_createCaptureDevice__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6);
  public final static native long Capture_createCaptureDevice__SWIG_2(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native long Capture_createCaptureDevice__SWIG_3(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long Capture_createCaptureDevice__SWIG_4(int jarg1, int jarg2, int jarg3);
  /**
   * Instance entry points take the address and the wrapper; passing the wrapper also keeps the
   * Java object reachable for the length of the call.
   */
  public final static native boolean Capture_capture(long jarg1, Capture jarg1_, double[] jarg2);
  public final static native boolean Capture_hasStereo(long jarg1, Capture jarg1_);
  public final static native boolean Capture_hasDepth(long jarg1, Capture jarg1_);
  public final static native void Capture_setImageDisplayFlag(long jarg1, Capture jarg1_, boolean jarg2);
  public final static native void Capture_setDepthDisplayFlag(long jarg1, Capture jarg1_, boolean jarg2);
  public final static native void Capture_setUndistortFlag(long jarg1, Capture jarg1_, boolean jarg2);
  public final static native void Capture_writeFrame(long jarg1, Capture jarg1_, String jarg2);
  public final static native void Capture_startAviWrite(long jarg1, Capture jarg1_, String jarg2);
  public final static native void Capture_stopAviWrite(long jarg1, Capture jarg1_);
  public final static native void Capture_writePointCloud(long jarg1, Capture jarg1_, String jarg2);
  public final static native void Capture_startOniWrite(long jarg1, Capture jarg1_, String jarg2);
  public final static native void Capture_stopOniWrite(long jarg1, Capture jarg1_);
  /**
   * The logger accessors take no object address, so they act on state that no single capture
   * instance holds.
   */
  public final static native void Capture_logger_set(long jarg1);
  public final static native long Capture_logger_get();
  public final static native void delete_Capture(long jarg1);
  public final static native void initVision(int jarg1, int jarg2, boolean jarg3);
  public final static native void passBackImageArray(byte[] jarg1, long jarg2, int jarg3);
  public final static native boolean checkDarkness();
}
