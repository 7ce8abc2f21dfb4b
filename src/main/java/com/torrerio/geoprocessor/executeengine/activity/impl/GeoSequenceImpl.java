/*
 * Sequence activity that keeps its children in a list in insertion order. It passes itself to a
 * controller or visitor so that each can handle a sequence its own way.
 */
package com.torrerio.geoprocessor.executeengine.activity.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.BPELElementVisitor;
import bexee.model.StandardAttributes;
import bexee.model.activity.Activity;
import bexee.model.activity.Sequence;

import java.util.ArrayList;
import java.util.List;

public class GeoSequenceImpl extends GeoAbstractActivity
		implements
		Sequence
{
	private List activities = null;
	
	
	public GeoSequenceImpl()
	{
		this(null);
	}
	
	public GeoSequenceImpl(StandardAttributes theAttributes)
	{
		super(theAttributes);
		// Both constructors pass through here, so every instance starts with an empty list.
		init();
	}
	
	private void init()
	{
		activities = new ArrayList();
	}
	@Override
	public void activity(Activity theActivity)
	{
		this.addActivity(theActivity);
		
	}

	@Override
	public void addActivity(Activity theActivity)
	{
		activities.add(theActivity);		
	}

	@Override
	public void addActivity(int theIndex, Activity theActivity)
	{
		// The index must lie between 0 and the current size, or the list throws
		// IndexOutOfBoundsException.
		activities.add(theIndex,theActivity);
	}
	
	/**
	 * Replaces the list with the caller's own list. A null list makes later add calls throw
	 * NullPointerException, while getInvokeActivities tolerates it.
	 */
	public void setActivities(List activities)
	{
		this.activities = activities;
	}

	@Override
	public List getActivities()
	{		
		return activities;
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
