package com.torrerio.geoprocessor.executeengine.core;

import bexee.core.ProcessContext;
import bexee.core.ProcessInstance;
import bexee.model.process.BPELProcess;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 此类为ProcessInstance的简单扩展, 在其中添加了运行上下文
 *
 */
public class GeoProcessInstance extends ProcessInstance {

	private String taskID;
	private RunningContext runManager = null;
	public GeoProcessInstance(BPELProcess process, ProcessContext context) {
		super(process, context);		
	} 
	
	public String getTaskID()
	{
		if( runManager != null )
		{
			return runManager.getTaskId();
		}
		return "";
	}
	
	public RunningContext getRunningContext()
	{		
		return runManager;
	}
	
	public void setRunningContext(RunningContext runcontext)
	{
		this.runManager = runcontext;
	}
}
