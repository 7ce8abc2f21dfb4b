/*
 * Exposes one native routine that builds a named map cache in cacheDir from the given scales, tile
 * size, format and overwrite flag.
 */
package com.torrerio.geoprocessor.publisher;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateMapCacherTask {
    public static native boolean run(String mapPath, String mapName, String cacheDir, String cacheName, String scales, int outTileSize, boolean overwrite, String format, RunningContext context);
}
