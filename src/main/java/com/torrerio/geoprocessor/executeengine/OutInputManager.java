/*
 * Parses an XML string of outer inputs with Commons Digester into Input objects keyed by name.
 * Load then copies each value into a GeoProcessContext as a variable part. getInput finds nothing
 * until Load has run.
 */
package com.torrerio.geoprocessor.executeengine;

import bexee.core.ProcessContext;

import com.torrerio.geoprocessor.executeengine.core.GeoProcessContext;
import com.torrerio.geoprocessor.executeengine.elements.Input;
import com.torrerio.geoprocessor.executeengine.elements.impl.InputImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.digester.Digester;
import org.xml.sax.SAXException;

public class OutInputManager
{
	public OutInputManager(String xmlInput)
	{
		this.xmlInput = xmlInput;
	}
	
	String xmlInput ="";
	Map<String,Input> inputs = new HashMap<String,Input>();
	
	
	public static String Separator = "@";
	
	/**
	 * addInput stores under the bare name, so a hit needs a stored name that already contains the
	 * separator; for example, the name "a@b" is found by getInput("a", "b").
	 */
	public Input getInput(String inputName,String workName)
	{
		//外部输入以“部分@变量”为名存放
		return inputs.get(inputName+Separator+workName);
	}
	
	//加载外部输入参数
	public void Load(ProcessContext context) throws UnsupportedEncodingException
	{
		byte[] aBuf = xmlInput.getBytes("utf-8");
		ByteArrayInputStream fStream = new ByteArrayInputStream(aBuf);
		
		Digester digester = new Digester();
		// With the manager as the stack root, the addSetNext rule calls addInput on it for each
		// parsed process/input element.
		digester.push(this);
		digester.setValidating(false);
		
		
		digester.addObjectCreate("process/input",InputImpl.class);
		digester.addSetProperties("process/input");
		digester.addBeanPropertySetter("process/input/name","name");
		digester.addBeanPropertySetter("process/input/type","type");
		digester.addBeanPropertySetter("process/input/caption","caption");
		digester.addBeanPropertySetter("process/input/value","value");
		digester.addSetNext("process/input","addInput");
		
		
		// A context that is not a GeoProcessContext throws ClassCastException here, before the
		// null check.
		GeoProcessContext geoContext = (GeoProcessContext)context;
		
		try
		{
			// Parse errors are only printed; inputs read before the failure stay in the map and
			// are still applied.
			digester.parse(fStream);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		if(context !=null )
		{
			// Keys come from a HashMap, so the order in which parts are set is not defined.
			String[] keys = inputs.keySet().toArray(new String[0]);
			for(int i = 0;i<keys.length;i++)
			{
				Input t = inputs.get(keys[i]);
				geoContext.setVariablePart(t.getName(), t.getValue());
			}
		}
		
	}
	
	public void addInput(Input input)
	{
		// A later input with the same name replaces the earlier one.
		inputs.put(input.getName(), input);
	}
}
