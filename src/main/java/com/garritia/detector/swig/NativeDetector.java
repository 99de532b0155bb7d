/*
 * Wraps a native detector held by address. The static get factory builds one from a detector type,
 * processor id and image size, and init, perform and cleanup pass this object's address to
 * DetectorModuleJNI. The base class gets an upcast address and is always told it owns it, while
 * this class keeps its own address and ownership flag. delete frees the derived native object
 * first, and only if it is owned, then chains to the base delete. finalize runs the same release
 * when the object is collected.
 */
package com.garritia.detector.swig;

import com.garritia.visionproc.swig.NativeVisionProcess;

public class NativeDetector extends NativeVisionProcess {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  public NativeDetector(long cPtr, boolean cMemoryOwn) {
    // The base gets true for ownership whatever cMemoryOwn is, so only this class's flag reflects
    // the caller's choice.
    super(DetectorModuleJNI.NativeDetector_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeDetector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native delete and zeroing the address afterwards make a later
    // call do nothing here, such as finalize after an explicit delete.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        DetectorModuleJNI.delete_NativeDetector(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NativeDetector get(DetectorType type, long processorId, int imgWidth, int imgHeight) {
    long cPtr = DetectorModuleJNI.NativeDetector_get(type.swigValue(), processorId, imgWidth, imgHeight);
    // A zero address from native code gives null instead of a wrapper, so callers must check the
    // result.
    return (cPtr == 0) ? null : new NativeDetector(cPtr, true);
  }

  public void perform(boolean[] dataProcessed, boolean[] objectDetected, int[] numObjectsDetected) {
    DetectorModuleJNI.NativeDetector_perform(swigCPtr, this, dataProcessed, objectDetected, numObjectsDetected);
  }

  public void init() {
    DetectorModuleJNI.NativeDetector_init(swigCPtr, this);
  }

  public void cleanup() {
    DetectorModuleJNI.NativeDetector_cleanup(swigCPtr, this);
  }

  public enum DetectorType {
    SIFT,
    SIFT3D,
    BLOB,
    HAAR,
    PEOPLE,
    PLANE,
    CYLINDER,
    HAND_GESTURE,
    CLUSTER,
    DOOR,
    CLUSTER2D,
    CLUSTER_ADVANCED,
    SPATIALRELATION,
    SCENE;

    public final int swigValue() {
      return swigValue;
    }

    public static DetectorType swigToEnum(int swigValue) {
      DetectorType[] swigValues = DetectorType.class.getEnumConstants();
      // Fast path: the constant at index swigValue is returned if its value matches its position.
      // Every constant here uses the no-argument constructor, so this always holds; for example, 3
      // gives HAAR.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // A linear scan covers values that do not match their index, and an unknown value such as 14
      // or -1 throws.
      for (DetectorType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DetectorType.class + " with value " + swigValue);
    }

    private DetectorType() {
      // Each constant takes the next counter value in declaration order, so SIFT is 0,
      // SPATIALRELATION is 12 and SCENE is 13.
      this.swigValue = SwigNext.next++;
    }

    private DetectorType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private DetectorType(DetectorType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
