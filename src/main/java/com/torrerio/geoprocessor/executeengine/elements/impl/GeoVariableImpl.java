/*
 * Holds an ordered list of Input entries, added one at a time, and renders them either as an array
 * of their object values or as an XML fragment with one element per entry.
 */
package com.torrerio.geoprocessor.executeengine.elements.impl;

import bexee.model.elements.impl.VariableImpl;

import com.torrerio.geoprocessor.common.Utility;
import com.torrerio.geoprocessor.executeengine.elements.GeoVariable;
import com.torrerio.geoprocessor.executeengine.elements.Input;

import java.util.Vector;

public class GeoVariableImpl extends VariableImpl implements GeoVariable
{
	/**
	 * Entries keep their insertion order, and both toArray and toXml read them in that order.
	 */
	private Vector<Input> inputs = new Vector<Input>();

	public void addInput(Input input)
	{
		inputs.add(input);
	}

	public Vector<Input> getInputs()
	{
		return inputs;
	}

	public Object[] toArray()
	{
		// Position i of the result holds the object value of the i-th input, so an empty list
		// gives a zero-length array.
		Object[] temp = new Object[inputs.size()];

		for (int i = 0; i != inputs.size(); i++)
		{
			temp[i] = inputs.get(i).getObjValue();
		}

		return temp;
	}

	public String toXml()
	{
		String xml = "<process>";

		for (int i = 0; i < inputs.size(); i++)
		{
			Input in = inputs.get(i);
			// Each attribute value goes through escapeXml before it is placed inside the quotes;
			// with no inputs the loop adds nothing and the result is just the empty process
			// element.
			xml += "<input name=\"" + Utility.escapeXml(in.getName()) + "\" type=\"" + Utility.escapeXml(in.getType()) + "\""
					+ " caption=\"" + Utility.escapeXml(in.getCaption()) + "\" value=\"" + Utility.escapeXml(in.getValue()) + "\"/>";
		}

		xml += "</process>";
		return xml;
	}
}
