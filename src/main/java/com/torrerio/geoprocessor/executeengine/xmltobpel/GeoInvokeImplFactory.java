/*
 * Builds an invoke activity from the element's standard attributes plus its partner link, port
 * type, operation, input and output variable, caption and id attributes.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoInvokeImplFactory extends GeoAbstractObjectCreationFactory
{
    private static final String CAPTION = "caption";

    private static final String ID = "id";

    public Object createObject(Attributes attributes) throws Exception
    {
        String partnerLink = attributes.getValue("partnerLink");
        String portType = attributes.getValue("portType");
        String operation = attributes.getValue("operation");
        String inputVariable = attributes.getValue("inputVariable");
        String outputVariable = attributes.getValue("outputVariable");

        String caption = attributes.getValue(CAPTION);
        // Passed on as text; the element factory parses it as an int, so this attribute must be
        // present and numeric.
        String id = attributes.getValue(ID);

        return getElementFactory().createInvoke(getStandardAttributes(attributes), partnerLink, portType, operation,
                inputVariable, outputVariable, id, caption);
    }
}
