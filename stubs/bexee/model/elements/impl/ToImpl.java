/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.model.elements.To;
import bexee.model.elements.Variable;

public class ToImpl implements To {
	private Variable variable;
	private String part;

	public ToImpl(Variable variable, String part) {
		this.variable = variable;
		this.part = part;
	}

	public Variable getVariable() {
		return variable;
	}

	public String getPart() {
		return part;
	}
}
