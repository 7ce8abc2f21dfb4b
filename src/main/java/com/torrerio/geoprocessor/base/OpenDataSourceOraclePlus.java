package com.torrerio.geoprocessor.base;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 打开OraclePlus数据源Class
 *
 */
public class OpenDataSourceOraclePlus
{
	/**
	 * Stateless wrapper around a native run. Unlike OpenDataSource, the alias comes first and no
	 * engine is passed.
	 */
	public OpenDataSourceOraclePlus()
	{
	}
	
	/**
	 * 打开OraclePlus引擎的数据源
	 * @param sAlias 别名
	 * @param sServer 服务器名
	 * @param sZhanghao 帐号
	 * @param sMima 密码
	 * @param sDatabase 数据库名
	 * @param context 运行上下文
	 * @return 运行是否成功
	 */
	public static native boolean run(String sAlias,String sServer,String sZhanghao,String sMima,String sDatabase,RunningContext context);
}
