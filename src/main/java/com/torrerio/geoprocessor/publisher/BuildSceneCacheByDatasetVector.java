/*
 * Exposes one native routine that builds a named cache in cacheDir from a vector dataset between
 * minimum and maximum LOD levels, returning a boolean.
 */
package com.torrerio.geoprocessor.publisher;

import com.torrerio.geoprocessor.core.RunningContext;

public class BuildSceneCacheByDatasetVector {
    public static native boolean run(String datasourcePath, String datasource, String cacheDir, String datasetName, String cacheName, int maxLodLevel, int minLodLevel, int format, RunningContext context);
}
