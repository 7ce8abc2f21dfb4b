package com.torrerio.geoprocessor.base;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 打开UDB数据源Class
 *
 */
public class OpenDataSourceUDB
{
	/**
	 * Stateless wrapper around a native run. Unlike OpenDataSourceSDBPlus, the engine is passed in
	 * and there is no password.
	 */
	public OpenDataSourceUDB()
	{
	}
	
	/**
	 * 打开UDB/DB引擎的SDB数据源
	 * @param sAlias 别名
	 * @param sPathname 文件名
	 * @param sEngine 引擎类型
	 * @param context 运行上下文
	 * @return 运行是否成功
	 */
	public static native boolean run(String sAlias,String sPathname,String sEngine,RunningContext context);
}
