/*
 * Adapts a depth sensor calibration object to the remote System interface by naming it, forwarding
 * snapshot requests, and turning indexed sensor readings into three-value configurations and
 * Point3d results.
 */
package com.garritia.capture.calibration;

import com.robotsim.calibration.leng.SystemCalibrationDatum;
import com.robotsim.calibration.leng.SystemParameters;
import com.garritia.capture.calibration.swig.DepthSensorCalibration;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.vecmath.Point3d;

public class DepthSensorSystem extends UnicastRemoteObject implements com.robotsim.calibration.leng.System {
	final String name;
	DepthSensorCalibration depthSensor;
	
	public DepthSensorSystem(DepthSensorCalibration sensor, String name) throws RemoteException {
		super();
		this.name = name;
		depthSensor = sensor;
	}
	
	@Override
	public String getName() throws RemoteException {
		return name;
	}

	@Override
	public Point3d getPoint(SystemParameters params, SystemCalibrationDatum datum)
			throws RemoteException {
		// params is ignored, and the first three values this system contributed to the datum are
		// read as x, y, z; fewer than three throw ArrayIndexOutOfBoundsException.
		double[] component = datum.getComponent(this);
		return new Point3d(component[0], component[1], component[2]);
	}

	@Override
	public boolean takeSnapshot() throws RemoteException {
		return depthSensor.takeSnapshot();
	}

	@Override
	public double[] getConfiguration(Object arg) throws RemoteException {
		// The cast unboxes, so arg must be an Integer, and any other type throws
		// ClassCastException.
		int index = (int)arg;
		// One-element arrays act as out-parameters that getDatum writes each coordinate into.
		double[] x={0};
		double[] y={0};
		double[] z={0};
		depthSensor.getDatum(index, x, y, z);
		double[] datum = {x[0], y[0], z[0]};		
		return datum;
	}

}
