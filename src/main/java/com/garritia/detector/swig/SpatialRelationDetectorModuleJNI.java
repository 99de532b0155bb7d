/*
 * Declares the static native entry points behind SpatialRelationDetector: construction, deletion,
 * config loading, two ways to add a watch, watch removal, a cast from a NativeDetector, and an
 * address upcast. Instance calls pass the native address first and the Java wrapper second. The
 * two addWatch entries differ only in the trailing origin type id.
 */
package com.garritia.detector.swig;

public class SpatialRelationDetectorModuleJNI {
    public final static native long new_SpatialRelationDetector(long jarg1, int jarg2, int jarg3);
    public final static native void delete_SpatialRelationDetector(long jarg1);
    public final static native void SpatialRelationDetector_loadConfig(long jarg1, SpatialRelationDetector jarg1_, String jarg2);
    public final static native boolean SpatialRelationDetector_addWatch__SWIG_0(long jarg1, SpatialRelationDetector jarg1_, long jarg2, String jarg3, long jarg4, long jarg5, long jarg6);
    public final static native boolean SpatialRelationDetector_addWatch__SWIG_1(long jarg1, SpatialRelationDetector jarg1_, long jarg2, String jarg3, long jarg4, long jarg5);
    public final static native boolean SpatialRelationDetector_removeWatch(long jarg1, SpatialRelationDetector jarg1_, long jarg2);
    /**
     * Takes a general NativeDetector's address, and its caller reads a zero result as no match.
     */
    public final static native long SpatialRelationDetector_dynamic_cast(long jarg1, NativeDetector jarg2);
    public final static native long SpatialRelationDetector_SWIGSmartPtrUpcast(long jarg1);
}
