/*
 * Plain holder for one smmodel row: the class name, user name, function name, description and
 * creation time of a model, each set and read without checks.
 */
package com.torrerio.geoprocessor.persistence;

import java.util.Date;

/** 
 * 表smmodel对应的实体
 */
public class ModelEntity
{
	private String className;
	private String userName;
	private String functionName;
	private String description;
	/**
	 * The setter stores the given Date reference, so a caller that later changes that Date changes
	 * this entity too.
	 */
	private Date createTime;

	public String getClassName()
	{
		return className;
	}

	public void setClassName(String className)
	{
		this.className=className;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName=userName;
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public void setFunctionName(String functionName)
	{
		this.functionName=functionName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description=description;
	}

	public Date getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(Date createTime)
	{
		this.createTime=createTime;
	}
}
