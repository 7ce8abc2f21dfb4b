/*
 * Exposes one native routine that builds isoregions from point values in a named field, using
 * resolution, interval, base value, tolerance and smoothing settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class PointToIsoregion {
	public static native boolean run(String inputPath, String outputPath, String sourcePrj, String sourcePrjLayer, String fieldPath, double resolution, double interval, double baseValue, String datasetName, double isoregion_Tolerance, int isoregion_smoothMethod, RunningContext context);
}
