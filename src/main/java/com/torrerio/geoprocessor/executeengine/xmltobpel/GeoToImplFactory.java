/*
 * Reads a to element's variable, part, partnerLink and property attributes and hands them to the
 * element factory's createTo, with property placed before partnerLink in that call.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoToImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        String variable = attributes.getValue("variable");
        String part = attributes.getValue("part");
        String partnerLink = attributes.getValue("partnerLink");
        String property = attributes.getValue("property");

        return getElementFactory().createTo(variable, part, property, partnerLink);
    }
}
