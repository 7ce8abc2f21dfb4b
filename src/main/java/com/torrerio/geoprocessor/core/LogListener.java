/*
 * Receives log messages at three levels, and per-step progress as either a double value or an int
 * status code.
 */
package com.torrerio.geoprocessor.core;

public interface LogListener {
	public void writeDebug(String message);

	public void writeInfo(String message);

	public void writeError(String message);

	public void updateProgress(int step, double value);
	
	public void updateProgress(int step, int status);
}
