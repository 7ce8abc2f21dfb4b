/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

public class BexeeMessage {
	private String service;

	public void setService(String service) {
		this.service = service;
	}
}
