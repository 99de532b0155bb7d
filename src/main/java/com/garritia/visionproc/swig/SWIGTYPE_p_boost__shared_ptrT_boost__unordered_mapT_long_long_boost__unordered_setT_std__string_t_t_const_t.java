/*
 * Opaque handle holding one native address and nothing else. The two-argument constructor ignores
 * its flag, the no-argument one stores zero, and getCPtr returns zero for a null handle. It has no
 * delete.
 */
package com.garritia.visionproc.swig;

public class SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t {
	private long swigCPtr;

	protected SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_boost__shared_ptrT_boost__unordered_mapT_long_long_boost__unordered_setT_std__string_t_t_const_t obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
