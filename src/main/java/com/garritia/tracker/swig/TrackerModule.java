/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.garritia.tracker.swig;

public class TrackerModule {
}
