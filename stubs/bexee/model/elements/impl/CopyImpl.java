/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.model.elements.Copy;
import bexee.model.elements.From;
import bexee.model.elements.To;

public class CopyImpl implements Copy {
	private From from;
	private To to;

	public void setFrom(From from) {
		this.from = from;
	}

	public From getFrom() {
		return from;
	}

	public void setTo(To to) {
		this.to = to;
	}

	public To getTo() {
		return to;
	}
}
