/*
 * BPEL element for one named, typed input, with string value, object value, default value and
 * caption.
 */
package com.torrerio.geoprocessor.executeengine.elements;

import bexee.model.BPELElement;

public interface Input extends BPELElement {
	void setName(String name);
	String getName();
	void setType(String type);
	String getType();
	void setValue(String value);
	String getValue();
	Object getObjValue();
	void setDefaultValue(String value);
	String getDefaultValue();
	void setCaption(String value);
	String getCaption();
}
