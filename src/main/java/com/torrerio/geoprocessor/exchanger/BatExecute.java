/*
 * Runs a batch file through BateExeFrame.exeAction and turns its string reply into a boolean.
 */
package com.torrerio.geoprocessor.exchanger;

import com.torrerio.geoprocessor.common.BateExeFrame;
import com.torrerio.geoprocessor.core.RunningContext;

public class BatExecute {
	public static boolean run(String batPath, RunningContext context) {
		String[]params = new String[1];
		params[0] = "default";
		// A single "default" argument is always passed, and only an exact "success" reply maps to
		// true.
		String batchProcessOut = BateExeFrame.exeAction(batPath, params, context);
		if(batchProcessOut.equals("success")) {
			return true;	
		} else {
			return false;
		}

	}
}
