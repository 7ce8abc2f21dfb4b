package com.torrerio.geoprocessor.base;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 打开SQLPlus数据源Class
 *
 */
public class OpenDataSourceSQLPlus
{
	/**
	 * Stateless wrapper around a native run. sOwner is documented as the database name, and there
	 * is no alias parameter.
	 */
	public OpenDataSourceSQLPlus()
	{
	}
	
	/**
	 * 打开SQLPlus数据源
	 * @param sServer 服务器名
	 * @param sDataSourceName 数据源名
	 * @param sUserID 帐号
	 * @param sPassword 密码
	 * @param sDriver 驱动类名
	 * @param sOwner 数据库名
	 * @param context 运行上下文
	 * @return 运行是否成功
	 */
	public static native boolean run(String sServer,String sDataSourceName,String sUserID,String sPassword,String sDriver,String sOwner,RunningContext context);
}
