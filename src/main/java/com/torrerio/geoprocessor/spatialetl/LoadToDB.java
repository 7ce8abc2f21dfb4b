/*
 * Declares one static native method that takes the target database settings as separate values.
 */
package com.torrerio.geoprocessor.spatialetl;

import com.torrerio.geoprocessor.core.RunningContext;

public class LoadToDB {

	/**
	 * Both the boolean result and any error come from native code bound at run time.
	 */
	public static native boolean run(String source_path, String source_name,
			int targetDatabaseType, String targetServer,
			String targetDatabase, String targetUser, String targetPassword,
			String target_Datacollection, boolean idOverWrite,
			boolean isAppend, RunningContext runningContext);

}
