/*
 * Exposes one native routine that derives isolines from a grid within boundaryPath, using a
 * height, interval, filter, smoothing and interpolation settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class GridToIsolineWithBorder {
	public static native boolean run(String inputPath, String outputPath, String boundaryPath, String datasetName, double height, String filter, boolean fillup, double interval, int method, int smoothness, double maxError, boolean usePolyInterpolate, RunningContext context);
}
