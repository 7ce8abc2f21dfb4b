/*
 * Exposes one native routine that applies prjValue and a file attribute to sourcePath for a named
 * dataset, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class SettingTIFPrj {
    public static native boolean run(String sourcePath, String prjValue, String fileAttribute, String datasetName, RunningContext context);
}
