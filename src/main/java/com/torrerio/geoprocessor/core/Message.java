/*
 * Static facade over three persistence handlers shared by all callers. They store per-task step
 * progress, log lines and task rows. The running-context and listener code reach the database
 * through these methods, and each returns the handler's success flag.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.geoprocessor.common.ProcessStatus;
import com.torrerio.geoprocessor.persistence.LogManipulate;
import com.torrerio.geoprocessor.persistence.ProgressManipulate;
import com.torrerio.geoprocessor.persistence.TaskManipulate;

public class Message {

	static ProgressManipulate progressHandler = new ProgressManipulate();
	static LogManipulate logHandler = new LogManipulate();
	static TaskManipulate taskHandler = new TaskManipulate();
	
	public static boolean addProgress(String description, long step, double value, String taskId){
		// The String overload is idempotent: if a row already exists for this task and step, it
		// returns true without inserting.
		if(progressHandler.queryByTaskIdAndProcessId(taskId, step).size() != 0){
			return true;
		}
		return progressHandler.addOne(description, step, value, taskId);
	}
	
	/**
	 * The long-taskId overload inserts without that duplicate check.
	 */
	public static boolean addProgress(String description, long step, double value, long taskId){
		return progressHandler.addOne(description, step, value, Long.toString(taskId));
	}
	
	public static boolean updateProgress(String taskId, long step, double value){
		return progressHandler.updateProgressByProcessIdAndTaskId(taskId, step, value);
	}
	
	public static boolean updateProcessStatus(String taskId, long step, double value, int status){
		return progressHandler.updateProgressByProcessIdAndTaskId(taskId, step, value, status);
	}
	
	public static boolean updateProcessStatus(String taskId, long step, int status){
		return progressHandler.updateProgressByProcessIdAndTaskId(taskId, step, status);
	}
	
	public static boolean addLog(String jobId, String taskId, String message){
		return logHandler.addOne(jobId, taskId, message);
	}
	
	/**
	 * Counts progress rows whose value equals the given one.
	 */
	public static int getCountByProgress(double value){
		return progressHandler.queryByProgress(value).size();
	}
	
	public static boolean addTask(String id, String jobId){
		// New tasks are always recorded with RUNNING status.
		return taskHandler.addOne(id, jobId, ProcessStatus.RUNNING);
	}
	
	public static boolean updateTaskStatus(String id, int status){
		return taskHandler.updateStatus(id, status);
	}
}
