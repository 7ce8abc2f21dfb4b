/*
 * Exposes one native routine that combines sourcePath into a named dataset at targetPath, with an
 * intersect flag, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class MergeImage {
    public static native boolean run(String sourcePath, String targetPath, String datasetName, boolean intersect, RunningContext context);
}
