/*
 * Extends the process context so each variable is stored as an ordered map from part name to
 * value, and a part that already holds an Input object is updated in place instead of replaced.
 * The path-based and display-name-based overloads both end in the Variable-keyed setter: the path
 * form splits on '@', and the name form scans the registered variables case-insensitively.
 */
package com.torrerio.geoprocessor.executeengine.core;

import bexee.core.ProcessContext;
import bexee.model.elements.Variable;

import com.torrerio.geoprocessor.executeengine.elements.Input;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GeoProcessContext extends ProcessContext {
   
	@Override
	@SuppressWarnings("unchecked")
	public void setVariablePart(Variable variable, String partName, Object o) {
		Map parts = (Map) getVariable(variable);
		 
	    if (parts == null) {
	       parts = new LinkedHashMap();
	    }
	    //这里对输入变量进行特殊处理。
	    Input input = parts.get(partName) instanceof Input ? (Input)parts.get(partName) : null;
	    if( input != null )
	    {
	    	input.setValue(o == null ? null : o.toString());
	    	parts.put(partName,input);
	    }
	    else
	    {
	    	parts.put(partName, o); 
	    }
	 
	    setVariable(variable, parts);
	}
	
	/**
	* 按路径设置变量的某个部分。
	* @param path 路径，例如result@jobID,即第一个参数为变量部分，第二个参数为处理的流程名称
	* @param value 变量的值
	*/
	
	public void setVariablePart(String path,String value)
	{
		String[] tempResult = path.split("@");
		if( tempResult.length >= 2 )
		{
			// Example: "a@b@job" splits into three pieces, so the variable name is "job" and the
			// part is "a@b", everything before the last '@'; a path with no '@' does nothing.
			String strPart = path.substring(0,path.length()- tempResult[ tempResult.length - 1 ].length() - 1);
			String strVariableName = tempResult[ tempResult.length - 1 ];
			setVariablePart(strVariableName,strPart,value);
		}
	}
	
	  public void setVariablePart(String variableDisplayName, String partName, String o) {
		  for(Iterator<Variable> identifier = getVariablesIdentifiers().iterator(); 
      		identifier.hasNext();) {
            Variable var = identifier.next();
            if( var == null ) {
               continue;
            }
            // Only the first variable whose name matches is updated; if no name matches, nothing
            // is set.
            if( var.getName().equalsIgnoreCase(variableDisplayName) )
            {
            	this.setVariablePart(var, partName, o);
            	break;
            }
		  }
	  }

}
