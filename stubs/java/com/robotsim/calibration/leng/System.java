// Stand-in for the calibration host program's remote interface, which is not part of this project:
// just the methods that this project's calibration plug-ins implement and call.
package com.robotsim.calibration.leng;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.vecmath.Point3d;

/**
 * A sensor system that the calibration host calibrates.
 */
public interface System extends Remote {
	String getName() throws RemoteException;

	Point3d getPoint(SystemParameters params, SystemCalibrationDatum datum) throws RemoteException;

	boolean takeSnapshot() throws RemoteException;

	double[] getConfiguration(Object arg) throws RemoteException;
}
