/*
 * Process instance that carries the RunningContext the controller uses for child contexts, tasks
 * and status. The context is null until setRunningContext is called.
 */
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
	private RunningContext runningContext = null;
	public GeoProcessInstance(BPELProcess process, ProcessContext context) {
		super(process, context);		
	} 
	
	public String getTaskID()
	{
		// With no running context set, the task ID is an empty string.
		if( runningContext != null )
		{
			return runningContext.getTaskId();
		}
		return "";
	}
	
	public RunningContext getRunningContext()
	{		
		return runningContext;
	}
	
	public void setRunningContext(RunningContext runcontext)
	{
		this.runningContext = runcontext;
	}
}
