/*
 * Exposes one native routine that resamples a grid by resampleMode, then converts it to vectors
 * with threshold, area limit and distance settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class RasterToVectorWithResampl {
	public static native boolean run(String inputPath, String outputPath, String datasetName, String gridName, int resampleMode, long noDataValue, double threshold, String filter, long areaLimit, double distance, String resultDatasourcePath, String resultDatasetName, RunningContext context);
}
