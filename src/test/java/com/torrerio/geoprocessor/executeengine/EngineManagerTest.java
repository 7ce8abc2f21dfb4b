/*
 * Registers see as both the before and after listener of an EngineManager and runs a one-step
 * model that opens a UDB datasource aliased "listened". Each call of see appends three entries to
 * the shared static list: the context, the statuses of the tasks under the context's job id, and
 * what DataManagerNative reports for that alias.
 */
package com.torrerio.geoprocessor.executeengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.base.OpenDataSourceUDB;
import com.torrerio.geoprocessor.common.Context;
import com.torrerio.geoprocessor.core.DataManagerNative;
import com.torrerio.geoprocessor.core.RunningContext;
import com.torrerio.geoprocessor.persistence.TaskEntity;
import com.torrerio.geoprocessor.persistence.TaskManipulate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EngineManagerTest {
	private static List<Object> seen = new ArrayList<Object>();

	/** 记下监听器所见：运行环境、其作业的任务状态、别名listened的数据源 */
	private static boolean see(RunningContext context) {
		List<Object> statuses = new ArrayList<Object>();
		// The long job id is turned into a string for the query, and each int status is boxed, so
		// the list can equal Arrays.asList(2).
		for (TaskEntity task : new TaskManipulate().queryByJobId(Long.toString(context.getJobID()))) {
			statuses.add(task.getStatus());
		}
		seen.addAll(Arrays.asList(context, statuses, DataManagerNative.getDatasource("listened")));
		return true;
	}

	@Test
	public void listenersRunAroundTheModelAfterTheEngineOnes() throws Exception {
		Context.initialize();
		String model = ModelFiles.steps("listened.xml", OpenDataSourceUDB.class.getName(), "<input name=\"sAlias\" type=\"String\" value=\"listened\"/>"
				+ "<input name=\"sPathname\" type=\"String\" value=\"a.udb\"/><input name=\"sEngine\" type=\"String\" value=\"UDB\"/>");
		RunningContext context = new RunningContext(ModelFiles.newTaskId());
		context.setJobID(Long.parseLong(ModelFiles.newTaskId()));
		EngineManager manager = new EngineManager();
		manager.addBeforeExecuteListener(EngineManagerTest::see);
		manager.addAfterExecuteListener(EngineManagerTest::see);

		// With one call before and one after the run, seen ends with six entries in that order.
		assertTrue(manager.executeFromFile(model, 0, context));

		// 之前：库已由引擎加载、尚无任务；之后：任务成功，引擎已清空打开的数据源
		assertEquals(Arrays.asList(context, Arrays.asList(), 0L, context, Arrays.asList(2), 0L), seen);
	}
}
