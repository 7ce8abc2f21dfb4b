/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

import bexee.model.activity.Assign;
import bexee.model.activity.Flow;
import bexee.model.activity.Invoke;
import bexee.model.activity.Sequence;
import bexee.model.elements.Variable;
import bexee.model.elements.Variables;
import bexee.model.process.Process;

public interface ProcessController {
	void process(Process process, ProcessInstance instance) throws Exception;

	void process(Variables variables, ProcessInstance instance) throws Exception;

	void process(Variable variable, ProcessInstance instance) throws Exception;

	void process(Sequence sequence, ProcessInstance instance) throws Exception;

	void process(Flow flow, ProcessInstance instance) throws Exception;

	void process(Invoke invoke, ProcessInstance instance) throws Exception;

	void process(Assign assign, ProcessInstance instance) throws Exception;
}
