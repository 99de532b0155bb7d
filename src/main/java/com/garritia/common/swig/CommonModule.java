/*
 * Static pass-throughs to native code: one hands over a logging configuration string, and each
 * has-method returns the native answer unchanged.
 */
package com.garritia.common.swig;

public class CommonModule {
  public static void setLoggingConfiguration(String configuration) {
    CommonModuleJNI.setLoggingConfiguration(configuration);
  }

  public static boolean hasPCL() {
    return CommonModuleJNI.hasPCL();
  }

  public static boolean hasBlort() {
    return CommonModuleJNI.hasBlort();
  }

  public static boolean hasV4R() {
    return CommonModuleJNI.hasV4R();
  }

  public static boolean hasOpenniPeople() {
    return CommonModuleJNI.hasOpenniPeople();
  }

}
