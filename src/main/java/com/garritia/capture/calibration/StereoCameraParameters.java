/*
 * Holds a stereo pair's calibration as a flat double array, filled from the calibration object at
 * construction and replaceable through set. saveToFile prints the values grouped as R, T and
 * per-camera intrinsics and distortion, then overwrites the named file with the same groups. The
 * constructor saves at once, so the first write, labelled Count 0, goes to a file named by
 * stereoPair.toString().
 */
package com.garritia.capture.calibration;

import com.robotsim.calibration.leng.SystemParameters;
import com.garritia.capture.calibration.swig.StereoCalibration;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class StereoCameraParameters extends UnicastRemoteObject implements SystemParameters {
	double[] params;
	/**
	 * Counts completed file writes and labels each write; it increases only after the writer
	 * closes without error.
	 */
	int counter;
	
	public StereoCameraParameters(StereoCalibration stereoPair) throws RemoteException {
		super();
		
		params = new double[0];
		counter = 0;
		
		// retrieve stereo-pair calibration parameter
		int size = stereoPair.getParametersSize();
		params = new double[size];
		stereoPair.getParameters(params);
		saveToFile(stereoPair.toString());
	}

	@Override
	public int serializedLength() {
		return params.length;
	}

	@Override
	public void set(double[] params) {
		// Keeps the given array with no length check, but saveToFile reads indices 0 to 27, so it
		// needs at least 28 values.
		this.params = params;		
	}

	@Override
	public double[] get() {
		return params;
	}

	@Override
	public boolean saveToFile(String filename) {
        try {
        	// Console errors are caught here so the file is still written; the outer catch covers
        	// file errors, which return false.
        	try{
				System.out.println(filename + " params:");
				System.out.println("R =");
				for (int i = 0; i < 9; i++)
					System.out.print(params[i] + " ");
				System.out.println();
				System.out.println("T =");
				for (int i = 9; i < 12; i++)
					System.out.print(params[i] + " ");
				System.out.println();				
				System.out.println("Cam 1 =");
				for (int i = 12; i < 16; i++)
					System.out.print(params[i] + " ");
				System.out.println();				
				System.out.println("Distortion 1 =");
				for (int i = 16; i < 20; i++)
					System.out.print(params[i] + " ");
				System.out.println();

				System.out.println("Cam 2 =");
				for (int i = 20; i < 24; i++)
					System.out.print(params[i] + " ");
				System.out.println();				
				System.out.println("Distortion 2 =");
				for (int i = 24; i < 28; i++)
					System.out.print(params[i] + " ");
				System.out.println();
			} catch (Exception e) {
				System.err.println(e);
			}

        	// Create the file
	    	FileWriter fstream = new FileWriter(filename);
	    	BufferedWriter out = new BufferedWriter(fstream);
	    	// The finally closes the writer even when a short array makes an index throw before
	    	// write; the outer catch then returns false, counter stays unchanged, and the file is
	    	// left empty.
	    	try {
	    	
	    	// Write to file
	    	String info = "***** Count " + counter + " *****";
	    	info = info.concat("R = ");
	    	info = info.concat("["+params[0]+" "+params[1]+" "+params[2]+"]");
	    	info = info.concat("["+params[3]+" "+params[4]+" "+params[5]+"]");
	    	info = info.concat("["+params[6]+" "+params[7]+" "+params[8]+"]");  
	    	info = info.concat("\n\nT = \n");
	    	info = info.concat("["+params[9]+" "+params[10]+" "+params[11]+"]");
	    	
	    	info = info.concat("\n\nCamera 1 = \n");
	    	// Each camera's four values form a 3x3 matrix: the first two go on the diagonal, the
	    	// next two in the third column, and the last row is fixed at 0 0 1, giving [p12 0
	    	// p14][0 p13 p15][0 0 1] for camera 1.
	    	info = info.concat("["+params[12]+" 0 "+params[14]+"]");
	    	info = info.concat("[0 "+params[13]+" "+params[15]+"]");
	    	info = info.concat("[0 0 1]");
	    	
	    	info = info.concat("\n\nDistortion 1 = \n");
	    	info = info.concat("["+params[16]+" "+params[17]+" "+params[18]+" "+params[19]+"]");
	    		    	
	    	info = info.concat("\n\nCamera 2 = \n");
	    	info = info.concat("["+params[20]+" 0 "+params[22]+"]");
	    	info = info.concat("[0 "+params[21]+" "+params[23]+"]");
	    	info = info.concat("[0 0 1]");
	    	
	    	info = info.concat("\n\nDistortion 2 = \n");
	    	info = info.concat("["+params[24]+" "+params[25]+" "+params[26]+" "+params[27]+"]");
	    	out.write(info);        
	    	
	    	} finally {
	    	//Close the output stream
	    	out.close();
	    	}
	    	counter++;
	    	
        } catch (Exception e) {//Catch exception if any
        	System.err.println("Error: " + e.getMessage());
        	return false;
        }
		return true;
	}
}
