/*
 * After-listener that returns the result of ClearEnvironment.run; EngineManager registers it by
 * default, so it follows every execute call.
 */
package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.base.ClearEnvironment;
import com.torrerio.geoprocessor.core.RunningContext;

/**
 * <p>
 * Title:InternalAfterExecListener
 * </p>
 * 
 * <p>
 * 流程执行完毕后系统用来清空临时环境的
 * </p>
 * 
 */
public class InternalAfterExecListener implements AfterExecuteListener {

	public boolean run(RunningContext context) {
		return ClearEnvironment.run();
	}

}
