/*
 * Checks the two calibration systems against data files written into a temporary directory. The
 * stereo system reads its rig parameters and pixel pairs, triangulates each snapshot and saves its
 * parameters. The depth system hands back its stored point unchanged. Each data file's path goes
 * in through a system property, which is set before the native calibration object is built, since
 * that object reads the file.
 */
package com.garritia.capture.calibration;

import static org.junit.jupiter.api.Assertions.*;

import com.garritia.capture.calibration.swig.DepthSensorCalibration;
import com.garritia.capture.calibration.swig.StereoCalibration;
import com.robotsim.calibration.leng.SystemCalibrationDatum;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.vecmath.Point3d;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CalibrationSystemsTest {
    static {
        System.loadLibrary("vision");
    }

    @TempDir
    Path dir;

    /** Identity rotation, a 0.1 baseline along x, fx fy cx cy 500 500 320 240 for both cameras. */
    private static final double[] RIG = {1, 0, 0, 0, 1, 0, 0, 0, 1, -0.1, 0, 0,
            500, 500, 320, 240, 0, 0, 0, 0, 500, 500, 320, 240, 0, 0, 0, 0};

    /**
     * The datum answers every system with that system's configuration at the given snapshot index,
     * the same way CalibrationHostExample builds its datum.
     */
    private static SystemCalibrationDatum snapshot(int index) {
        return system -> system.getConfiguration(index);
    }

    /**
     * Writes each row as space-separated numbers, one line per row, and returns the path as a
     * string.
     */
    private String dataFile(String name, double[]... rows) throws IOException {
        StringBuilder text = new StringBuilder();
        for (double[] row : rows) {
            for (double number : row) {
                text.append(number).append(' ');
            }
            text.append('\n');
        }
        return Files.writeString(dir.resolve(name), text).toString();
    }

    @Test
    void theStereoSystemTriangulatesItsSnapshotsUnderItsParameters() throws IOException {
        // (0.2, 0.1, 2) and (-0.3, 0.05, 1) as the two cameras see them
        System.setProperty("standin.stereo.data", dataFile("stereo.txt", RIG, new double[] {370, 265, 345, 265},
                new double[] {170, 265, 120, 265}));
        StereoCalibration stereoPair = new StereoCalibration(8, 6, StereoCalibration.CALIB_MODE.RGB);
        StereoCameraSystem system = new StereoCameraSystem(stereoPair, "stereo");
        StereoCameraParameters parameters = new StereoCameraParameters(stereoPair);
        assertArrayEquals(RIG, parameters.get());
        assertTrue(system.takeSnapshot());
        assertTrue(system.takeSnapshot());
        // Two rows of pixel data give exactly two snapshots, so the third call returns false.
        assertFalse(system.takeSnapshot());
        assertArrayEquals(new double[] {170, 265, 120, 265}, system.getConfiguration(1));
        // Tracing the first snapshot: disparity 370 − 345 = 25 gives depth 500 · 0.1 / 25 = 2.
        // Then x = (370 − 320) · 2 / 500 = 0.2 and y = (265 − 240) · 2 / 500 = 0.1.
        assertTrue(system.getPoint(parameters, snapshot(0)).epsilonEquals(new Point3d(0.2, 0.1, 2), 1e-9));
        assertTrue(system.getPoint(parameters, snapshot(1)).epsilonEquals(new Point3d(-0.3, 0.05, 1), 1e-9));

        Path saved = dir.resolve("parameters.txt");
        assertTrue(parameters.saveToFile(saved.toString()));
        // The saved text holds the camera matrix from RIG: rows fx 0 cx, 0 fy cy, and 0 0 1.
        assertTrue(Files.readString(saved).contains("[500.0 0 320.0][0 500.0 240.0][0 0 1]"));
        // A save into a directory that doesn't exist reports false rather than throwing.
        assertFalse(parameters.saveToFile(dir.resolve("missing/parameters.txt").toString()));
    }

    @Test
    void theDepthSystemGivesItsSnapshotAsThePoint() throws IOException {
        System.setProperty("standin.depth.data", dataFile("depth.txt", new double[] {0.2, 0.1, 2}, new double[] {-0.3, 0.05, 1}));
        DepthSensorCalibration sensor = new DepthSensorCalibration(8, 6, DepthSensorCalibration.CALIB_MODE.KINECT);
        DepthSensorSystem system = new DepthSensorSystem(sensor, "depth");
        assertTrue(system.takeSnapshot());
        assertTrue(system.takeSnapshot());
        assertFalse(system.takeSnapshot());
        assertArrayEquals(new double[] {-0.3, 0.05, 1}, system.getConfiguration(1));
        // The depth system's point is its configuration as is; the parameters change nothing here.
        assertEquals(new Point3d(0.2, 0.1, 2), system.getPoint(new DepthSensorParameters(sensor), snapshot(0)));
    }
}
