/*
 * Static facade over the native short-term memory calls: each method forwards its arguments
 * unchanged to the matching native method in ShortTermMemoryModuleJNI and returns that result as
 * is. Every query passes its conf argument straight through, and clearMemory takes no arguments.
 */
package com.garritia.stm.swig;

import com.garritia.stm.MemoryObject;

import java.util.ArrayList;

public class ShortTermMemoryModule {

	public static ArrayList getMemoryObjects(double conf) {
		return ShortTermMemoryModuleJNI.getMemoryObjects(conf);
	}

	public static ArrayList getMemoryObjectsByTypeId(long moTypeId, double conf) {
		return ShortTermMemoryModuleJNI.getMemoryObjectsByTypeId(moTypeId, conf);
	}

	public static long[] getMemoryObjectTypeIds(double conf) {
		return ShortTermMemoryModuleJNI.getMemoryObjectTypeIds(conf);
	}

	public static long[] getMemoryObjectIds(long moTypeId, double conf) {
		return ShortTermMemoryModuleJNI.getMemoryObjectIds(moTypeId, conf);
	}
	
	public static MemoryObject getMemoryObject(long id, double conf) {
		return ShortTermMemoryModuleJNI.getMemoryObject(id, conf);
	}

	public static void clearMemory() {
		ShortTermMemoryModuleJNI.clearMemory();
	}

}
