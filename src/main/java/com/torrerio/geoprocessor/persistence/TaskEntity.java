/*
 * Plain holder for one smtask row: a string id, job id, creation time and integer status; the job
 * id can be set but has no getter.
 */
package com.torrerio.geoprocessor.persistence;

import java.util.Date;

/** 
 * 表smtask对应的实体
 */
public class TaskEntity
{
	private String id;
	private String jobId;
	private Date createTime;
	private int status;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id=id;
	}

	public void setJobId(String jobId)
	{
		this.jobId=jobId;
	}

	public Date getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(Date createTime)
	{
		this.createTime=createTime;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status=status;
	}
}
