/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.xmltobpel;

import bexee.model.elements.To;
import bexee.model.elements.Variable;
import bexee.model.elements.impl.ToImpl;

public abstract class BPELElementFactory {

	public abstract Variable retrieveVariable(String name);

	public To createTo(String variable, String part, String property, String partnerLink) {
		return new ToImpl(retrieveVariable(variable), part);
	}
}
