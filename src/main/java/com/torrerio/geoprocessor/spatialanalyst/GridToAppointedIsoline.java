/*
 * Exposes one native routine that derives isolines at the listed zValues from a grid, with fill,
 * smoothing and maxError settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class GridToAppointedIsoline {
    public static native boolean run(String inputPath, String outputPath, String datasetName, String sourcePrj, String zValues, String filter, boolean fillup, int method, int smoothness, double maxError, RunningContext context);
}
