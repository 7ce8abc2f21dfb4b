/*
 * Turns an input element's name, type, value and caption attributes into an Input object, passing
 * any absent attribute on as null.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class InputImplFactory extends GeoAbstractObjectCreationFactory
{

	private static final String VALUE = "value";

	private static final String CAPTION = "caption";

	public Object createObject(Attributes attributes) throws Exception
	{
		String name = attributes.getValue("name");
		String type = attributes.getValue("type");
		String value = attributes.getValue(VALUE);
		String caption = attributes.getValue(CAPTION);

		return getElementFactory().createInput(name, type, value, caption);
	}
}
