/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements;

import javax.xml.namespace.QName;

public interface PartnerLink {
	void setName(String name);

	void setPartnerLinkType(QName partnerLinkType);

	QName getPartnerLinkType();

	void setMyRole(String myRole);

	void setPartnerRole(String partnerRole);
}
