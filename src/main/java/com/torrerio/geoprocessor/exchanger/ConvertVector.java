/*
 * Exposes one native routine that writes inputPath into udbPath using a document type, compression
 * and block sizes, and returns a boolean.
 */
package com.torrerio.geoprocessor.exchanger;

import com.torrerio.geoprocessor.core.RunningContext;

public class ConvertVector {
    public static native boolean run(String inputPath, String udbPath, int docType, int compressType, int vBlockSize, int hBlockSize, RunningContext context);
}
