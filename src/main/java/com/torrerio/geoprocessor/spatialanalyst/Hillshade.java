/*
 * Exposes one native routine that writes a hillshade from azimuth, altitude, shadow mode and scale
 * to a dataset of the given pixel format.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class Hillshade {
    public static native boolean run(String inputPath, String outputPath, double azimuth, double altitude, int shadowMode, double scale, String datasetName, String pixelFormat, RunningContext context);
}
