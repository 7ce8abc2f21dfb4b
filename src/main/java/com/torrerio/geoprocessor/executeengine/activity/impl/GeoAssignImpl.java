/*
 * Assign activity holding a single Copy element. It hands itself to a ProcessController with the
 * instance for execution, or to a BPELElementVisitor for visiting.
 */
package com.torrerio.geoprocessor.executeengine.activity.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.BPELElementVisitor;
import bexee.model.StandardAttributes;
import bexee.model.activity.Assign;
import bexee.model.elements.Copy;

public class GeoAssignImpl extends GeoAbstractActivity
 implements
Assign
{
	/**
	 * Stays null until setCopy is called. The inherited getInvokeActivities returns null for this
	 * class.
	 */
	private Copy copy = null;
	
	public GeoAssignImpl(StandardAttributes attributes) {
		super(attributes);
	}
	
	public void setCopy(Copy copy)
	{
		this.copy =copy;
	}
	
	public Copy getCopy()
	{
		return this.copy;
	}
	
	public void accept(ProcessController pc,ProcessInstance pi) throws Exception
	{
		pc.process(this,pi);
	}
	public void accept(BPELElementVisitor bev)
	{
		bev.visit(this);
	}
}
