/*
 * Tests the native capture device. It reads binary PPM frames and writes the current frame back,
 * reports stereo or depth by its mode, and records and replays AVI and ONI files. It also judges
 * darkness from an image passed back to the capture module. Frames are compared byte for byte with
 * the PPM bytes that were fed in, so header and pixel order must come back unchanged.
 */
package com.garritia.capture.swig;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CaptureTest {
    static {
        System.loadLibrary("vision");
    }

    @TempDir
    Path dir;

    /**
     * Builds a binary P6 image: a header with width, height and a maximum of 255, then one byte
     * per channel value, three per pixel.
     */
    private static byte[] ppm(int width, int height, int... channels) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("P6\n" + width + " " + height + "\n255\n").getBytes());
        for (int channel : channels) {
            out.write(channel);
        }
        return out.toByteArray();
    }

    /**
     * Writes the device's current frame to a file and reads the bytes back for comparison.
     */
    private byte[] frameOf(Capture capture) throws IOException {
        Path out = dir.resolve("frame.ppm");
        capture.writeFrame(out.toString());
        return Files.readAllBytes(out);
    }

    @Test
    void capturesAPpmFileAndWritesTheFrameBack() throws IOException {
        byte[] frame = ppm(2, 1, 255, 0, 0, 0, 255, 0);
        String file = Files.write(dir.resolve("in.ppm"), frame).toString();
        Capture capture = Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB, file);
        assertTrue(capture.capture(new double[16]));
        assertArrayEquals(frame, frameOf(capture));
        // A device that is 3 wide can't capture from the 2-wide file.
        Capture otherSize = Capture.createCaptureDevice(3, 1, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB, file);
        assertFalse(otherSize.capture(new double[16]));
    }

    @Test
    void modesAnswerStereoAndDepthAndAMissingFileGivesNoDevice() {
        Capture stereo = Capture.createCaptureDevice(2, 1, CAM_MODE.STEREO_FW);
        assertTrue(stereo.hasStereo());
        assertFalse(stereo.hasDepth());
        Capture kinect = Capture.createCaptureDevice(2, 1, CAM_MODE.KINECT);
        assertTrue(kinect.hasDepth());
        assertFalse(kinect.hasStereo());
        String missing = dir.resolve("missing.ppm").toString();
        // A missing file and a zero width each give no device (null).
        assertNull(Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB, missing));
        assertNull(Capture.createCaptureDevice(0, 1, CAM_MODE.MONO_FW));
    }

    @Test
    void aRecordingPlaysBackAsMonoAviFromItsStartAgainAtItsEndAndAsKinectOniWithItsPointCloud() throws IOException {
        byte[] first = ppm(1, 1, 10, 20, 30);
        byte[] second = ppm(1, 1, 40, 50, 60);
        Path frames = dir.resolve("frames.ppm");
        Files.write(frames, first);
        // The file holds two one-pixel frames back to back, which the device reads in order.
        Files.write(frames, second, java.nio.file.StandardOpenOption.APPEND);
        Capture capture = Capture.createCaptureDevice(1, 1, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB, frames.toString());
        String recording = dir.resolve("recording.avi").toString();
        capture.startAviWrite(recording);
        capture.capture(new double[16]);
        capture.capture(new double[16]);
        capture.stopAviWrite();
        // This capture comes after stopAviWrite, so the recording holds only the first two frames.
        capture.capture(new double[16]);

        Capture player = Capture.createCaptureDevice(1, 1, CAM_MODE.MONO_AVI, 0, COLOR_SPACE.RGB, recording);
        // The player gives the two recorded frames and then starts over with the first.
        for (byte[] expected : new byte[][] {first, second, first}) {
            assertTrue(player.capture(new double[16]));
            assertArrayEquals(expected, frameOf(player));
        }

        Capture pair = Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB,
                Files.write(dir.resolve("pair.ppm"), ppm(2, 1, 200, 1, 2, 17, 3, 4)).toString());
        String oni = dir.resolve("recording.oni").toString();
        pair.startOniWrite(oni);
        pair.capture(new double[16]);
        pair.stopOniWrite();
        Capture depth = Capture.createCaptureDevice(2, 1, CAM_MODE.KINECT_ONI, 0, COLOR_SPACE.RGB, oni);
        assertTrue(depth.capture(new double[16]));
        Path cloud = dir.resolve("cloud.txt");
        depth.writePointCloud(cloud.toString());
        // One line per pixel holds its x, its y and the pixel's first channel. Pixel (0,0) gives
        // 200 and pixel (1,0) gives 17.
        assertEquals(java.util.List.of("0 0 200", "1 0 17"), Files.readAllLines(cloud));
        assertNull(Capture.createCaptureDevice(2, 1, CAM_MODE.KINECT_ONI, 0, COLOR_SPACE.RGB, dir.resolve("none.oni").toString()));
    }

    @Test
    void darknessFollowsThePassedBackImage() {
        // Before any image is passed back, and for the first dim image, checkDarkness is true. The
        // image with two channels at 200 turns it false.
        CaptureModule.initVision(2, 1, false);
        assertTrue(CaptureModule.checkDarkness());
        CaptureModule.passBackImageArray(new byte[] {10, 20, 30, 40, 50, 40}, 1, 0);
        assertTrue(CaptureModule.checkDarkness());
        CaptureModule.passBackImageArray(new byte[] {(byte) 200, (byte) 200, 0, 0, 0, 0}, 2, 0);
        assertFalse(CaptureModule.checkDarkness());
    }
}
