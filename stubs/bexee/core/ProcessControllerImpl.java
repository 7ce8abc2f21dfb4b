/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

import bexee.model.activity.Activity;
import bexee.model.activity.Flow;
import bexee.model.activity.Sequence;

import java.util.List;

/**
 * Runs the structured activities: a sequence runs its activities in order, a
 * flow runs all of its activities, one after another.
 */
public abstract class ProcessControllerImpl implements ProcessController {

	public void process(Sequence sequence, ProcessInstance instance) throws Exception {
		runAll(sequence.getActivities(), instance);
	}

	public void process(Flow flow, ProcessInstance instance) throws Exception {
		runAll(flow.getActivities(), instance);
	}

	private void runAll(List activities, ProcessInstance instance) throws Exception {
		for (Object activity : activities) {
			((Activity) activity).accept(this, instance);
		}
	}
}
