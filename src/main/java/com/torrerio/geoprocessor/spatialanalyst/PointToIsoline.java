/*
 * Exposes one native routine that builds isolines from point values in a named field, using
 * resolution, interval, base value, tolerance and smoothing settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class PointToIsoline {
    public static native boolean run(String inputPath, String outputPath, String sourcePrj, String sourcePrjLayer, String fieldPath, double resolution, double interval, double baseValue, String datasetName, double isoline_Tolerance, int isoline_smoothMethod, boolean usePolyInterpolate, RunningContext context);
}
