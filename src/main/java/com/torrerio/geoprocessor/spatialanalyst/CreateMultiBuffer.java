/*
 * Exposes one native routine that writes several buffers from bufferList, in the given unit, with
 * union, ring and attribute options.
 */
package com.torrerio.geoprocessor.spatialanalyst;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateMultiBuffer {
    public static native boolean run(String inputPath, String outputPath, String datasetName, String bufferList, String unit, int semiCircleLineSegment, boolean isUnion, boolean attributeRetain, boolean isRing, RunningContext context);
}
