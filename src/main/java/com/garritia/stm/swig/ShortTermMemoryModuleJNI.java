/*
 * Declares the native entry points behind ShortTermMemoryModule. The native library holding their
 * bodies must be loaded before the first call, or the JVM throws UnsatisfiedLinkError.
 */
package com.garritia.stm.swig;

import com.garritia.stm.MemoryObject;

import java.util.ArrayList;

public class ShortTermMemoryModuleJNI {
	public final static native ArrayList getMemoryObjects(double conf);
	public final static native ArrayList getMemoryObjectsByTypeId(long moTypeId, double conf);
	public final static native long[] getMemoryObjectTypeIds(double conf);
	public final static native long[] getMemoryObjectIds(long moTypeId, double conf);
	public final static native MemoryObject getMemoryObject(long id, double conf);
	public final static native void clearMemory();
}
