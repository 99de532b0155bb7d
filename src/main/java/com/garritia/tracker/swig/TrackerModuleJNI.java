/*
 * Native entry points used by NativeTracker. Instance calls take the raw address plus the Java
 * object. NativeTracker_get and NativeTracker_SWIGSmartPtrUpcast return raw addresses, and
 * NativeTracker.get turns a zero result into null.
 */
package com.garritia.tracker.swig;

public class TrackerModuleJNI {
	public final static native long NativeTracker_get(int type, long processorId, int imgWidth, int imgHeight);
	public final static native void delete_NativeTracker(long cPtr);
	public final static native void NativeTracker_perform(long cPtr, NativeTracker obj, boolean[] dataProcessed_ptr, boolean[] updated_ptr, int[] numAddedObjects);
	public final static native void NativeTracker_init(long cPtr, NativeTracker obj);
	public final static native void NativeTracker_cleanup(long cPtr, NativeTracker obj);
	public final static native boolean NativeTracker_removeProcessingDescriptor(long cPtr, NativeTracker obj, String descriptor, long typeId);
	public final static native long NativeTracker_SWIGSmartPtrUpcast(long cPtr);
}
