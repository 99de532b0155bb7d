/*
 * Declares the static native entry points behind NativeDisplay and DisplayWindow2D, passing native
 * objects as long addresses. Instance calls pass the object address first and the Java wrapper
 * second. The window and frame helpers take only addresses because they back static methods. The
 * two displayFrame entries differ in the kind of frame whose address they receive.
 */
package com.garritia.display.swig;

public class DisplayModuleJNI {
    public final static native long new_NativeDisplay();
    public final static native void delete_NativeDisplay(long jarg1);
    public final static native void NativeDisplay_run(long jarg1, NativeDisplay jarg1_);
    public final static native boolean NativeDisplay_windowExists(long jarg1);
    public final static native void NativeDisplay_createWindowIfDoesNotExist(long jarg1);
    public final static native void NativeDisplay_destroyWindowIfItExists(long jarg1);
    public final static native void NativeDisplay_displayFrame__SWIG_0(long jarg1, long jarg2);
    public final static native void NativeDisplay_displayFrame__SWIG_1(long jarg1, long jarg2);
    public final static native long new_DisplayWindow2D(long jarg1);
    public final static native void delete_DisplayWindow2D(long jarg1);
    public final static native void DisplayWindow2D_setDisplayFrame(long jarg1, DisplayWindow2D jarg1_, long jarg2);
    public final static native boolean DisplayWindow2D_display(long jarg1, DisplayWindow2D jarg1_);
    public final static native long DisplayWindow2D_getName(long jarg1, DisplayWindow2D jarg1_);
}
