/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements;

import bexee.core.ProcessController;
import bexee.core.ProcessInstance;

import javax.xml.namespace.QName;

public interface Variable {
	void setName(String name);

	String getName();

	void setMessageType(QName messageType);

	void setType(QName type);

	void setElement(QName element);

	void accept(ProcessController controller, ProcessInstance instance) throws Exception;
}
