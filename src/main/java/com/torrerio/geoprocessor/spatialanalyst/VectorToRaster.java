/*
 * Exposes one native routine that rasterises a vector field within a boundary at cellSize and
 * encodeType, writing the named result dataset.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class VectorToRaster {
	public static native boolean run(String inputPath, String outputPath, String sourceField, String datasetName, String boundaryPath, double cellSize, int encodeType, String filter, String resultDatasetName, RunningContext context);
}
