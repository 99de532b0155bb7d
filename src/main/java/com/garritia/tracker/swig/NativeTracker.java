/*
 * Java handle for a native tracker that can be used as a NativeVisionProcess. get obtains the
 * native address, and the constructor stores it while giving the base class an upcast address, so
 * tracker methods and base methods each use their own pointer. delete releases the tracker pointer
 * first, then the base one.
 */
package com.garritia.tracker.swig;

import com.garritia.visionproc.swig.NativeVisionProcess;

public class NativeTracker extends NativeVisionProcess {
	private long swigCPtr;
	private boolean swigCMemOwnDerived;

	public NativeTracker(long cPtr, boolean cMemoryOwn) {
		// The base class owns the upcast address whatever cMemoryOwn says.
		super(TrackerModuleJNI.NativeTracker_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NativeTracker obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				// Clearing the flag first stops a second delete, such as one from finalize, from
				// freeing the object twice.
				swigCMemOwnDerived = false;
				TrackerModuleJNI.delete_NativeTracker(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public static NativeTracker get(TrackerType type, long processorId, int imgWidth, int imgHeight) {
		long cPtr = TrackerModuleJNI.NativeTracker_get(type.swigValue(), processorId, imgWidth, imgHeight);
		// A zero address becomes null.
		return (cPtr == 0) ? null : new NativeTracker(cPtr, true);
	}

	public void perform(boolean[] dataProcessed_ptr, boolean[] updated_ptr, int[] numAddedObjects) {
		TrackerModuleJNI.NativeTracker_perform(swigCPtr, this, dataProcessed_ptr, updated_ptr, numAddedObjects);
	}

	public void init() {
		TrackerModuleJNI.NativeTracker_init(swigCPtr, this);
	}

	public void cleanup() {
		TrackerModuleJNI.NativeTracker_cleanup(swigCPtr, this);
	}

	public boolean removeProcessingDescriptor(String descriptor, long typeId) {
		return TrackerModuleJNI.NativeTracker_removeProcessingDescriptor(swigCPtr, this, descriptor, typeId);
	}

	public static enum TrackerType {
		GENERIC, BLORT, OPENTLD;

		public final int swigValue() {
			return swigValue;
		}

		public static TrackerType swigToEnum(int swigValue) {
			TrackerType[] swigValues = TrackerType.class.getEnumConstants();
			// Fast path when a code equals its position in the array; otherwise a linear scan, and
			// an exception if nothing matches.
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (TrackerType swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + TrackerType.class + " with value "
					+ swigValue);
		}

		private TrackerType() {
			// Codes count up from SwigNext, so GENERIC is 0, BLORT 1 and OPENTLD 2.
			this.swigValue = SwigNext.next++;
		}

		private TrackerType(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		private TrackerType(TrackerType swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		/**
		 * An enum constructor may not read the enum's own static fields, which is why the counter
		 * sits in this nested holder.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}
}
