/*
 * Builds an assign activity from the element's standard attributes alone, using the per-process
 * element factory.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import org.xml.sax.Attributes;

public class GeoAssignImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        return getElementFactory().createAssign(getStandardAttributes(attributes));
    }
}
