/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements;

import bexee.model.elements.impl.RolesImpl;

import javax.xml.namespace.QName;

public interface From {
	void setVariable(Variable variable);

	Variable getVariable();

	void setPart(String part);

	String getPart();

	void setProperty(QName property);

	void setPartnerLink(PartnerLink partnerLink);

	void setEndpointReference(RolesImpl endpointReference);

	void setExpression(String expression);

	void setOpaque(boolean opaque);
}
