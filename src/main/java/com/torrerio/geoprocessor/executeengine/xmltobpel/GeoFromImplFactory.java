/*
 * Reads the attributes of a from element, null where absent, and passes them to the element
 * factory, which resolves the variable and partner link names against what is already registered.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoFromImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        String variable = attributes.getValue("variable");
        String part = attributes.getValue("part");
        String property = attributes.getValue("property");
        String partnerLink = attributes.getValue("partnerLink");
        String endpointReference = attributes.getValue("endpointReference");
        String expression = attributes.getValue("expression");
        String opaque = attributes.getValue("opaque");

        return getElementFactory().createFrom(variable, part, property, partnerLink, endpointReference, expression,
                opaque);
    }
}
