package com.torrerio.geoprocessor.core;

import com.torrerio.geoprocessor.common.ProcessStatus;
import com.torrerio.geoprocessor.persistence.LogManipulate;
import com.torrerio.geoprocessor.persistence.ProgressManipulate;
import com.torrerio.geoprocessor.persistence.TaskManipulate;

public class Message {

	static ProgressManipulate progressHandler = new ProgressManipulate();
	static LogManipulate logHandler = new LogManipulate();
	static TaskManipulate taskHandler = new TaskManipulate();
	
	public static boolean addProgress(String id, long step, double value, String name){
		if(progressHandler.queryByTaskIdAndProcessId(name, step).size() != 0){
			return true;
		}
		return progressHandler.addOne(id, step, value, name);
	}
	
	public static boolean addProgress(String id, long step, double value, long name){
		return progressHandler.addOne(id, step, value, Long.toString(name));
	}
	
	public static boolean updateProgress(String id, long step, double value){
		return progressHandler.updateProgressByProcessIdAndTaskId(id, step, value);
	}
	
	public static boolean updateProcessStatus(String id, long step, double value, int status){
		return progressHandler.updateProgressByProcessIdAndTaskId(id, step, value, status);
	}
	
	public static boolean updateProcessStatus(String id, long step, int status){
		return progressHandler.updateProgressByProcessIdAndTaskId(id, step, status);
	}
	
	public static boolean addLog(String id, String taskId, String message){
		return logHandler.addOne(id, taskId, message);
	}
	
	public static int getCountByProgress(double value){
		return progressHandler.queryByProgress(value).size();
	}
	
	public static boolean addTask(String id, String taskId){
		return taskHandler.addOne(id, taskId, ProcessStatus.RUNNING);
	}
	
	public static boolean updateTaskStatus(String id, int status){
		return taskHandler.updateStatus(id, status);
	}
}
