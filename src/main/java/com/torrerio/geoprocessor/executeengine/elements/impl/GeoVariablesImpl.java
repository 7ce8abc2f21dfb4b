/*
 * Keeps a list of process variables and takes part in two traversals of the model: execution,
 * where it hands itself and the instance to a process controller, and visiting, where it hands
 * itself to an element visitor.
 */
package com.torrerio.geoprocessor.executeengine.elements.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.BPELElementVisitor;
import bexee.model.elements.impl.VariablesImpl;

import com.torrerio.geoprocessor.executeengine.elements.GeoVariable;

import java.util.ArrayList;
import java.util.List;

public class GeoVariablesImpl extends VariablesImpl
{
	/**
	 * Raw list filled by addVariable; getVariables returns this same list rather than a copy, so
	 * callers share its contents.
	 */
	private List variables = new ArrayList();

	public void addVariable(GeoVariable var)
	{
		variables.add(var);
	}

	public List getVariables()
	{
		return variables;
	}
	
	public void accept(ProcessController processor, ProcessInstance instance) throws Exception
	{
		processor.process(this, instance);
	}

	public void accept(BPELElementVisitor visitor)
	{
		visitor.visit(this);
	}
}
