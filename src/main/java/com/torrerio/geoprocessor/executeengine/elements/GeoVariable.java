/*
 * Variable made of Input parts, which can be rendered as XML or as an argument array.
 */
package com.torrerio.geoprocessor.executeengine.elements;

import bexee.model.elements.Variable;

import java.util.Vector;

public interface GeoVariable extends Variable {
	void addInput(Input input);
	String toXml();
	Object[] toArray();
	Vector<Input> getInputs();
}
