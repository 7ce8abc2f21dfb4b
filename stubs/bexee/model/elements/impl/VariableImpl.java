/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;
import bexee.model.elements.Variable;

import javax.xml.namespace.QName;

/**
 * Stores set values, with only the name readable; accept calls controller.process with itself.
 */
public class VariableImpl implements Variable {
	private String name;
	private QName messageType;
	private QName type;
	private QName element;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMessageType(QName messageType) {
		this.messageType = messageType;
	}

	public void setType(QName type) {
		this.type = type;
	}

	public void setElement(QName element) {
		this.element = element;
	}

	public void accept(ProcessController controller, ProcessInstance instance) throws Exception {
		controller.process(this, instance);
	}
}
