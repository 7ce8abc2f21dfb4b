/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements;

import bexee.model.activity.Activity;
import bexee.model.expression.BooleanExpression;

public interface BpelCase {
	BooleanExpression getBooleanExpression();

	Activity getCaseActivity();
}
