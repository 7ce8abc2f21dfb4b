/*
 * Exposes one native routine that buffers inputPath into outputPath, reading left and right
 * distances from the named fields, with type, segment, tolerance and filter settings.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateBufferWithFieldRadius {
    public static native boolean run(String inputPath, String outputPath, String sourcePrj, String leftDistanceField, String rightDistanceField, int distanceType, int outputType, int semiCircleLineSegment, boolean dataReturn, boolean attributeRetain, double tolerance, String datasetName, String filter, RunningContext context);
}
