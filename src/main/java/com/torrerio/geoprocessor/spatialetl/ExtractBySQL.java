/*
 * Declares one static native method, so its work runs outside Java.
 */
package com.torrerio.geoprocessor.spatialetl;

import com.torrerio.geoprocessor.core.RunningContext;

public class ExtractBySQL {

	/**
	 * Calling this before its native library is loaded throws UnsatisfiedLinkError.
	 */
	public static native boolean run(String sourceConnection, String sql,
			String resultFileName, String resultFilePath,
			String resultConnection, RunningContext runningContext);

}
