package com.torrerio.geoprocessor.base;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 打开数据源Class
 *
 */
public class OpenDataSource
{
	/**
	 * Holds no state; only the static native run does work. Its arguments are positional strings,
	 * so callers must keep the declared order, with the context last.
	 */
	public OpenDataSource()
	{
	}
	
	/**
	 * 打开数据源
	 * @param sApplicationName 应用程序名
	 * @param sServer 服务器名
	 * @param sZhanghao 帐号
	 * @param sMima 密码
	 * @param sDatabase 数据库名
	 * @param sEngine 引擎类型
	 * @param sAlias 别名
	 * @param context 运行上下文
	 * @return 运行是否成功
	 */
	public static native boolean run(String sApplicationName,String sServer,String sZhanghao,String sMima,String sDatabase,String sEngine,String sAlias,RunningContext context);
}
