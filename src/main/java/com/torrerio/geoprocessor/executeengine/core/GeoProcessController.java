/*
 * Controller contract that adds a process method for Input elements to the base process
 * controller.
 */
package com.torrerio.geoprocessor.executeengine.core;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;

import com.torrerio.geoprocessor.executeengine.elements.Input;

public interface GeoProcessController extends ProcessController{
	public void process(Input scope, ProcessInstance process) throws Exception;
}
