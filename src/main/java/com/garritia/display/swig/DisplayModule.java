package com.garritia.display.swig;

/**
 * Declares an empty public class with no fields, methods or state.
 */
public class DisplayModule {
}
