// Stand-in for the calibration host program's remote interface, which is not part of this project:
// just the method that this project's calibration plug-ins call.
package com.robotsim.calibration.leng;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * One snapshot across all systems: each system's part of it.
 */
public interface SystemCalibrationDatum extends Remote {
	double[] getComponent(System system) throws RemoteException;
}
