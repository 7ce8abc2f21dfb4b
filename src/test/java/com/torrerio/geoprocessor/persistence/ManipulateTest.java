/*
 * Exercises the persistence classes against the database that Context.initialize sets up. Covered
 * are the process catalogue built from smgroup and smprocess, the return of connections after
 * failing statements, the function registry, and finding and deleting the log, progress and task
 * rows a run writes. Rows are kept apart by clearing the catalogue tables or by fresh task ids and
 * names.
 */
package com.torrerio.geoprocessor.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.base.OpenDataSourceUDB;
import com.torrerio.geoprocessor.common.Context;
import com.torrerio.geoprocessor.common.SqlProvider;
import com.torrerio.geoprocessor.core.RunningContext;
import com.torrerio.geoprocessor.executeengine.EngineManager;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ManipulateTest {

	@Test
	public void catalogueListsEachGroupWithItsProcesses() throws Exception {
		Context.initialize();
		String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?><definitions><groups>";
		String tail = "\t</groups><eventHandlers><eventHandler key=\"\" caption=\"\" type=\"\" /></eventHandlers></definitions>";
		try (Connection connection = SqlProvider.getConnection();
				Statement statement = connection.createStatement()) {
			statement.execute("delete from smgroup");
			statement.execute("delete from smprocess");
			// With both tables empty, the catalogue is just the fixed head and tail, including the
			// empty eventHandler element.
			assertEquals(head + tail, new DatabaseManipulate().generateProcessList());

			statement.execute("insert into smgroup(id, name, caption, description) values(1, 'analyst', '分析', 'raster'), (2, 'empty', '空', 'rivers & lakes')");
			statement.execute("insert into smprocess(name, content, groupId) values('slope', '<process name=\"slope\"/>', 1),"
					+ " ('aspect', '<process name=\"aspect\"/>', 1), ('lost', '<process name=\"lost\"/>', 3)");
			// Group 2 has no processes and still appears, with an empty body. Process "lost"
			// points to group 3, which does not exist, and is left out. Process content is copied
			// in as raw XML, while the group description is escaped, so & becomes &amp;.
			assertEquals(head + "<group name=\"analyst\" caption=\"分析\" description=\"raster\" ><process name=\"slope\"/><process name=\"aspect\"/></group>"
					+ "<group name=\"empty\" caption=\"空\" description=\"rivers &amp; lakes\" ></group>" + tail, new DatabaseManipulate().generateProcessList());
			statement.execute("delete from smgroup");
			statement.execute("delete from smprocess");
		}
	}

	/**
	 * If failing statements kept their connections, the getConnection after the loop could block.
	 * The 60-second timeout turns that into a test failure instead of a hang.
	 */
	@Test(timeout = 60000)
	public void failedStatementsGiveBackTheirConnections() throws Exception {
		Context.initialize();
		for (int i = 0; i < 11; i++) {
			assertFalse(SqlProvider.executeSql("insert into smmissing values(1)"));
		}
		SqlProvider.getConnection().close();
	}

	@Test
	public void functionRegistryFindsAndForgetsAFunction() throws Exception {
		Context.initialize();
		ModelManipulate models = new ModelManipulate();
		// The task id makes the name unique, so rows left by earlier runs cannot match.
		String name = "counter" + ModelFiles.newTaskId();
		Date createTime = new Date(1300000000000L);
		assertTrue(models.addOne("stepcounter", "tester", name, "counts steps", createTime));

		// Characters 2 to 11 of the name still find it, so the query matches on part of a name.
		List<ModelEntity> found = models.queryByFunctionName(name.substring(2, 12));
		assertEquals(1, found.size());
		ModelEntity model = found.get(0);
		// All five fields come back as stored, including the creation time.
		assertEquals("stepcounter|tester|" + name + "|counts steps|" + createTime,
				model.getClassName() + "|" + model.getUserName() + "|" + model.getFunctionName() + "|" + model.getDescription() + "|" + model.getCreateTime());

		assertTrue(models.deleteByFunctionName(name));
		assertTrue(models.queryByFunctionName(name).isEmpty());
	}

	@Test
	public void runTablesFindAndDeleteATasksRows() throws Exception {
		Context.initialize();
		// ModelFiles.steps builds a model around the OpenDataSourceUDB class with these three
		// inputs.
		String model = ModelFiles.steps("rows.xml", OpenDataSourceUDB.class.getName(), "<input name=\"sAlias\" type=\"String\" value=\"rows\"/>"
				+ "<input name=\"sPathname\" type=\"String\" value=\"a.udb\"/><input name=\"sEngine\" type=\"String\" value=\"UDB\"/>");
		String taskId = ModelFiles.newTaskId();
		String jobId = ModelFiles.newTaskId();
		// The job id is set on the context so the task row can be found by it below.
		RunningContext context = new RunningContext(taskId);
		context.setJobID(Long.parseLong(jobId));
		// Runs the model directly through EngineManager rather than ExecuteMain, with 0 as the
		// second argument.
		new EngineManager().executeFromFile(model, 0, context);

		LogManipulate logs = new LogManipulate();
		// The second log row of the task is the success message for Step1.
		assertEquals("成功->Step1", logs.queryByTaskId(taskId).get(1).getMessage());
		assertTrue(logs.deleteByTaskId(taskId));
		assertTrue(logs.queryByTaskId(taskId).isEmpty());

		ProgressManipulate progress = new ProgressManipulate();
		// The first progress row of the task shows 100.0.
		assertEquals(100.0, progress.queryByTaskId(Long.parseLong(taskId)).get(0).getProgress(), 0);
		assertTrue(progress.deleteByProcessIdAndTaskId(1, Long.parseLong(taskId)));
		assertTrue(progress.queryByTaskIdAndProcessId(taskId, 1).isEmpty());

		TaskManipulate tasks = new TaskManipulate();
		assertEquals(taskId, tasks.queryByJobId(jobId).get(0).getId());
		assertTrue(tasks.deleteById(Long.parseLong(taskId)));
		assertTrue(tasks.queryByJobId(jobId).isEmpty());
	}
}
