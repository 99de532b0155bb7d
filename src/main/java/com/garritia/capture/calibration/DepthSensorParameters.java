/*
 * Exposes a depth sensor's calibration parameters as a remote SystemParameters object whose array
 * stays empty: the sensor argument is not read, set leaves the array unchanged, and saveToFile
 * only prints its tag and reports success.
 */
package com.garritia.capture.calibration;

import com.robotsim.calibration.leng.SystemParameters;
import com.garritia.capture.calibration.swig.DepthSensorCalibration;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class DepthSensorParameters extends UnicastRemoteObject implements SystemParameters {
	double[] params;
	
	public DepthSensorParameters(DepthSensorCalibration sensor) throws RemoteException {
		super();
		params = new double[0];
	}

	@Override
	public int serializedLength() {
		return params.length;
	}

	@Override
	public void set(double[] params) {
	}

	@Override
	public double[] get() {
		return params;
	}

	@Override
	public boolean saveToFile(String filename) {
		System.out.println("[DepthSensorParameters::saveToFile]");
		return true;
	}

}
