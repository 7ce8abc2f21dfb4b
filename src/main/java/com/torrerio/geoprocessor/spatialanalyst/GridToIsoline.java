/*
 * Exposes one native routine that derives isolines from a grid at a base height and interval, with
 * fill, smoothing and interpolation settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class GridToIsoline {
    public static native boolean run(String inputPath, String outputPath, double height, String datasetName, boolean fillup, double interval, int method, int smoothness, double maxError, boolean usePolyInterpolate, RunningContext context);
}
