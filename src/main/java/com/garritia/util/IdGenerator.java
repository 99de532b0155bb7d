/*
 * Hands out 0, 1, 2 and so on, one number per call.
 */
package com.garritia.util;

/**
 * Atomic ID generator.
 */
public class IdGenerator {
	private long id = 0;
	
	public synchronized long getNext() {
		return id++;
	}
}
