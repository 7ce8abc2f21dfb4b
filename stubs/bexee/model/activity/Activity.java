/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;

public interface Activity {
	String getName();

	void accept(ProcessController controller, ProcessInstance instance) throws Exception;
}
