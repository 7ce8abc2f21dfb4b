// Stand-in of the GIS engine's native library WrapFunctionJ600 for building and running geoprocessor without the GIS engine; the function steps only return true, the datasource functions remember aliases.
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ALIASES 64

static char *aliases[MAX_ALIASES];

static jlong find_alias(JNIEnv *env, jstring alias, int add) {
	const char *name;
	jlong handle = 0;
	int i, free_slot = -1;

	if (alias == NULL)
		return 0;
	name = (*env)->GetStringUTFChars(env, alias, NULL);
	if (name == NULL)
		return 0;
	for (i = 0; i < MAX_ALIASES; i++) {
		if (aliases[i] == NULL) {
			if (free_slot < 0)
				free_slot = i;
		} else if (strcmp(aliases[i], name) == 0) {
			handle = i + 1;
			break;
		}
	}
	if (handle == 0 && add && free_slot >= 0) {
		aliases[free_slot] = strdup(name);
		if (aliases[free_slot] != NULL)
			handle = free_slot + 1;
	}
	(*env)->ReleaseStringUTFChars(env, alias, name);
	return handle;
}

static jboolean open_alias(JNIEnv *env, jstring alias) {
	return find_alias(env, alias, 1) != 0 ? JNI_TRUE : JNI_FALSE;
}

