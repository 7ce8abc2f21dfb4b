package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * 
 * <p>
 * Title:BeforeExecuteListener
 * </p>
 * <p>
 * Description:执行前的一些动作
 * </p>
 * 
 */
public interface BeforeExecuteListener {
	/**
	 * 执行前的一些动作说
	 * 
	 * @param context
	 *            主要是日志和状态更新
	 * @return
	 */
	public boolean run(RunningContext context);
}
