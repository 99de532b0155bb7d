/*
 * Declares the static native entry points that NativeDetector calls. Native objects are passed and
 * returned as long addresses, and instance calls pass the native address first and the Java
 * wrapper second. The long result of NativeDetector_get is treated as zero when no detector is
 * made.
 */
package com.garritia.detector.swig;

public class DetectorModuleJNI {
    public final static native long NativeDetector_get(int jarg1, long jarg2, int jarg3, int jarg4);
    public final static native void delete_NativeDetector(long jarg1);
    public final static native void NativeDetector_perform(long jarg1, NativeDetector jarg1_, boolean[] jarg2, boolean[] jarg3, int[] jarg4);
    public final static native void NativeDetector_init(long jarg1, NativeDetector jarg1_);
    public final static native void NativeDetector_cleanup(long jarg1, NativeDetector jarg1_);
    public final static native long NativeDetector_SWIGSmartPtrUpcast(long jarg1);
}
