/*
 * Reads frames from a PPM file of the given size and runs each through a blob detector and then a
 * tracker that is registered for the detector's notifications. It then prints every object that
 * short-term memory holds and writes the last captured frame to a file. Both processes get the
 * same descriptor and are set running before any perform call. Otherwise perform processes
 * nothing, as VisionProcessTest shows.
 */
package com.garritia.examples;

import com.garritia.capture.swig.CAM_MODE;
import com.garritia.capture.swig.COLOR_SPACE;
import com.garritia.capture.swig.Capture;
import com.garritia.detector.swig.NativeDetector;
import com.garritia.display.Display;
import com.garritia.stm.MemoryObject;
import com.garritia.stm.swig.ShortTermMemoryModule;
import com.garritia.tracker.swig.NativeTracker;

/**
 * Plays a PPM file through a blob detector and a tracker into short-term memory.
 * Arguments: frames.ppm width height last-frame.ppm
 */
public class VisionExample {
	public static void main(String[] args) {
		System.loadLibrary("vision");
		int width = Integer.parseInt(args[1]);
		int height = Integer.parseInt(args[2]);
		Capture capture = Capture.createCaptureDevice(width, height, CAM_MODE.MONO_FILE, 0, COLOR_SPACE.RGB, args[0]);
		// createCaptureDevice returns null for a file it can't read, so the program stops here
		// with status 1 instead of failing on the first capture.
		if (capture == null) {
			System.err.println("cannot read " + args[0]);
			System.exit(1);
		}

		NativeDetector detector = NativeDetector.get(NativeDetector.DetectorType.BLOB, 1, width, height);
		NativeTracker tracker = NativeTracker.get(NativeTracker.TrackerType.GENERIC, 2, width, height);
		detector.addProcessingDescriptor("ball", 7);
		tracker.addProcessingDescriptor("ball", 7);
		tracker.registerForNotification(detector);
		detector.setRunningStatus(true);
		tracker.setRunningStatus(true);
		detector.turnDisplayOn("detector");
		Display display = new Display();
		display.start();

		// One-element arrays act as out-parameters. Each perform call fills them with whether it
		// processed a frame, whether it found something, and a count.
		boolean[] processed = {false};
		boolean[] found = {false};
		int[] count = {0};
		for (int frame = 0; frame < 3; frame++) {
			capture.capture(new double[16]);
			detector.perform(processed, found, count);
			tracker.perform(processed, found, count);
		}

		// The argument is a confidence threshold, and 0.0 is the lowest. The tests show an object
		// of confidence 1.0 passing 0.5 and failing 1.5.
		for (Object object : ShortTermMemoryModule.getMemoryObjects(0.0)) {
			MemoryObject memoryObject = (MemoryObject) object;
			System.out.println("memory object " + memoryObject.getId() + ": type " + memoryObject.getTypeId()
					+ ", confidence " + memoryObject.getConfidence());
		}
		capture.writeFrame(args[3]);
		System.out.println("last frame written to " + args[3]);
		display.stop();
	}
}
