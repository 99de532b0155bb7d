/*
 * Tests the native detector, tracker and spatial-relation detector feeding short-term memory,
 * which is cleared before each test. A 2x1 camera supplies frames. Each perform call writes
 * whether it processed a frame, whether it found something, and a count into three shared
 * one-element arrays. The detector handles each captured frame once and notifies the tracker. The
 * tracker's results appear in memory by descriptor type, and the relation detector counts watches
 * against that memory.
 */
package com.garritia.detector.swig;

import static org.junit.jupiter.api.Assertions.*;

import com.garritia.capture.swig.CAM_MODE;
import com.garritia.capture.swig.Capture;
import com.garritia.stm.MemoryObject;
import com.garritia.stm.swig.ShortTermMemoryModule;
import com.garritia.tracker.swig.NativeTracker;
import com.garritia.visionproc.swig.NativeVisionProcess;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VisionProcessTest {
    static {
        System.loadLibrary("vision");
    }

    private final Capture camera = Capture.createCaptureDevice(2, 1, CAM_MODE.MONO_FW);
    private final boolean[] processed = {false};
    private final boolean[] found = {false};
    private final int[] count = {0};

    @BeforeEach
    void clearMemory() {
        ShortTermMemoryModule.clearMemory();
    }

    /** A detector and a tracker with descriptors "ball" 7 and "cup" 9, joined and running. */
    private NativeTracker trackerBehind(NativeDetector detector) {
        // Both processes get the same descriptors, "ball" with type 7 and "cup" with type 9, so
        // the tracker handles the types the detector reports.
        NativeTracker tracker = NativeTracker.get(NativeTracker.TrackerType.GENERIC, 2, 2, 1);
        for (NativeVisionProcess process : new NativeVisionProcess[] {detector, tracker}) {
            process.addProcessingDescriptor("ball", 7);
            process.addProcessingDescriptor("cup", 9);
            process.setRunningStatus(true);
        }
        tracker.registerForNotification(detector);
        return tracker;
    }

    @Test
    void detectionsReachMemoryThroughTheTracker() {
        NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 1, 2, 1);
        NativeTracker tracker = trackerBehind(detector);
        // A descriptor the detector already has is refused.
        assertFalse(detector.addProcessingDescriptor("ball", 7));

        camera.capture(new double[16]);
        detector.perform(processed, found, count);
        assertTrue(processed[0] && found[0]);
        assertEquals(2, count[0]);
        // Without a new capture, a second perform processes nothing.
        detector.perform(processed, found, count);
        assertFalse(processed[0]);
        // The tracker's first pass processes the two notified detections but reports nothing
        // found. After another frame it reports found with a count of 0.
        tracker.perform(processed, found, count);
        assertTrue(processed[0]);
        assertFalse(found[0]);
        assertEquals(2, count[0]);
        camera.capture(new double[16]);
        detector.perform(processed, found, count);
        tracker.perform(processed, found, count);
        assertTrue(found[0]);
        assertEquals(0, count[0]);

        // Both objects, one of type 7 and one of type 9, pass threshold 0.5. The ball's confidence
        // is 1.0, so threshold 1.5 returns an empty list and getMemoryObject returns null.
        assertEquals(2, ShortTermMemoryModule.getMemoryObjects(0.5).size());
        // getMemoryObjectsByTypeId returns an untyped list, so its element is cast.
        MemoryObject ball = (MemoryObject) ShortTermMemoryModule.getMemoryObjectsByTypeId(7, 0.5).get(0);
        assertEquals(7, ball.getTypeId());
        assertEquals(1.0, ball.getConfidence());
        assertArrayEquals(new long[] {ball.getId()}, ShortTermMemoryModule.getMemoryObjectIds(7, 0.5));
        assertEquals(ball.getId(), ShortTermMemoryModule.getMemoryObject(ball.getId(), 0.5).getId());
        assertEquals(2, ShortTermMemoryModule.getMemoryObjectTypeIds(0.5).length);
        assertTrue(ShortTermMemoryModule.getMemoryObjects(1.5).isEmpty());
        assertNull(ShortTermMemoryModule.getMemoryObject(ball.getId(), 1.5));

        // Removing a descriptor from the tracker also drops that type's objects from memory,
        // leaving only type 9. A second removal returns false.
        assertTrue(tracker.removeProcessingDescriptor("ball", 7));
        assertFalse(tracker.removeProcessingDescriptor("ball", 7));
        assertArrayEquals(new long[] {9}, ShortTermMemoryModule.getMemoryObjectTypeIds(0));
        ShortTermMemoryModule.clearMemory();
        assertTrue(ShortTermMemoryModule.getMemoryObjects(0).isEmpty());
    }

    @Test
    void aDetectorNotRunningProcessesNothing() {
        NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 1, 2, 1);
        NativeTracker tracker = trackerBehind(detector);
        // With the detector stopped after joining, perform reports nothing and a count of 0. The
        // tracker then has nothing to process, so memory stays empty.
        detector.setRunningStatus(false);
        camera.capture(new double[16]);
        detector.perform(processed, found, count);
        assertFalse(processed[0] || found[0]);
        assertEquals(0, count[0]);
        tracker.perform(processed, found, count);
        assertFalse(processed[0]);
        assertTrue(ShortTermMemoryModule.getMemoryObjects(0).isEmpty());
    }

    @Test
    void aSpatialRelationCountsTheWatchesWhoseTypesAreInMemory() {
        // dynamic_cast gives the SpatialRelationDetector view of a detector of that type, and null
        // for a blob detector.
        SpatialRelationDetector relations = SpatialRelationDetector.dynamic_cast(
                NativeDetector.get(NativeDetector.DetectorType.SPATIALRELATION, 3, 2, 1));
        assertNull(SpatialRelationDetector.dynamic_cast(NativeDetector.get(NativeDetector.DetectorType.BLOB, 4, 2, 1)));
        // A second watch with id 1 is refused even though its relation differs. A watch may name
        // three types.
        assertTrue(relations.addWatch(1, "on", 7, 9));
        assertFalse(relations.addWatch(1, "near", 7, 9));
        assertTrue(relations.addWatch(2, "between", 7, 9, 11));
        relations.setRunningStatus(true);
        camera.capture(new double[16]);
        // Memory is still empty, so no watch counts.
        relations.perform(processed, found, count);
        assertTrue(processed[0]);
        assertEquals(0, count[0]);

        NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 1, 2, 1);
        NativeTracker tracker = trackerBehind(detector);
        // These calls process the frame captured above and put types 7 and 9 into memory. After
        // the next frame, the "on" watch over 7 and 9 counts, but the "between" watch, which also
        // needs 11, does not, giving 1.
        detector.perform(processed, found, count);
        tracker.perform(processed, found, count);
        camera.capture(new double[16]);
        relations.perform(processed, found, count);
        assertTrue(found[0]);
        assertEquals(1, count[0]);

        // Once watch 1 is removed, only the three-type watch is left, so the count falls to 0.
        assertTrue(relations.removeWatch(1));
        assertFalse(relations.removeWatch(1));
        camera.capture(new double[16]);
        relations.perform(processed, found, count);
        assertEquals(0, count[0]);
    }
}
