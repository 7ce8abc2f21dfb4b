/*
 * Plain holder for one smprogress row, linking a task id and a process id with a description,
 * start date, progress value and integer status; id and status can be set but not read back here.
 */
package com.torrerio.geoprocessor.persistence;

import java.util.Date;

/** 
 * 表smprogress对应的实体
 */
public class ProgressEntity
{
	private int id;
	private int taskId;
	private String description;
	private Date startDate;
	/**
	 * Held as a double, so fractional progress values are kept without rounding.
	 */
	private double progress;
	private int processId;
	private int status;

	public void setId(int id)
	{
		this.id=id;
	}

	public int getTaskId()
	{
		return taskId;
	}

	public void setTaskId(int taskId)
	{
		this.taskId=taskId;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description=description;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate=startDate;
	}

	public double getProgress()
	{
		return progress;
	}

	public void setProgress(double progress)
	{
		this.progress=progress;
	}

	public int getProcessId()
	{
		return processId;
	}

	public void setProcessId(int processId)
	{
		this.processId=processId;
	}

	public void setStatus(int status)
	{
		this.status=status;
	}
}
