/*
 * Builds the model object for each parsed BPEL element and keeps per-process registries, so that
 * later elements can refer to earlier ones by name. The process element fills the namespace prefix
 * map. Variable and partner link elements register themselves by name, and invoke and from
 * elements look those names up. Qualified names are resolved against the prefix map. Lookups
 * happen when an object is created, so a name used before its declaration has been parsed resolves
 * to null.
 */
package com.torrerio.geoprocessor.executeengine.xmltobpel;

import bexee.model.StandardAttributes;
import bexee.model.activity.Assign;
import bexee.model.elements.From;
import bexee.model.elements.PartnerLink;
import bexee.model.elements.Variable;
import bexee.model.elements.impl.FromImpl;
import bexee.model.elements.impl.PartnerLinkImpl;
import bexee.model.elements.impl.RolesImpl;
import bexee.model.process.BPELProcess;
import bexee.model.process.impl.ProcessImpl;
import bexee.model.xmltobpel.BPELElementFactory;
import bexee.util.BooleanUtils;
import bexee.util.StringUtils;

import com.torrerio.geoprocessor.executeengine.activity.GeoInvoke;
import com.torrerio.geoprocessor.executeengine.activity.impl.GeoAssignImpl;
import com.torrerio.geoprocessor.executeengine.activity.impl.GeoInvokeImpl;
import com.torrerio.geoprocessor.executeengine.elements.GeoVariable;
import com.torrerio.geoprocessor.executeengine.elements.Input;
import com.torrerio.geoprocessor.executeengine.elements.impl.GeoVariableImpl;
import com.torrerio.geoprocessor.executeengine.elements.impl.InputImpl;

import java.util.Hashtable;
import java.util.Map;

import javax.xml.namespace.QName;

public class GeoBPELElementFactory extends BPELElementFactory
{
    /**
     * Keyed by the BPELProcess object, so each document being parsed gets its own factory and
     * registries.
     */
    private static Map instances = new Hashtable();

    /**
     * Prefix to namespace URI; it starts empty until createProcess replaces it.
     */
    private Map nameSpaces = new Hashtable();

    /**
     * Name to Variable; a later variable with the same name replaces the earlier entry.
     */
    private Map variables = new Hashtable();

    private Map partnerLinks = new Hashtable();

    public static GeoBPELElementFactory getInstance(BPELProcess process)
    {
        // The first call for a process creates and stores a factory, and every later call with
        // that process returns the same one.
        if (instances.get(process) == null)
        {
            GeoBPELElementFactory elementFactory = new GeoBPELElementFactory();
            instances.put(process, elementFactory);
        }
        return ((GeoBPELElementFactory) instances.get(process));
    }

    public bexee.model.process.Process createProcess(String name, String targetNamespace, String queryLanguage,
            String expressionLanguage, String suppressJoinFailure, String enableInstanceCompensation,
            String abstractProcess, String xmlns, Map nameSpaces)
    {
        ProcessImpl process = new ProcessImpl(name, targetNamespace, queryLanguage, expressionLanguage,
                suppressJoinFailure, enableInstanceCompensation);

        // Replaces the whole map rather than merging into it.
        if (nameSpaces != null)
        {
            this.nameSpaces = nameSpaces;
        }
        return process;
    }

    public Input createInput(String name, String type, String value, String caption)
    {
        Input input = new InputImpl();

        input.setName(name);
        input.setCaption(caption);
        input.setType(type);
        input.setValue(value);

        return input;
    }

    public Variable createVariable(String name, String messageType, String type, String element)
    {
        GeoVariable variable = new GeoVariableImpl();

        variable.setName(name);
        variable.setMessageType(expandToQName(messageType));
        variable.setType(expandToQName(type));
        variable.setElement(expandToQName(element));

        // Hashtable rejects a null key, so a variable element needs a name attribute.
        this.variables.put(name, variable);
        
        return variable;
    }

    public Object createInvoke(StandardAttributes standardAttributes, String partnerLink, String portType,
            String operation, String inputVariable, String outputVariable, String id, String caption)
    {
        // The partner link and both variables must already be registered here, or they come back
        // null.
        PartnerLink theLink = retrievePartnerLink(partnerLink);
        QName thePortType = expandToQName(portType);
        Variable theInputVariable = retrieveVariable(inputVariable);
        Variable theOutputVariable = retrieveVariable(outputVariable);

        GeoInvoke invoke = new GeoInvokeImpl(standardAttributes, theLink, thePortType, operation,
                theInputVariable, theOutputVariable);

        invoke.setCaption(caption);
        // "3" becomes 3, but a missing or non-numeric id throws NumberFormatException.
        invoke.setID(Integer.parseInt(id));

        return invoke;
    }

    public PartnerLink createPartnerLink(String name, String partnerLinkType, String myRole, String partnerRole)
    {
        PartnerLink partnerLink = new PartnerLinkImpl();
        partnerLink.setName(name);
        partnerLink.setPartnerLinkType(expandToQName(partnerLinkType));
        partnerLink.setMyRole(myRole);
        partnerLink.setPartnerRole(partnerRole);
        partnerLinks.put(name, partnerLink);
        return partnerLink;
    }

    public From createFrom(String variable, String part, String property, String partnerLink,
            String endpointReference, String expression, String opaque)
    {
        From from = new FromImpl();
        from.setVariable(retrieveVariable(variable));
        from.setPart(part);
        from.setProperty(expandToQName(property));
        from.setPartnerLink(retrievePartnerLink(partnerLink));
        from.setEndpointReference(new RolesImpl(endpointReference));
        from.setExpression(expression);
        from.setOpaque(BooleanUtils.yesNoToBoolean(opaque));
        return from;
    }

    /**
     * A null or empty name returns null without touching the map, and an unknown name also gives
     * null.
     */
    public PartnerLink retrievePartnerLink(String name)
    {
        if (StringUtils.isNullOrEmpty(name))
        {
            return null;
        }
        else
        {
            return (PartnerLink) partnerLinks.get(name);
        }
    }

    public Variable retrieveVariable(String name)
    {
        if (StringUtils.isNullOrEmpty(name))
        {
            return null;
        }
        else
        {
            return (Variable) variables.get(name);
        }
    }
    
    public Assign createAssign(StandardAttributes standardAttributes)
    {        
        return new GeoAssignImpl(standardAttributes);
    }
    
    // Resolves "prefix:localName" against the namespaces collected from the process element
    private QName expandToQName(String qualifiedName)
    {
        // An absent attribute arrives as null and leaves the matching property null.
        if (qualifiedName == null)
        {
            return null;
        }
        // Element 0 is the prefix key and element 1 the local part; if element 0 is tns and
        // nameSpaces maps tns to V, the QName has namespace V.
        String qnameArray[] = StringUtils.split(qualifiedName);
        
        String namespaceURI;
        // An unknown prefix falls back to an empty namespace URI instead of failing.
        if (nameSpaces.get(qnameArray[0]) == null)
        {
            namespaceURI = "";
        }
        else
        {
            namespaceURI = (String) nameSpaces.get(qnameArray[0]);
        }
        
        return new QName(namespaceURI,qnameArray[1]);
    }
}
