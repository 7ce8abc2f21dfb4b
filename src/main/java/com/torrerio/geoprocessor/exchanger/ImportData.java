/*
 * Exposes one native routine that imports sourcePath into a target datasource, with overwrite and
 * compression settings, and returns a boolean.
 */
package com.torrerio.geoprocessor.exchanger;

import com.torrerio.geoprocessor.core.RunningContext;

public class ImportData {
    public static native boolean run(String sourcePath, int docType, String targetPath, String datasource, boolean overwrite, int compress, RunningContext context);
}
