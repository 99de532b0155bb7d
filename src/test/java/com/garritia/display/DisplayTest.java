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
    void showsAProcessWindowOnceItProcessesAFrame() throws InterruptedException {
        System.loadLibrary("vision");
        NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 5, 2, 1);
        detector.setRunningStatus(true);
        detector.turnDisplayOn("blobs");
        Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FW).capture(new double[16]);
        detector.perform(new boolean[1], new boolean[1], new int[1]);

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new Display().start();
            for (int i = 0; i < 500 && !printed.toString().contains("blobs: frame "); i++) {
                Thread.sleep(10);
            }
        } finally {
            System.setOut(console);
            detector.delete();
        }
        assertTrue(printed.toString().contains("blobs: frame "), printed.toString());
    }
}
