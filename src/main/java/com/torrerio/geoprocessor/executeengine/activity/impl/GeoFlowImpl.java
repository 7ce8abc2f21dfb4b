package com.torrerio.geoprocessor.executeengine.activity.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.BPELElementVisitor;
import bexee.model.StandardAttributes;
import bexee.model.activity.Activity;
import bexee.model.activity.Flow;
import bexee.model.elements.Links;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow whose children are kept in a list in insertion order. Links are optional and stay null
 * until set.
 */
public class GeoFlowImpl extends GeoAbstractActivity
		implements
		Flow
{

	private Links links = null;

	private List activities = null;

	/**
	 * Constructs a Flow activity implementation.
	 */
	public GeoFlowImpl()
	{
		// Null attributes are passed up to the parent unchanged.
		this(null);
	}

	/**
	 * Constructs a Flow activity implementation. Sets the attributes.
	 */
	public GeoFlowImpl(StandardAttributes theAttributes)
	{
		super(theAttributes);
		init();
	}

	private void init()
	{
		// The list starts empty, so adds work without a prior setActivities call.
		this.activities = new ArrayList();
	}

	/**
	 * Adds the next activity to this Flow's list of activities.
	 * 
	 * @param theActivity
	 *            The activity to add to the Flow activity.
	 */
	public void activity(Activity theActivity)
	{
		this.addActivity(theActivity);
	}

	/**
	 * Adds the next activity to this Flow's list of activities that will be
	 * completed.
	 * 
	 * @param theActivity
	 *            The activity to add to the Flow activity.
	 */
	public void addActivity(Activity theActivity)
	{
		this.activities.add(theActivity);
	}

	/**
	 * Inserts the next activity at a specific index in this Flow's list of
	 * activities.
	 * 
	 * @param theIndex
	 *            The index at which the activity is to be inserted
	 * @param theActivity
	 *            The contained activity.
	 */
	public void addActivity(int theIndex, Activity theActivity)
	{
		// The index must be from 0 to the current size, or List.add throws
		// IndexOutOfBoundsException.
		this.activities.add(theIndex, theActivity);
	}

	/**
	 * Gets the activities in the Flow activity.
	 * 
	 * @return The list of activities.
	 */
	public List getActivities()
	{
		// This returns the list itself, so callers' changes show up in this flow.
		return this.activities;
	}

	/**
	 * Sets the activities on this Flow activity.
	 * 
	 * @param theActivities
	 *            The activities.
	 */
	public void setActivities(List theActivities)
	{
		// The given list is kept by reference. A null list makes later adds throw, while
		// getInvokeActivities treats it as empty.
		this.activities = theActivities;
	}

	/**
	 * Sets the links of this Flow.
	 * 
	 * @param theLinks
	 *            The Links of the Flow activity.
	 */
	public void setLinks(Links theLinks)
	{
		this.links = theLinks;
	}

	/**
	 * Gets the links associated with this Flow.
	 */
	public Links getLinks()
	{
		return this.links;
	}

	public void accept(ProcessController pc, ProcessInstance pi)
			throws Exception
	{
		pc.process(this, pi);

	}

	public void accept(BPELElementVisitor bev)
	{
		bev.visit(this);

	}

}
