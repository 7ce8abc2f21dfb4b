/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;

import java.util.List;

public interface Variables {
	List getVariables();

	void accept(ProcessController controller, ProcessInstance instance) throws Exception;
}
