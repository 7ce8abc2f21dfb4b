/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.process.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.activity.Activity;
import bexee.model.elements.PartnerLinks;
import bexee.model.elements.Variables;
import bexee.model.process.Process;

/**
 * The constructor keeps only the name and namespace; nothing sets the partner links, so
 * getPartnerLinks returns null.
 */
public class ProcessImpl implements Process {
	private String name;
	private String targetNamespace;
	private Variables variables;
	private PartnerLinks partnerLinks;
	private Activity activity;

	public ProcessImpl(String name, String targetNamespace, String queryLanguage, String expressionLanguage,
			String suppressJoinFailure, String enableInstanceCompensation) {
		this.name = name;
		this.targetNamespace = targetNamespace;
	}

	public void setVariables(Variables variables) {
		this.variables = variables;
	}

	public Variables getVariables() {
		return variables;
	}

	public PartnerLinks getPartnerLinks() {
		return partnerLinks;
	}

	public void activity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void accept(ProcessController controller, ProcessInstance instance) throws Exception {
		controller.process(this, instance);
	}
}
