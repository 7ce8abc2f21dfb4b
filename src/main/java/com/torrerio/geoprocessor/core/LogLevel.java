/*
 * Fixed severity constants with numeric values DEBUG 100, INFO 200 and ERROR 400; the private
 * constructor allows no others.
 */
package com.torrerio.geoprocessor.core;

public class LogLevel {
	private int value;

	public static final LogLevel DEBUG = new LogLevel(100);
	public static final LogLevel INFO = new LogLevel(200);
	public static final LogLevel ERROR = new LogLevel(400);

	private LogLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
