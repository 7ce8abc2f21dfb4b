/*
 * Builds the process model object from the root element's attributes. It also collects the
 * prefixed attributes into the namespace map that the element factory later uses to resolve
 * qualified names.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import java.util.Hashtable;
import java.util.Map;

import org.xml.sax.Attributes;

public class GeoProcessImplFactory extends GeoAbstractObjectCreationFactory
{
    public Object createObject(Attributes attributes) throws Exception
    {
        String name = attributes.getValue("name");
        String targetNamespace = attributes.getValue("targetNamespace");
        String queryLanguage = attributes.getValue("queryLanguage");
        String expressionLanguage = attributes.getValue("expressionLanguage");
        String suppressJoinFailure = attributes.getValue("suppressJoinFailure");
        String enableInstanceCompensation = attributes.getValue("enableInstanceCompensation");
        String abstractProcess = attributes.getValue("abstractProcess");
        String xmlns = attributes.getValue("xmlns");

        Map nameSpaces = new Hashtable();

        // Maps each prefixed attribute's local part (after the prefix) to its value
        for (int index = 0; index < attributes.getLength(); index++)
        {
            // The key is the text after the first colon, so an attribute with qualified name
            // xmlns:tns and value V adds tns to V. Any prefixed attribute is collected, not only
            // namespace declarations. Names without a colon are skipped.
            String qname = attributes.getQName(index);
            int ind = qname.indexOf(":");
            if (ind != -1)
            {
                nameSpaces.put(qname.substring(ind + 1), attributes.getValue(index));
            }
        }
        
        return getElementFactory().createProcess(name, targetNamespace, queryLanguage, expressionLanguage,
                suppressJoinFailure, enableInstanceCompensation, abstractProcess, xmlns, nameSpaces);
    }
}
