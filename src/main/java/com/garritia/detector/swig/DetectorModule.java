/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.garritia.detector.swig;

public class DetectorModule {
}
