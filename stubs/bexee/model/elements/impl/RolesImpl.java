/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

/**
 * The role (myRole or partnerRole) that an endpoint reference names.
 */
public class RolesImpl {
	private String role;

	public RolesImpl(String role) {
		this.role = role;
	}
}
