/*
 * Exposes one native routine that writes a slope dataset of the given slope type, scale and pixel
 * format from inputPath to outputPath.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class Slope {
	public static native boolean run(String inputPath, String outputPath, int slopeType, double scale, String datasetName, String pixelFormat, RunningContext context);
}
