/*
 * Native entry points behind CommonModule; each needs its symbol loaded, or its first call throws
 * UnsatisfiedLinkError.
 */
package com.garritia.common.swig;

public class CommonModuleJNI {
  public final static native void setLoggingConfiguration(String jarg1);
  public final static native boolean hasPCL();
  public final static native boolean hasBlort();
  public final static native boolean hasV4R();
  public final static native boolean hasOpenniPeople();
}
