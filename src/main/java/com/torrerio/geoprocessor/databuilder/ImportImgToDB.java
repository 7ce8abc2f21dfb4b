/*
 * Exposes one native routine that loads a source folder into a server, database and dataset, with
 * projection and compression settings, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class ImportImgToDB {	
    public static native boolean run(String sourceFolder, int sourceType, String targetServer, String targetDatabase, String targetDataset, String inputPrj, boolean allgenPrepare, int compressType, boolean allgenEmd, RunningContext context);
}
