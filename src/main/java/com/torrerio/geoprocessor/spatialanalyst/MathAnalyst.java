/*
 * Exposes one native routine that combines two inputs into one output by operatorType, with
 * band-by-band and band-align flags, and returns a boolean.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class MathAnalyst {
    public static native boolean run(String inputPath1, String inputPath2, String outputPath, String datasetName, String pixelFormat, int operatorType, boolean isBandByBand, boolean isBandAlign, RunningContext context);
}
