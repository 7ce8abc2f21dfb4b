/*
 * Exposes one native routine that takes a class file path, input path, format, dataset name and
 * datasource path, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class CreateMetaData {
    public static native boolean run(String classFilePath, String inputPath, String format, String datasetName, String datasourcePath, RunningContext context);
}
