package com.garritia.detector.swig;

/**
 * Declares an empty public class with no fields, methods or state.
 */
public class SpatialRelationDetectorModule {
}
