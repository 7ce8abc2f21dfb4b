/*
 * Exposes one native routine that reads sourcePath into savePath, with a subdirectory flag and a
 * group type string, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class GroupByFolder {
    public static native boolean run(String sourcePath, String savePath, boolean subDirs, String groupType, RunningContext context);
}
