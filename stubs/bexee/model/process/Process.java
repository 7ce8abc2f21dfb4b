/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.process;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.activity.Activity;
import bexee.model.elements.PartnerLinks;
import bexee.model.elements.Variables;

public interface Process {
	Variables getVariables();

	PartnerLinks getPartnerLinks();

	Activity getActivity();

	void accept(ProcessController controller, ProcessInstance instance) throws Exception;
}
