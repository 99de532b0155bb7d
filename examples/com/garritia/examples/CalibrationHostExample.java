package com.garritia.examples;

import com.garritia.capture.calibration.DepthSensorParameters;
import com.garritia.capture.calibration.DepthSensorSystem;
import com.garritia.capture.calibration.StereoCameraParameters;
import com.garritia.capture.calibration.StereoCameraSystem;
import com.garritia.capture.calibration.swig.DepthSensorCalibration;
import com.garritia.capture.calibration.swig.StereoCalibration;
import com.robotsim.calibration.leng.SystemCalibrationDatum;

import java.rmi.RemoteException;

/**
 * Does the calibration host program's part, which is not here: takes snapshots through a stereo
 * pair and a depth sensor, prints each system's point for each snapshot, and saves the parameters.
 * Arguments: stereo-data depth-data stereo-parameters-out depth-parameters-out
 */
public class CalibrationHostExample {
	public static void main(String[] args) throws RemoteException {
		System.loadLibrary("vision");
		System.setProperty("standin.stereo.data", args[0]);
		System.setProperty("standin.depth.data", args[1]);

		StereoCalibration stereoPair = new StereoCalibration(8, 6, StereoCalibration.CALIB_MODE.RGB);
		StereoCameraSystem stereo = new StereoCameraSystem(stereoPair, "stereo");
		StereoCameraParameters stereoParameters = new StereoCameraParameters(stereoPair);
		DepthSensorCalibration sensor = new DepthSensorCalibration(8, 6, DepthSensorCalibration.CALIB_MODE.KINECT);
		DepthSensorSystem depth = new DepthSensorSystem(sensor, "depth");
		DepthSensorParameters depthParameters = new DepthSensorParameters(sensor);

		int snapshots = 0;
		while (stereo.takeSnapshot() && depth.takeSnapshot()) {
			snapshots++;
		}
		for (int i = 0; i < snapshots; i++) {
			final int index = i;
			// The host's datum: each system's component is that system's configuration for the snapshot.
			SystemCalibrationDatum datum = system -> system.getConfiguration(index);
			System.out.println("snapshot " + i + ": " + stereo.getName() + " " + stereo.getPoint(stereoParameters, datum)
					+ ", " + depth.getName() + " " + depth.getPoint(depthParameters, datum));
		}
		stereoParameters.saveToFile(args[2]);
		depthParameters.saveToFile(args[3]);
		// The systems are exported over RMI, whose threads never end.
		System.exit(0);
	}
}
