/*
 * Exposes one native routine that buffers inputPath into outputPath using left, right and overall
 * distances, a unit, segment count, tolerance and a filter.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateBuffer {
    public static native boolean run(String inputPath, String outputPath, double leftDistance, double rightDistance, double bufferDistance, int bufferDistanceUnit, int patton, int semiCircleLineSegment, boolean onlyResultOutput, boolean attributeRetain, double tolerance, String datasetName, String filter, RunningContext context);
}
