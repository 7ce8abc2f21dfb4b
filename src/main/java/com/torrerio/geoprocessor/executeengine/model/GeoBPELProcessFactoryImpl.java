package com.torrerio.geoprocessor.executeengine.model;

import bexee.model.BPELProcessFactoryImpl;

import java.net.URL;

public class GeoBPELProcessFactoryImpl extends BPELProcessFactoryImpl
{

	/**
	 * The name of the BPEL rules file.
	 */
	private static final String BPEL_RULES = "com/torrerio/geoprocessor/executeengine/model/bpel-rules.xml";

	/**
	 * Returns the URL of the BPEL rules file.
	 */
	public URL getRulesURL()
	{
		return this.getClass().getClassLoader().getResource(BPEL_RULES);
	}
}
