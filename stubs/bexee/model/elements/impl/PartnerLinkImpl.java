/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.model.elements.PartnerLink;

import javax.xml.namespace.QName;

public class PartnerLinkImpl implements PartnerLink {
	private String name;
	private QName partnerLinkType;
	private String myRole;
	private String partnerRole;

	public void setName(String name) {
		this.name = name;
	}

	public void setPartnerLinkType(QName partnerLinkType) {
		this.partnerLinkType = partnerLinkType;
	}

	public QName getPartnerLinkType() {
		return partnerLinkType;
	}

	public void setMyRole(String myRole) {
		this.myRole = myRole;
	}

	public void setPartnerRole(String partnerRole) {
		this.partnerRole = partnerRole;
	}
}
