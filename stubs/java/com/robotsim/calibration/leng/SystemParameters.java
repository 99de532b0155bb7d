// Stand-in for the calibration host program's remote interface, which is not part of this project:
// just the methods that this project's calibration plug-ins implement and call.
package com.robotsim.calibration.leng;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The parameters of one system, as a flat vector.
 */
public interface SystemParameters extends Remote {
	int serializedLength() throws RemoteException;

	void set(double[] params) throws RemoteException;

	double[] get() throws RemoteException;

	boolean saveToFile(String filename) throws RemoteException;
}
