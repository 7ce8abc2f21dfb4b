/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.xmltobpel;

import bexee.model.AttributeNames;
import bexee.model.StandardAttributes;

import org.xml.sax.Attributes;

public abstract class AbstractObjectCreationFactory extends org.apache.commons.digester.AbstractObjectCreationFactory {

	protected StandardAttributes getStandardAttributes(Attributes attributes) {
		return new StandardAttributes(attributes.getValue(AttributeNames.NAME));
	}
}
