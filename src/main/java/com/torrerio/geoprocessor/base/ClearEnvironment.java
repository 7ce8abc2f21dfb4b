package com.torrerio.geoprocessor.base;

/**
 * 清空Environment Class
 *
 */
public class ClearEnvironment
{
	/**
	 * Holds no state; all work is in the static native run. Calling it before its native library
	 * is loaded throws UnsatisfiedLinkError.
	 */
	public ClearEnvironment()
	{
	}
	
	/**
	 * 清空Environment
	 * 
	 * @return 运行是否成功
	 */
	public static native boolean run();
}
