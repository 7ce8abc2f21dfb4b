/*
 * Exposes one native routine that takes a solution path and a save path, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateWarehousingSolution {
    public static native boolean run(String solutionPath, String savePath, RunningContext context);
}
