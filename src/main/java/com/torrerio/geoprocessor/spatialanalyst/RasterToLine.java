/*
 * Exposes one native routine that converts a grid to lines, with filter, smoothing, limit, sigma,
 * width and height, writing to the result datasource and dataset.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class RasterToLine {
	public static native boolean run(String inputPath, String outputPath, String datasetName, String gridName, String filter, boolean isSmooth, long limitNum, double sigma, long width, long height, String resultDatasourcePath, String resultDatasetName, RunningContext context);
}
