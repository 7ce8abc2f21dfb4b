/*
 * Exposes one native routine that reads from inPath, writes to outPath and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class AutoMosaic {
    public static native boolean run(String inPath, String outPath, RunningContext context);
}
