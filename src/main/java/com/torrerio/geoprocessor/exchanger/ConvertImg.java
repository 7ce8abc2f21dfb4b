/*
 * Exposes one native routine that writes inputPath into udbPath using a document type,
 * compression, block sizes and a prepare flag, and returns a boolean.
 */
package com.torrerio.geoprocessor.exchanger;

import com.torrerio.geoprocessor.core.RunningContext;

public class ConvertImg {
    public static native boolean run(String inputPath, String udbPath, int docType, int compressType, boolean allgenPrepare, int vBlockSize, int hBlockSize, RunningContext context);
}
