/*
 * Exposes one native routine that overlays the front dataset with the back dataset by overlayType
 * and tolerance, naming output fields and projection, and returns a boolean.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class Overlay {
	public static native boolean run(String frontDatasetPath, String backDatasetPath, String outputPath, String sourcePrj, String sourcePrjLayer, String fieldPath, String outputField_ID, String outputPrjName, int overlayType, double tolerance,RunningContext context);

}
