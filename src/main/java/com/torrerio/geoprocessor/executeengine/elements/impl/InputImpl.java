/*
 * Describes one named input of a step, kept as a string value, type name, default value and
 * caption; getObjValue converts the value by its type into an argument object.
 */
package com.torrerio.geoprocessor.executeengine.elements.impl;

import com.torrerio.geoprocessor.executeengine.elements.Input;

public class InputImpl implements Input
{
	private String name;
	private String type;
	private String value;
	private String defaultValue;
	private String caption;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * 按类型把值转换成Java对象，作为功能run方法的参数
	 */
	public Object getObjValue()
	{
		// Type names match ignoring case, so "INT" with value "7" gives Integer 7; a non-numeric
		// value for int, long or double throws NumberFormatException.
		if ("int".equalsIgnoreCase(type))
		{
			return Integer.valueOf(value);
		}
		if ("long".equalsIgnoreCase(type))
		{
			return Long.valueOf(value);
		}
		if ("double".equalsIgnoreCase(type))
		{
			return Double.valueOf(value);
		}
		if ("boolean".equalsIgnoreCase(type))
		{
			// Any value other than "true" in any case, including null, gives false.
			return Boolean.valueOf(value);
		}
		// A null or unlisted type such as "String" returns the string itself.
		return value;
	}

	public void setDefaultValue(String value)
	{
		this.defaultValue = value;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setCaption(String value)
	{
		this.caption = value;
	}

	public String getCaption()
	{
		return caption;
	}

	public String toString()
	{
		return value;
	}
}
