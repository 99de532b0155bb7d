/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.garritia.visionproc.swig;

public class NativeVisionProcModule {
}
