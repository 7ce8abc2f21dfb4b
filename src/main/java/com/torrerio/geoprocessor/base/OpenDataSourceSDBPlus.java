package com.torrerio.geoprocessor.base;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 打开SDB数据源Class
 *
 */
public class OpenDataSourceSDBPlus
{
	/**
	 * Stateless wrapper around a native run, for a file-based source given by path plus alias.
	 */
	public OpenDataSourceSDBPlus()
	{
	}
	
	/**
	 * 打开SDB引擎的SDB数据源
	 * @param sAlias 别名
	 * @param sPathname 文件路径
	 * @param sMima SDB密码
	 * @param context 运行上下文
	 * @return 运行是否成功
	 */
	public static native boolean run(String sAlias,String sPathname,String sMima,RunningContext context);
}
