/*
 * Runs a two-step model end to end through ExecuteMain.main and checks the rows the run leaves in
 * the task, progress and log tables. ModelFiles writes a shell script and the model file and
 * returns their paths. The script path is handed to the first step as its batPath input.
 */
package com.torrerio.geoprocessor.executeengine;

import static org.junit.Assert.assertEquals;

import com.torrerio.geoprocessor.ModelFiles;

import java.util.Arrays;

import org.junit.Test;

public class ExecuteMainTest {

	@Test
	public void runsASequenceOfSteps() throws Exception {
		String script = ModelFiles.script("scripts/ok.sh", "success");
		// Each invoke names a partner link, whose class: type gives the step class, and an input
		// variable, whose inputs are handed to that step. The ids 1 and 2 become the processId
		// values checked below.
		String model = ModelFiles.model("sequence.xml",
				"<variables><variable name=\"bat\"><input name=\"batPath\" type=\"String\" value=\"" + script + "\"/></variable>"
				+ "<variable name=\"slope\"><input name=\"inputPath\" type=\"String\" value=\"dem.udb\"/>"
				+ "<input name=\"outputPath\" type=\"String\" value=\"out.udb\"/><input name=\"slopeType\" type=\"int\" value=\"1\"/>"
				+ "<input name=\"scale\" type=\"double\" value=\"1.5\"/><input name=\"datasetName\" type=\"String\" value=\"slope\"/>"
				+ "<input name=\"pixelFormat\" type=\"String\" value=\"FLOAT\"/></variable></variables>"
				+ "<partnerLinks><partnerLink name=\"bat\" partnerLinkType=\"class:com.torrerio.geoprocessor.exchanger.BatExecute\"/>"
				+ "<partnerLink name=\"slope\" partnerLinkType=\"class:com.torrerio.geoprocessor.spatialanalyst.Slope\"/></partnerLinks>"
				+ "<sequence><invoke name=\"bat\" id=\"1\" caption=\"Bat\" partnerLink=\"bat\" inputVariable=\"bat\"/>"
				+ "<invoke name=\"slope\" id=\"2\" caption=\"Slope\" partnerLink=\"slope\" inputVariable=\"slope\"/></sequence>");
		String taskId = ModelFiles.newTaskId();

		// main takes the model path and then the task id. With only one argument it just prints a
		// message (see ModelJobsTest.harmlessMistakesAreReported).
		ExecuteMain.main(new String[] { model, taskId });

		// A fully successful run leaves task status 2, and one progress row per step with 100.0
		// and status 2.
		assertEquals(Arrays.asList("2"), ModelFiles.rows("select status from smtask where id=?", taskId));
		assertEquals(Arrays.asList("1|100.0|2", "2|100.0|2"),
				ModelFiles.rows("select processId, progress, status from smprogress where taskId=? order by processId", taskId));
		// Only the success messages are picked out of smlog, ordered by id, so the two steps must
		// have logged in model order.
		assertEquals(Arrays.asList("成功->Bat", "成功->Slope"),
				ModelFiles.rows("select message from smlog where taskId=? and message like '成功->%' order by id", taskId));
	}
}
