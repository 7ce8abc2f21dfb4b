/*
 * Invoke activity that also carries an integer ID and a display caption, each with a getter and a
 * setter.
 */
package com.torrerio.geoprocessor.executeengine.activity;

import bexee.model.activity.Invoke;

public interface GeoInvoke extends Invoke
{
	/**
	 * 
	 * 得到流程的ID值
	 */
	public int getID();
	
	/**
	 * 
	 * 设置流程ID值
	 */
	public void setID(int id);
	
	
	/**
	 * 得到显示标签的名字
	 */
	public String getCaption();
	
	/**
	 * 设置显示标签的名字
	 */
	public void setCaption(String caption);
}
