package com.torrerio.geoprocessor.spatialetl;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * Stateless: run is static and native, so null arguments and overwrite combined with append are
 * handled only by native code.
 */
public class LoadDatasetToDB {

	/**
	 * source_name：
	 *  空间数据库：edb 路径
	 *  空间文件：  .gdb所在路径
	 *  ArcGIS Personal GDB  .mdb的路径
	 *  ArcSDE / ORACLE  地理数据库的连接信息
	 *
	 *  目前:空间数据库中的 source_name存的是路径   target 存放的是 目标数据库的连接信息
	 *
	 * @param idoverwrite	 //覆写   实际上是修改目标中 相同数据集名and属性结构的数据集
	 * @param isAppend		//追加   保证属性结构兼容，且当前数据集指向已经有数据的数据集
	 */
	public static native boolean run(String source_name,
			String source_Datacollection, String target_connection,
			String target_Datacollection, boolean idoverwrite,
			boolean isAppend, RunningContext runningContext);

}
