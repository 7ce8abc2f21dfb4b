/*
 * Base for the digester creation factories. Its own createObject returns null, so each element
 * subclass overrides it.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import bexee.model.process.BPELProcess;
import bexee.model.xmltobpel.AbstractObjectCreationFactory;

import org.xml.sax.Attributes;

public class GeoAbstractObjectCreationFactory extends AbstractObjectCreationFactory
{

	public Object createObject(Attributes attributes) throws Exception
	{
		return null;
	}

	protected GeoBPELElementFactory getElementFactory()
	{
		// The digester root must be the BPELProcess being built, because it is the key that
		// selects the element factory.
		return GeoBPELElementFactory.getInstance((BPELProcess) getDigester().getRoot());
	}
}
