/*
 * Exercises native camera calibration for a single camera and for a stereo pair. A calibration is
 * started first, then takes snapshots, then is run. Its result is saved, loaded into a fresh
 * instance with a different image size, and saved again, and the two files must match. It also
 * checks that copying intrinsic parameters leaves the extrinsic flag unset.
 */
package com.garritia.capture.calibration.swig;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CameraCalibrationTest {
    static {
        System.loadLibrary("vision");
    }

    @TempDir
    Path dir;

    @Test
    void anIntrinsicCalibrationIsSavedAndLoadedBack() throws IOException {
        CameraCalibration calibration = CameraCalibration.getNewInstance(0, 640, 480, 640, 480);
        // takeSnapshot fails while no calibration has been started.
        assertFalse(calibration.takeSnapshot());
        assertFalse(calibration.calibrateIntrSingleCameraStart(2, 8, 6, 0.025));
        assertTrue(calibration.calibrateIntrSingleCameraStart(0, 8, 6, 0.025));
        assertTrue(calibration.takeSnapshots(2));
        // Two snapshots are too few to run here; after a third one, runCalibration succeeds.
        assertFalse(calibration.runCalibration());
        assertTrue(calibration.takeSnapshot());
        assertTrue(calibration.runCalibration());
        // The raw native address is taken from the shared-pointer wrapper. It is wrapped as
        // CameraParameters with the SWIG ownership flag false, so this Java object doesn't own
        // that memory.
        long handle = SWIGTYPE_p_boost__shared_ptrT_CameraParameters_const_t.getCPtr(calibration.getCameraParameters(0));
        CameraParameters calibrated = new CameraParameters(handle, false);
        assertEquals(640, calibrated.getFlen());
        assertTrue(calibrated.getIntrinsicSet());

        Path saved = dir.resolve("camera.txt");
        Path again = dir.resolve("again.txt");
        assertTrue(calibration.calibrationSingleCamSave(0, saved.toString()));
        // The loaded instance has another index and a 320x240 size, yet its saved file equals the
        // first one.
        CameraCalibration loaded = CameraCalibration.getNewInstance(1, 320, 240, 320, 240);
        assertTrue(loaded.calibrationSingleCamLoad(0, saved.toString()));
        assertTrue(loaded.calibrationSingleCamSave(0, again.toString()));
        assertEquals(Files.readString(saved), Files.readString(again));
        // Loading a missing file and saving into a missing directory both report false.
        assertFalse(loaded.calibrationSingleCamLoad(0, dir.resolve("missing.txt").toString()));
        assertFalse(loaded.calibrationSingleCamSave(0, dir.resolve("no/such/dir.txt").toString()));
    }

    @Test
    void aStereoCalibrationIsSavedAndLoadedBack() throws IOException {
        CameraCalibration calibration = CameraCalibration.getNewInstance(2, 640, 480, 640, 480);
        assertTrue(calibration.calibrateStereoCamerasStart(8, 6, 0.025));
        assertTrue(calibration.takeSnapshots(3));
        assertTrue(calibration.runCalibration());
        Path saved = dir.resolve("stereo.txt");
        Path again = dir.resolve("again.txt");
        assertTrue(calibration.calibrationStereoSave(saved.toString()));
        CameraCalibration loaded = CameraCalibration.getNewInstance(3, 320, 240, 320, 240);
        assertTrue(loaded.calibrationStereoLoad(saved.toString()));
        assertTrue(loaded.calibrationStereoSave(again.toString()));
        assertEquals(Files.readString(saved), Files.readString(again));
    }

    @Test
    void copyIntrinsicParamsLeavesTheExtrinsicOnes() {
        CameraParameters calibrated = new CameraParameters(640, 480);
        calibrated.setFlen(500);
        calibrated.setIntrinsicSet(true);
        calibrated.setExtrinsicSet(true);
        CameraParameters copy = new CameraParameters(640, 480);
        // The copy takes the focal length and the intrinsic flag, but its extrinsic flag stays
        // false.
        copy.copyIntrinsicParams(calibrated);
        assertEquals(500, copy.getFlen());
        assertTrue(copy.getIntrinsicSet());
        assertFalse(copy.getExtrinsicSet());
    }
}
