package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.core.RunningContext;

/**
 * <p>
 * Title:AfterExecuteListener
 * </p>
 * 
 * <p>
 * Description:流程执行后执行的动作
 * </p>
 */
public interface AfterExecuteListener {
	/**
	 * 执行规定的动作
	 * 
	 * @param context
	 *            主要是日志和状态更新
	 * @return
	 */
	public boolean run(RunningContext context);
}
