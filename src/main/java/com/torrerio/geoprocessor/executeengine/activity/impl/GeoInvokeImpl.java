/*
 * Holds one invoke step of a BPEL process: the partner link, port type, operation and input and
 * output variables fixed at construction, plus an id and caption set afterwards. The two accept
 * methods hand the step back to the caller, one to a ProcessController for execution within a
 * ProcessInstance, the other to a BPELElementVisitor.
 */
package com.torrerio.geoprocessor.executeengine.activity.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.BPELElementVisitor;
import bexee.model.StandardAttributes;
import bexee.model.elements.PartnerLink;
import bexee.model.elements.Variable;

import com.torrerio.geoprocessor.executeengine.activity.GeoInvoke;

import javax.xml.namespace.QName;

public class GeoInvokeImpl extends GeoAbstractActivity
 implements
GeoInvoke
{
	private PartnerLink partnerLink = null;
	private QName portType = null;
	private String operation = null;
	private Variable inputVariable = null;
	private Variable outputVariable = null;
	/**
	 * Stays 0, and caption stays null, until setID and setCaption are called; the constructor sets
	 * neither.
	 */
	private int id;
	private String caption;
	
	public GeoInvokeImpl(StandardAttributes attributes, PartnerLink partnerLink, QName portType, String operation,
			Variable inputVariable, Variable outputVariable) {
		super(attributes);
		this.partnerLink = partnerLink;
		this.portType = portType;
		this.operation = operation;
		this.inputVariable = inputVariable;
		this.outputVariable = outputVariable;
	}
	
	public PartnerLink getPartnerLink()
	{
		return this.partnerLink;
	}
	
	public Variable getInputVariable()
	{
		return this.inputVariable;
	}
	
	public Variable getOutputVariable()
	{
		return this.outputVariable;
	}
	
	public int getID()
	{
		return this.id;
	}
	
	public void setID(int id)
	{
		this.id = id;
	}
	
	public String getCaption()
	{
		return this.caption;
	}
	
	public void setCaption(String caption)
	{
		this.caption = caption;
	}
	
	public void accept(ProcessController pc,ProcessInstance pi) throws Exception
	{
		// Exceptions from processing propagate to the caller unchanged.
		pc.process(this,pi);
	}
	public void accept(BPELElementVisitor bev)
	{
		bev.visit(this);
	}
}
