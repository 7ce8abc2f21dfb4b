/*
 * Exposes one native routine that builds a named cache in cacheDir from a terrain dataset, with
 * tile size, format, palette, cache size and thread count.
 */
package com.torrerio.geoprocessor.publisher;

import com.torrerio.geoprocessor.core.RunningContext;

public class BuildSceneCacheByDatasetTerrain {
    public static native boolean run(String inputPath, String datasourceName, String datasetName, String cacheDir, String cacheName, int outTileSize, int format, int paletteCount, int cacheSize, int threadCount, RunningContext context);
}
