/*
 * Before-listener that loads the native library WrapFunctionJ600 through System.loadLibrary and
 * returns true on success. Any Throwable, such as UnsatisfiedLinkError, is printed and yields
 * false.
 */
package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * <p>
 * Title:InternalBeforeExecListener
 * </p>
 * 
 * <p>
 * Description:主要负责加载WrapFunction库
 * </p>
 * 
 */
public class InternalBeforeExecListener implements BeforeExecuteListener {

	public boolean run(RunningContext context) {
		boolean ret = false;
		try {
			System.loadLibrary("WrapFunctionJ600");
			ret = true;
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return ret;
	}
}