// base
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_ClearEnvironment_run(JNIEnv *env, jclass cls) {
	int i;

	for (i = 0; i < MAX_ALIASES; i++) {
		free(aliases[i]);
		aliases[i] = NULL;
	}
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_OpenDataSource_run(JNIEnv *env, jclass cls, jstring sApplicationName, jstring sServer, jstring sZhanghao, jstring sMima, jstring sDatabase, jstring sEngine, jstring sAlias, jobject context) {
	return open_alias(env, sAlias);
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_OpenDataSourceOraclePlus_run(JNIEnv *env, jclass cls, jstring sAlias, jstring sServer, jstring sZhanghao, jstring sMima, jstring sDatabase, jobject context) {
	return open_alias(env, sAlias);
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_OpenDataSourceSDBPlus_run(JNIEnv *env, jclass cls, jstring sAlias, jstring sPathname, jstring sMima, jobject context) {
	return open_alias(env, sAlias);
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_OpenDataSourceSQLPlus_run(JNIEnv *env, jclass cls, jstring sServer, jstring sDataSourceName, jstring sUserID, jstring sPassword, jstring sDriver, jstring sOwner, jobject context) {
	return open_alias(env, sDataSourceName);
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_base_OpenDataSourceUDB_run(JNIEnv *env, jclass cls, jstring sAlias, jstring sPathname, jstring sEngine, jobject context) {
	return open_alias(env, sAlias);
}

// core
JNIEXPORT jlong JNICALL Java_com_torrerio_geoprocessor_core_DataManagerNative_getDatasource(JNIEnv *env, jclass cls, jstring alias) {
	return find_alias(env, alias, 0);
}

// databuilder
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_AutoMosaic_run(JNIEnv *env, jclass cls, jstring inPath, jstring outPath, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_CreateMetaData_run(JNIEnv *env, jclass cls, jstring classFilePath, jstring inputPath, jstring format, jstring datasetName, jstring datasourcePath, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_CreateWarehousingSolution_run(JNIEnv *env, jclass cls, jstring solutionPath, jstring savePath, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_GroupByBandCount_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring savePath, jboolean overwrite, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_GroupByFile_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring savePath, jboolean overwrite, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_GroupByFolder_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring savePath, jboolean subDirs, jstring groupType, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_GroupByPrj_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring savePath, jboolean overwrite, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_GroupByResolution_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring savePath, jboolean overwrite, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_ImportImg_run(JNIEnv *env, jclass cls, jstring sourcePath, jint docType, jstring targetPath, jstring datasource, jstring dataset, jstring options, jint vBlockSize, jint hBlockSize, jint compress, jboolean pyemd, jstring wavelet, jint level, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_ImportImgToDB_run(JNIEnv *env, jclass cls, jstring sourceFolder, jint sourceType, jstring targetServer, jstring targetDatabase, jstring targetDataset, jstring inputPrj, jboolean allgenPrepare, jint compressType, jboolean allgenEmd, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_MergeImage_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring targetPath, jstring datasetName, jboolean intersect, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_databuilder_SettingTIFPrj_run(JNIEnv *env, jclass cls, jstring sourcePath, jstring prjValue, jstring fileAttribute, jstring datasetName, jobject context) {
	return JNI_TRUE;
}

// exchanger
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_exchanger_ConvertImg_run(JNIEnv *env, jclass cls, jstring inputPath, jstring udbPath, jint docType, jint compressType, jboolean allgenPrepare, jint vBlockSize, jint hBlockSize, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_exchanger_ConvertVector_run(JNIEnv *env, jclass cls, jstring inputPath, jstring udbPath, jint docType, jint compressType, jint vBlockSize, jint hBlockSize, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_exchanger_ImportData_run(JNIEnv *env, jclass cls, jstring sourcePath, jint docType, jstring targetPath, jstring datasource, jboolean overwrite, jint compress, jobject context) {
	return JNI_TRUE;
}

// publisher
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_publisher_BuildSceneCacheByDatasetRaster_run(JNIEnv *env, jclass cls, jstring inputPath, jstring datasourceName, jstring datasetName, jstring cacheDir, jstring cacheName, jint outTileSize, jint format, jint paletteCount, jint cacheSize, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_publisher_BuildSceneCacheByDatasetTerrain_run(JNIEnv *env, jclass cls, jstring inputPath, jstring datasourceName, jstring datasetName, jstring cacheDir, jstring cacheName, jint outTileSize, jint format, jint paletteCount, jint cacheSize, jint threadCount, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_publisher_BuildSceneCacheByDatasetVector_run(JNIEnv *env, jclass cls, jstring datasourcePath, jstring datasource, jstring cacheDir, jstring datasetName, jstring cacheName, jint maxLodLevel, jint minLodLevel, jint format, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_publisher_CreateMapCacherTask_run(JNIEnv *env, jclass cls, jstring mapPath, jstring mapName, jstring cacheDir, jstring cacheName, jstring scales, jint outTileSize, jboolean overwrite, jstring format, jobject context) {
	return JNI_TRUE;
}

// spatialanalyst
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_Aspect_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring pixelFormat, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_CreateBuffer_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jdouble leftDistance, jdouble rightDistance, jdouble bufferDistance, jint bufferDistanceUnit, jint patton, jint semiCircleLineSegment, jboolean onlyResultOutput, jboolean attributeRetain, jdouble tolerance, jstring datasetName, jstring filter, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_CreateBufferWithFieldRadius_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring sourcePrj, jstring leftDistanceField, jstring rightDistanceField, jint distanceType, jint outputType, jint semiCircleLineSegment, jboolean dataReturn, jboolean attributeRetain, jdouble tolerance, jstring datasetName, jstring filter, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_CreateMultiBuffer_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring bufferList, jstring unit, jint semiCircleLineSegment, jboolean isUnion, jboolean attributeRetain, jboolean isRing, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_GridToAppointedIsoline_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring sourcePrj, jstring zValues, jstring filter, jboolean fillup, jint method, jint smoothness, jdouble maxError, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_GridToIsoline_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jdouble height, jstring datasetName, jboolean fillup, jdouble interval, jint method, jint smoothness, jdouble maxError, jboolean usePolyInterpolate, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_GridToIsolineWithBorder_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring boundaryPath, jstring datasetName, jdouble height, jstring filter, jboolean fillup, jdouble interval, jint method, jint smoothness, jdouble maxError, jboolean usePolyInterpolate, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_GridToIsoregion_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring boundaryPath, jstring datasetName, jdouble baseValue, jdouble interval, jstring filter, jdouble maxError, jint method, jint smoothness, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_Hillshade_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jdouble azimuth, jdouble altitude, jint shadowMode, jdouble scale, jstring datasetName, jstring pixelFormat, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_MathAnalyst_run(JNIEnv *env, jclass cls, jstring inputPath1, jstring inputPath2, jstring outputPath, jstring datasetName, jstring pixelFormat, jint operatorType, jboolean isBandByBand, jboolean isBandAlign, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_Overlay_run(JNIEnv *env, jclass cls, jstring frontDatasetPath, jstring backDatasetPath, jstring outputPath, jstring sourcePrj, jstring sourcePrjLayer, jstring fieldPath, jstring outputField_ID, jstring outputPrjName, jint overlayType, jdouble tolerance, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_PointToIsoline_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring sourcePrj, jstring sourcePrjLayer, jstring fieldPath, jdouble resolution, jdouble interval, jdouble baseValue, jstring datasetName, jdouble isoline_Tolerance, jint isoline_smoothMethod, jboolean usePolyInterpolate, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_PointToIsolineWithInterpolate_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring sourcePrj, jstring sourcePrjLayer, jstring fieldPath, jdouble resolution, jdouble interval, jdouble baseValue, jint method, jstring datasetName, jdouble isoline_Tolerance, jint isoline_smoothMethod, jboolean usePolyInterpolate, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_PointToIsoregion_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring sourcePrj, jstring sourcePrjLayer, jstring fieldPath, jdouble resolution, jdouble interval, jdouble baseValue, jstring datasetName, jdouble isoregion_Tolerance, jint isoregion_smoothMethod, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_RasterToLine_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring gridName, jstring filter, jboolean isSmooth, jlong limitNum, jdouble sigma, jlong width, jlong height, jstring resultDatasourcePath, jstring resultDatasetName, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_RasterToLineWithAppointedValue_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring gridName, jlong minValue, jlong maxValue, jstring expression, jboolean isSmooth, jlong limitNum, jdouble sigma, jlong width, jlong height, jstring resultDatasourcePath, jstring resultDatasetName, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_RasterToVectorWithNoData_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring gridName, jlong noDataValue, jint outputType, jstring filter, jdouble distance, jstring resultDatasourcePath, jstring resultDatasetName, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_RasterToVectorWithResampl_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring datasetName, jstring gridName, jint resampleMode, jlong noDataValue, jdouble threshold, jstring filter, jlong areaLimit, jdouble distance, jstring resultDatasourcePath, jstring resultDatasetName, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_Slope_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jint slopeType, jdouble scale, jstring datasetName, jstring pixelFormat, jobject context) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialanalyst_VectorToRaster_run(JNIEnv *env, jclass cls, jstring inputPath, jstring outputPath, jstring sourceField, jstring datasetName, jstring boundaryPath, jdouble cellSize, jint encodeType, jstring filter, jstring resultDatasetName, jobject context) {
	return JNI_TRUE;
}

// spatialetl
JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialetl_ExtractBySQL_run(JNIEnv *env, jclass cls, jstring sourceConnection, jstring sql, jstring resultFileName, jstring resultFilePath, jstring resultConnection, jobject runningContext) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialetl_LoadDatasetToDB_run(JNIEnv *env, jclass cls, jstring source_name, jstring source_Datacollection, jstring target_connection, jstring target_Datacollection, jboolean idoverwrite, jboolean isAppend, jobject runningContext) {
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torrerio_geoprocessor_spatialetl_LoadToDB_run(JNIEnv *env, jclass cls, jstring source_path, jstring source_name, jint targetDatabaseType, jstring targetServer, jstring targetDatabase, jstring targetUser, jstring targetPassword, jstring target_Datacollection, jboolean idOverWrite, jboolean isAppend, jobject runningContext) {
	return JNI_TRUE;
}
