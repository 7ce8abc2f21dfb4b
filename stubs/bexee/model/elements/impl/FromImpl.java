/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.model.elements.From;
import bexee.model.elements.PartnerLink;
import bexee.model.elements.Variable;

import javax.xml.namespace.QName;

/**
 * Keeps the values set on it; only the variable and part can be read back.
 */
public class FromImpl implements From {
	private Variable variable;
	private String part;
	private QName property;
	private PartnerLink partnerLink;
	private RolesImpl endpointReference;
	private String expression;
	private boolean opaque;

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	public Variable getVariable() {
		return variable;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getPart() {
		return part;
	}

	public void setProperty(QName property) {
		this.property = property;
	}

	public void setPartnerLink(PartnerLink partnerLink) {
		this.partnerLink = partnerLink;
	}

	public void setEndpointReference(RolesImpl endpointReference) {
		this.endpointReference = endpointReference;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}
}
