/*
 * Declares an empty public class with no fields or methods.
 */
package com.garritia.capture.calibration.swig;

public class DepthSensorCalibrationModule {
}
