package com.garritia.stm;

/**
 * An object held in short-term memory; the native side builds it.
 */
public class MemoryObject {
	private final long id;
	private final long typeId;
	private final double confidence;

	public MemoryObject(long id, long typeId, double confidence) {
		this.id = id;
		this.typeId = typeId;
		this.confidence = confidence;
	}

	public long getId() {
		return id;
	}

	public long getTypeId() {
		return typeId;
	}

	public double getConfidence() {
		return confidence;
	}
}
