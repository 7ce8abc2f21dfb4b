/*
 * Exposes one native routine that loads sourcePath into a target datasource and dataset, using
 * block sizes, compression, wavelet and level settings, and returns a boolean.
 */
package com.torrerio.geoprocessor.databuilder;

import com.torrerio.geoprocessor.core.RunningContext;

public class ImportImg {
    public static native boolean run(String sourcePath, int docType, String targetPath, String datasource, String dataset, String options, int vBlockSize, int hBlockSize, int compress, boolean pyemd, String wavelet, int level, RunningContext context);
}
