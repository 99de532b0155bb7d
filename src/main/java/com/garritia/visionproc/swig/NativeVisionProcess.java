/*
 * Java handle for a native vision process, holding its native address and whether this handle owns
 * it. Every instance method forwards that address and the handle itself to the matching
 * NativeVisionProcModuleJNI call and returns the result unchanged, so the behavior lives in native
 * code. delete, called directly or from finalize, frees the native object once if it is owned and
 * then zeroes the address; calls made after that pass zero. Native-typed arguments and results
 * travel as addresses wrapped in the SWIGTYPE handle classes.
 */
package com.garritia.visionproc.swig;

public class NativeVisionProcess {
    /**
     * True while this handle must free the native object; NativeTracker passes true for its upcast
     * address.
     */
    private boolean swigCMemOwnBase;
    private long swigCPtr;

    /**
     * Used internally by SWIG.  Don't call this directly.
     */
    public NativeVisionProcess(long cPtr, boolean cMemoryOwn) {
    	swigCMemOwnBase = cMemoryOwn;
    	swigCPtr = cPtr;
    }

    /**
     * Used internally by SWIG.  Don't call this directly.
     */
    protected static long getCPtr(NativeVisionProcess obj) {
    	// A null handle yields zero, the value native code receives for an absent object.
    	return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
    	delete();
    }

    /**
     * synchronized so that an explicit delete and a finalize call cannot both pass the checks at
     * once.
     */
    public synchronized void delete() {
    	if (swigCPtr != 0) {
    		if (swigCMemOwnBase) {
	    		// Cleared before the native delete so a later call, such as one from finalize,
	    		// skips the free.
	    		swigCMemOwnBase = false;
    			NativeVisionProcModuleJNI.delete_NativeVisionProcess(swigCPtr);
    		}
    		swigCPtr = 0;
    	}
    }

	public void init() {
        NativeVisionProcModuleJNI.NativeVisionProcess_init(swigCPtr, this);
    }

	public void cleanup() {
        NativeVisionProcModuleJNI.NativeVisionProcess_cleanup(swigCPtr, this);
    }

	public void loadConfig(String config) {
        NativeVisionProcModuleJNI.NativeVisionProcess_loadConfig(swigCPtr, this, config);
    }

	public void setRunningStatus(boolean isRunning) {
		NativeVisionProcModuleJNI.NativeVisionProcess_setRunningStatus(swigCPtr, this, isRunning);
	}

	public void registerForNotification(NativeVisionProcess arg) {
        // The argument is sent twice: as its address through getCPtr, which is zero when it is
        // null, and as the Java object.
        NativeVisionProcModuleJNI.NativeVisionProcess_registerForNotification(swigCPtr, this, NativeVisionProcess.getCPtr(arg), arg);
    }

	public void unregisterForNotification(NativeVisionProcess arg) {
        NativeVisionProcModuleJNI.NativeVisionProcess_unregisterForNotification(swigCPtr, this, NativeVisionProcess.getCPtr(arg), arg);
    }

	public boolean addProcessingDescriptor(String descriptor, long typeId) {
        return NativeVisionProcModuleJNI.NativeVisionProcess_addProcessingDescriptor(swigCPtr, this, descriptor, typeId);
    }

	public boolean removeProcessingDescriptor(String descriptor, long typeId) {
        return NativeVisionProcModuleJNI.NativeVisionProcess_removeProcessingDescriptor(swigCPtr, this, descriptor, typeId);
    }

	public void turnDisplayOn(String windowName) {
    	NativeVisionProcModuleJNI.NativeVisionProcess_turnDisplayOn(swigCPtr, this, windowName);
    }

	public void turnDisplayOff() {
    	NativeVisionProcModuleJNI.NativeVisionProcess_turnDisplayOff(swigCPtr, this);
    }

	public boolean getDisplayFlag() {
    	return NativeVisionProcModuleJNI.NativeVisionProcess_getDisplayFlag(swigCPtr, this);
    }

	public String getDisplayName() {
    	return NativeVisionProcModuleJNI.NativeVisionProcess_getDisplayName(swigCPtr, this);
    }

	public void setIncrementalProcessing(boolean incrementalProcessing_) {
        NativeVisionProcModuleJNI.NativeVisionProcess_setIncrementalProcessing(swigCPtr, this, incrementalProcessing_);
    }

	public boolean getIncrementalProcessing() {
        return NativeVisionProcModuleJNI.NativeVisionProcess_getIncrementalProcessing(swigCPtr, this);
    }

	public void setSerialProcessing(boolean serialProcessing_) {
        NativeVisionProcModuleJNI.NativeVisionProcess_setSerialProcessing(swigCPtr, this, serialProcessing_);
    }

	public boolean getSerialProcessing() {
        return NativeVisionProcModuleJNI.NativeVisionProcess_getSerialProcessing(swigCPtr, this);
    }

	public long getProcessorId() {
        return NativeVisionProcModuleJNI.NativeVisionProcess_getProcessorId(swigCPtr, this);
    }

	public void interruptNotificationWait() {
        NativeVisionProcModuleJNI.NativeVisionProcess_interruptNotificationWait(swigCPtr, this);
    }

    public boolean getResultImage(SWIGTYPE_p_cv__Mat image, long reqFrameNum) {
    	// The image handle is reduced to its address, and a null handle becomes zero.
    	return NativeVisionProcModuleJNI.NativeVisionProcess_getResultImage(swigCPtr, this, SWIGTYPE_p_cv__Mat
				.getCPtr(image), reqFrameNum);
	}

    public boolean getResultImages(SWIGTYPE_p_std__vectorT_cv__Mat_t images_vector, long reqFrameNum) {
    	return NativeVisionProcModuleJNI.NativeVisionProcess_getResultImages(swigCPtr, this, SWIGTYPE_p_std__vectorT_cv__Mat_t
				.getCPtr(images_vector), reqFrameNum);
	}

    /**
     * frameNum goes in as an address, not a value, unlike reqFrameNum in the two calls above.
     */
    public boolean getLastResultImage(SWIGTYPE_p_cv__Mat image, SWIGTYPE_p_unsigned_long frameNum) {
    	return NativeVisionProcModuleJNI.NativeVisionProcess_getLastResultImage(swigCPtr, this, SWIGTYPE_p_cv__Mat
				.getCPtr(image), SWIGTYPE_p_unsigned_long.getCPtr(frameNum));
	}

    public SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_std__string_boost__unordered_setT_long_long_t_t_const_t getDescriptors() {
		// The returned address is wrapped in a new handle that stores only that address; its
		// constructor ignores the true flag.
		return new SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_std__string_boost__unordered_setT_long_long_t_t_const_t(NativeVisionProcModuleJNI.NativeVisionProcess_getDescriptors(swigCPtr, this), true);
	}

	public SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t getTypes() {
        // Wrapped the same way as getDescriptors, in a handle type of its own.
        return new SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t(NativeVisionProcModuleJNI.NativeVisionProcess_getTypes(swigCPtr, this), true);
    }

	/**
	 * Writes visionProcessName on the native object; getVisionProcessName reads it back through
	 * the matching getter.
	 */
	public void setVisionProcessName(String value) {
        NativeVisionProcModuleJNI.NativeVisionProcess_visionProcessName_set(swigCPtr, this, value);
    }

	public String getVisionProcessName() {
        return NativeVisionProcModuleJNI.NativeVisionProcess_visionProcessName_get(swigCPtr, this);
    }

}
