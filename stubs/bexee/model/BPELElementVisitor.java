/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model;

import bexee.model.activity.Assign;
import bexee.model.activity.Flow;
import bexee.model.activity.Invoke;
import bexee.model.activity.Sequence;
import bexee.model.elements.Variables;

public interface BPELElementVisitor {
	void visit(Variables variables);

	void visit(Sequence sequence);

	void visit(Flow flow);

	void visit(Invoke invoke);

	void visit(Assign assign);
}
