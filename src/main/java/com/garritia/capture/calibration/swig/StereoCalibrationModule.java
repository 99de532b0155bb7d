package com.garritia.capture.calibration.swig;

/**
 * Stereo calibration module.
 */
public class StereoCalibrationModule {

}
