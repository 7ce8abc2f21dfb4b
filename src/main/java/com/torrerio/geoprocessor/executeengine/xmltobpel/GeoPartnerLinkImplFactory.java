/*
 * Creates a partner link from the element's attributes; the element factory registers it by name,
 * so invoke and from elements parsed later can find it.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoPartnerLinkImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        String name = attributes.getValue("name");
        String partnerLinkType = attributes.getValue("partnerLinkType");
        String myRole = attributes.getValue("myRole");
        String partnerRole = attributes.getValue("partnerRole");

        return getElementFactory().createPartnerLink(name, partnerLinkType, myRole, partnerRole);
    }
}
