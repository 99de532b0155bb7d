/*
 * Wraps a native spatial-relation detector as a NativeDetector and adds config loading and watches
 * keyed by a caller id. Each call passes this object's address to
 * SpatialRelationDetectorModuleJNI. An instance is either built natively from a processor id and
 * image size, or obtained from any NativeDetector through dynamic_cast, which returns null for a
 * zero address. Like its base, it keeps its own address and ownership flag, frees its own native
 * object before chaining to the base delete, and hands the base an upcast address marked as owned.
 */
package com.garritia.detector.swig;

public class SpatialRelationDetector extends NativeDetector {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  public SpatialRelationDetector(long cPtr, boolean cMemoryOwn) {
    super(SpatialRelationDetectorModuleJNI.SpatialRelationDetector_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SpatialRelationDetector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        SpatialRelationDetectorModuleJNI.delete_SpatialRelationDetector(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SpatialRelationDetector(long processorId, int imgWidth, int imgHeight) {
    // The newly created native object is owned by this wrapper, so delete or finalize frees it.
    this(SpatialRelationDetectorModuleJNI.new_SpatialRelationDetector(processorId, imgWidth, imgHeight), true);
  }

  public void loadConfig(String configFile) {
    SpatialRelationDetectorModuleJNI.SpatialRelationDetector_loadConfig(swigCPtr, this, configFile);
  }

  public boolean addWatch(long callerId, String relation, long referentTypeId, long relatumTypeId, long originTypeId) {
    return SpatialRelationDetectorModuleJNI.SpatialRelationDetector_addWatch__SWIG_0(swigCPtr, this, callerId, relation, referentTypeId, relatumTypeId, originTypeId);
  }

  /**
   * This overload leaves out the origin type id and uses a separate native entry rather than a
   * default value.
   */
  public boolean addWatch(long callerId, String relation, long referentTypeId, long relatumTypeId) {
    return SpatialRelationDetectorModuleJNI.SpatialRelationDetector_addWatch__SWIG_1(swigCPtr, this, callerId, relation, referentTypeId, relatumTypeId);
  }

  public boolean removeWatch(long callerId) {
    return SpatialRelationDetectorModuleJNI.SpatialRelationDetector_removeWatch(swigCPtr, this, callerId);
  }

    public static SpatialRelationDetector dynamic_cast(NativeDetector detector) {
        // getCPtr turns a null detector into address 0 before the native call.
        long cPtr = SpatialRelationDetectorModuleJNI.SpatialRelationDetector_dynamic_cast(NativeDetector.getCPtr(detector), detector);
        return (cPtr == 0) ? null : new SpatialRelationDetector(cPtr, true);
    }

}
