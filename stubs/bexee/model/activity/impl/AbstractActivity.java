/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity.impl;

import bexee.model.StandardAttributes;
import bexee.model.activity.Activity;

public abstract class AbstractActivity implements Activity {
	private StandardAttributes attributes;

	public AbstractActivity(StandardAttributes attributes) {
		this.attributes = attributes;
	}

	public String getName() {
		return attributes == null ? null : attributes.getName();
	}
}
