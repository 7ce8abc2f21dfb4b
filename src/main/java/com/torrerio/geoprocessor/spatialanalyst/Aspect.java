/*
 * Exposes one native routine that writes an aspect dataset of the given pixel format from
 * inputPath to outputPath.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class Aspect {
    public static native boolean run(String inputPath, String outputPath, String datasetName, String pixelFormat, RunningContext context);
}
