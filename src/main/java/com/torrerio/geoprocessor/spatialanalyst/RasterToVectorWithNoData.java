/*
 * Exposes one native routine that converts a grid to vectors while treating noDataValue as empty,
 * with output type, filter and distance settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class RasterToVectorWithNoData {
	public static native boolean run(String inputPath, String outputPath, String datasetName, String gridName, long noDataValue, int outputType, String filter, double distance, String resultDatasourcePath, String resultDatasetName, RunningContext context);
}
