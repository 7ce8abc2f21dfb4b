/*
 * Plain holder for one smprocess row: id, name, group id and the content text, which is the only
 * field with a getter.
 */
package com.torrerio.geoprocessor.persistence;

/** 
 * 表smprocess对应的实体
 */
public class ProcessEntity
{
	private int id;
	private String name;
	private String content;
	private int groupId;

	public void setId(int id)
	{
		this.id=id;
	}

	public void setName(String name)
	{
		this.name=name;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content=content;
	}

	public void setGroupId(int groupId)
	{
		this.groupId=groupId;
	}
}
