/*
 * Exposes one native routine that derives isoregions from a grid within boundaryPath, from a base
 * value and interval, with filter and smoothing settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class GridToIsoregion {
	public static native boolean run(String inputPath, String outputPath, String boundaryPath, String datasetName, double baseValue, double interval, String filter, double maxError, int method, int smoothness, RunningContext context);
}
