/*
 * Runs a two-step BatExecute model through EngineManager.executeFromFile, the first script ending
 * with "success" and the second with "failure", then checks that RunningContext renders database
 * rows as XML: the task's smlog entries via getTaskLog, the job's tasks via getTasksFromJobId and
 * per-step progress via getProgressAsXml.
 */
package com.torrerio.geoprocessor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.common.Context;
import com.torrerio.geoprocessor.exchanger.BatExecute;
import com.torrerio.geoprocessor.executeengine.EngineManager;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;

public class RunningContextTest {

	@Test
	public void recordsARunAsXml() throws Exception {
		Context.initialize();
		String model = ModelFiles.steps("records.xml", BatExecute.class.getName(),
				"<input name=\"batPath\" type=\"String\" value=\"" + ModelFiles.script("scripts/ok.sh", "success") + "\"/>",
				"<input name=\"batPath\" type=\"String\" value=\"" + ModelFiles.script("scripts/bad.sh", "failure") + "\"/>");
		String taskId = ModelFiles.newTaskId();
		// Taken from the same counter, so the job id differs from the task id.
		String jobId = ModelFiles.newTaskId();
		RunningContext context = new RunningContext(taskId);
		context.setJobID(Long.parseLong(jobId));

		new EngineManager().executeFromFile(model, 0, context);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<String> logs = ModelFiles.rows("select logTime, message from smlog where taskId=? order by id", taskId);
		assertTrue(logs.get(0).endsWith("|开始->Step1") && logs.get(logs.size() - 1).endsWith("|失败->Step2"));
		String expected = "";
		for (String log : logs) {
			// Splitting at most once keeps any "|" inside a message.
			String[] columns = log.split("\\|", 2);
			// Dates go through parse and Date.toString, and ">" becomes "&gt;", so "开始->Step1" is
			// expected as "开始-&gt;Step1".
			expected += "<resource type=\"log\"><property type=\"date\">" + format.parse(columns[0])
					+ "</property><property type=\"message\">" + columns[1].replace(">", "&gt;") + "</property></resource>";
		}
		assertEquals("<resources type=\"logs\">" + expected + "</resources>", context.getTaskLog());

		String createTime = ModelFiles.rows("select createTime from smtask where id=?", taskId).get(0);
		// The task row's createTime is parsed the same way, and status 3 is expected for this run,
		// whose second step logged a failure.
		assertEquals("<tasks><task id=\"" + taskId + "\" createTime=\"" + format.parse(createTime) + "\" status=\"3\"/></tasks>",
				RunningContext.getTasksFromJobId(jobId));
		assertEquals("<root total=\"50.0\"><process id=\"1\" progress=\"100.0\" status=\"2\"/>"
				+ "<process id=\"2\" progress=\"0.0\" status=\"3\"/></root>", context.getProgressAsXml());
	}
}
