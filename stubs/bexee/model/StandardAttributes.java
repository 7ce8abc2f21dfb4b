/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model;

/**
 * The attributes that every activity has.
 */
public class StandardAttributes {
	private String name;

	public StandardAttributes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
