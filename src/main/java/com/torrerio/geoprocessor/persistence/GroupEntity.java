/*
 * Plain holder for one smgroup row with id, name, caption and description, filled column by column
 * by GroupManipulate.
 */
package com.torrerio.geoprocessor.persistence;

/** 
 * 表smgroup对应的实体
 */
public class GroupEntity
{
	private int id;
	private String name;
	private String caption;
	/**
	 * Fields stay null or 0 until their setters run; nothing checks the values.
	 */
	private String description;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id=id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name=name;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String caption)
	{
		this.caption=caption;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description=description;
	}
}
