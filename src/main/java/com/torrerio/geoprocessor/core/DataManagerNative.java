package com.torrerio.geoprocessor.core;

/**
 * The datasource is returned as a raw native handle held in a long.
 */
public class DataManagerNative {
	
	
	/**
	 * 获取数据源对象
	 * 
	 * @param alias 数据源的名称
	 * @return 数据源
	 */
	public native static long getDatasource(String alias);
}
