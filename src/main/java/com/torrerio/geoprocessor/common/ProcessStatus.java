/*
 * Integer state codes for a process step or task: not run, running, succeeded and failed.
 */
package com.torrerio.geoprocessor.common;

public class ProcessStatus {
	/**
	 * 流程未执行
	 */
	public static int DEFAULT = 0;
	
	/**
	 * 流程正在运行中
	 */
	public static int RUNNING = 1;
	
	/**
	 * 流程成功执行
	 */
	public static int SUCCEED = 2;
	
	/**
	 * 流程执行失败
	 */
	public static int FAILED = 3;
}
