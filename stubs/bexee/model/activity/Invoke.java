/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import bexee.model.elements.PartnerLink;
import bexee.model.elements.Variable;

public interface Invoke extends Activity {
	PartnerLink getPartnerLink();

	Variable getInputVariable();

	Variable getOutputVariable();
}
