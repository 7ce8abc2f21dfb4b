/*
 * Activity that can return every invoke activity nested inside it as one flat list.
 */
package com.torrerio.geoprocessor.executeengine.activity;

import bexee.model.activity.Activity;

import java.util.List;

public interface GeoActivity extends Activity
{
	/**
	 * 
	 * 得到所有的执行的功能
	 */
	public List<GeoActivity> getInvokeActivities();
}
