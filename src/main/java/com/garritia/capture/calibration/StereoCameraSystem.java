/*
 * Adapts a stereo calibration object to the remote System interface by forwarding each call to it.
 * getConfiguration returns a four-value datum for an index, and getPoint passes the parameters and
 * this system's datum values to the calibration object, which writes the resulting point.
 */
package com.garritia.capture.calibration;

import com.robotsim.calibration.leng.SystemCalibrationDatum;
import com.robotsim.calibration.leng.SystemParameters;
import com.garritia.capture.calibration.swig.StereoCalibration;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.vecmath.Point3d;

public class StereoCameraSystem extends UnicastRemoteObject implements com.robotsim.calibration.leng.System {
	final String name;
	StereoCalibration stereoCalibration;
	
	public StereoCameraSystem(StereoCalibration stereoPair, String name) throws RemoteException {
		super();
		stereoCalibration = stereoPair;
		this.name = name;
	}

	@Override
	public String getName() throws RemoteException {
		return name;
	}	

	@Override
	public Point3d getPoint(SystemParameters params, SystemCalibrationDatum datum) throws RemoteException {
		// This output buffer is filled with x, y, z by the calibration object's getPoint before
		// the Point3d is built.
		double[] point3d = new double[3];		
		double[] datum_data = datum.getComponent(this);
		stereoCalibration.getPoint(params.get(), datum_data, point3d);		
		return new Point3d(point3d[0], point3d[1], point3d[2]);
	}

	@Override
	public boolean takeSnapshot() throws RemoteException {
		return stereoCalibration.takeSnapshot();
	}

	@Override
	public double[] getConfiguration(Object arg) throws RemoteException {
		// The cast unboxes, so arg must be an Integer, or it throws ClassCastException.
		int index = (int)arg;
		
		// getDatum fills this four-element array in place for the given index.
		double[] datum = new double[4];
		stereoCalibration.getDatum(index, datum);		
		return datum;
	}
}
