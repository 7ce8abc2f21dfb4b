/*
 * Exposes one native routine that converts grid cells between minValue and maxValue, or matching
 * an expression, to lines, with smoothing and size settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class RasterToLineWithAppointedValue {
	public static native boolean run(String inputPath, String outputPath, String datasetName, String gridName, long minValue, long maxValue, String expression, boolean isSmooth, long limitNum, double sigma, long width, long height, String resultDatasourcePath, String resultDatasetName, RunningContext context);
}
