/*
 * Creates a variable from the element's name and type attributes. The element factory registers it
 * by name, so this element must come before any invoke or from that uses it.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoVariableImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        String name = attributes.getValue("name");
        String messageType = attributes.getValue("messageType");
        String type = attributes.getValue("type");
        String element = attributes.getValue("element");

        return getElementFactory().createVariable(name, messageType, type, element);
    }
}
