/*
 * Checks that the display loop prints a line for a detector window once the detector has processed
 * a frame. It also checks that the loop can be stopped and started again, and that the printing
 * thread is a daemon. System.out is replaced by a stream that records which thread printed, and
 * the finally block restores it and stops the display.
 */
package com.garritia.display;

import static org.junit.jupiter.api.Assertions.*;

import com.garritia.capture.swig.CAM_MODE;
import com.garritia.capture.swig.Capture;
import com.garritia.detector.swig.NativeDetector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DisplayTest {
    @Test
    void showsAProcessWindowOnceItProcessesAFrameAndStopsWithoutHoldingTheProgram() throws InterruptedException {
        System.loadLibrary("vision");
        NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 5, 2, 1);
        detector.setRunningStatus(true);
        detector.turnDisplayOn("blobs");
        Capture capture = Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FW);
        capture.capture(new double[16]);
        detector.perform(new boolean[1], new boolean[1], new int[1]);

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread[] loop = new Thread[1];
        // The override notes the printing thread, so the last assertion can check it is a daemon.
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void println(String line) {
                loop[0] = Thread.currentThread();
                super.println(line);
            }
        });
        Display display = new Display();
        try {
            display.start();
            // The line is the window name given to turnDisplayOn plus the count of processed
            // frames.
            awaitLine(printed, "blobs: frame 1");
            display.stop();
            // After a restart and a second processed frame the line reads "frame 2", so the count
            // carries over.
            display.start();
            capture.capture(new double[16]);
            detector.perform(new boolean[1], new boolean[1], new int[1]);
            awaitLine(printed, "blobs: frame 2");
        } finally {
            display.stop();
            System.setOut(console);
            detector.delete();
        }
        assertTrue(printed.toString().contains("blobs: frame 1"), printed.toString());
        assertTrue(printed.toString().contains("blobs: frame 2"), printed.toString());
        assertTrue(loop[0].isDaemon());
    }

    /**
     * Polls every 10 ms up to 500 times, about five seconds, and returns quietly on timeout. The
     * assertions after the finally block then report a missing line.
     */
    private static void awaitLine(ByteArrayOutputStream printed, String line) throws InterruptedException {
        for (int i = 0; i < 500 && !printed.toString().contains(line); i++) {
            Thread.sleep(10);
        }
    }
}
