/*
 * Attribute names added on top of the base BPEL attribute name constants.
 */
package com.torrerio.geoprocessor.executeengine.model;

import bexee.model.AttributeNames;

public interface GeoAttributeNames extends AttributeNames
{
	String VALUE = "value";
	String CAPTION = "caption";
	String DEFAULT_VALUE = "defaultValue";
	String ID = "id";
}
