/*
 * Exposes one native routine that reads sourcePath, writes to savePath under an overwrite flag,
 * and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class GroupByBandCount {
    public static native boolean run(String sourcePath, String savePath, boolean overwrite, RunningContext context);
}
