/*
 * Plain holder for one smlog row: an id, the task id as a string, the message text and the time it
 * was logged.
 */
package com.torrerio.geoprocessor.persistence;

import java.util.Date;

/** 
 * 表smlog对应的实体
 */
public class LogEntity
{
	private int id;
	private String taskId;
	private String message;
	private Date logTime;

	public void setId(int id)
	{
		this.id=id;
	}

	public String getTaskId()
	{
		return taskId;
	}

	public void setTaskId(String taskId)
	{
		this.taskId=taskId;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message=message;
	}

	public Date getLogTime()
	{
		return logTime;
	}

	public void setLogTime(Date logTime)
	{
		this.logTime=logTime;
	}
}
