/*
 * Native entry points behind NativeVisionProcess. Each instance call takes the native object's
 * address as a long together with the Java object it belongs to; NativeVisionProcess supplies its
 * stored address, which is zero after delete. Arguments of native types, such as images, vectors
 * and the process to notify, travel as raw addresses taken from their wrapper handles, with zero
 * standing for a null handle. getDescriptors and getTypes return raw addresses that
 * NativeVisionProcess wraps in handle classes. The native library must be loaded before the first
 * call, or the JVM throws UnsatisfiedLinkError.
 */
package com.garritia.visionproc.swig;

public class NativeVisionProcModuleJNI {
	public final static native void delete_NativeVisionProcess(long cPtr);
	public final static native void NativeVisionProcess_init(long cPtr, NativeVisionProcess obj);
	public final static native void NativeVisionProcess_cleanup(long cPtr, NativeVisionProcess obj);
	public final static native void NativeVisionProcess_loadConfig(long cPtr, NativeVisionProcess obj, String arg1);
	public final static native void NativeVisionProcess_setRunningStatus(long cPtr, NativeVisionProcess obj, boolean arg1);
	/**
	 * cPtrArg is the address of arg1 taken through NativeVisionProcess.getCPtr, so a null arg1
	 * arrives as zero.
	 */
	public final static native void NativeVisionProcess_registerForNotification(long cPtr, NativeVisionProcess obj, long cPtrArg, NativeVisionProcess arg1);
	public final static native void NativeVisionProcess_unregisterForNotification(long cPtr, NativeVisionProcess obj, long cPtrArg, NativeVisionProcess arg1);
	public final static native boolean NativeVisionProcess_addProcessingDescriptor(long cPtr, NativeVisionProcess obj, String descriptor, long typeId);
	public final static native boolean NativeVisionProcess_removeProcessingDescriptor(long cPtr, NativeVisionProcess obj, String descriptor, long typeId);
	public final static native void NativeVisionProcess_turnDisplayOn(long cPtr, NativeVisionProcess obj, String windowName);
	public final static native void NativeVisionProcess_turnDisplayOff(long cPtr, NativeVisionProcess obj);
	public final static native boolean NativeVisionProcess_getDisplayFlag(long cPtr, NativeVisionProcess obj);
	public final static native String NativeVisionProcess_getDisplayName(long cPtr, NativeVisionProcess obj);
	public final static native void NativeVisionProcess_setIncrementalProcessing(long cPtr, NativeVisionProcess obj, boolean arg1);
	public final static native boolean NativeVisionProcess_getIncrementalProcessing(long cPtr, NativeVisionProcess obj);
	public final static native void NativeVisionProcess_setSerialProcessing(long cPtr, NativeVisionProcess obj, boolean arg1);
	public final static native boolean NativeVisionProcess_getSerialProcessing(long cPtr, NativeVisionProcess obj);
	public final static native long NativeVisionProcess_getProcessorId(long cPtr, NativeVisionProcess obj);
	public final static native void NativeVisionProcess_interruptNotificationWait(long cPtr, NativeVisionProcess obj);
    public final static native boolean NativeVisionProcess_getResultImage(long cPtr, NativeVisionProcess obj, long image, long reqFrameNum);
    public final static native boolean NativeVisionProcess_getResultImages(long cPtr, NativeVisionProcess obj, long images_vector, long reqFrameNum);
    /**
     * Both image and frameNum are addresses here; unlike the two calls above, the frame number
     * goes in as a pointer rather than a value.
     */
    public final static native boolean NativeVisionProcess_getLastResultImage(long cPtr, NativeVisionProcess obj, long image, long frameNum);
	public final static native long NativeVisionProcess_getDescriptors(long cPtr, NativeVisionProcess obj);
	public final static native long NativeVisionProcess_getTypes(long cPtr, NativeVisionProcess obj);
	/**
	 * Setter and getter for visionProcessName on the native object, reached through the wrapper's
	 * setVisionProcessName and getVisionProcessName.
	 */
	public final static native void NativeVisionProcess_visionProcessName_set(long cPtr, NativeVisionProcess obj, String value);
	public final static native String NativeVisionProcess_visionProcessName_get(long cPtr, NativeVisionProcess obj);
}
