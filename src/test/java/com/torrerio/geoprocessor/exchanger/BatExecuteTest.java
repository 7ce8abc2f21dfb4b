/*
 * runBat puts a script path into a one-step BatExecute model, runs it with ExecuteMain, asserts
 * the given status in both smtask and smprogress, and returns the task id for further log checks.
 * The tests expect status 3 for a script ending in "failure" and for a missing script, and status
 * 2 within 60 seconds for one that floods both output streams before ending with "success".
 */
package com.torrerio.geoprocessor.exchanger;

import static org.junit.Assert.assertEquals;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.executeengine.ExecuteMain;

import java.util.Arrays;

import org.junit.Test;

public class BatExecuteTest {

	private static String runBat(String batPath, String status) throws Exception {
		String model = ModelFiles.model("bat.xml",
				"<variables><variable name=\"bat\"><input name=\"batPath\" type=\"String\" value=\"" + batPath + "\"/></variable></variables>"
				+ "<partnerLinks><partnerLink name=\"bat\" partnerLinkType=\"class:com.torrerio.geoprocessor.exchanger.BatExecute\"/></partnerLinks>"
				+ "<sequence><invoke name=\"bat\" id=\"1\" caption=\"Bat\" partnerLink=\"bat\" inputVariable=\"bat\"/></sequence>");
		String taskId = ModelFiles.newTaskId();
		ExecuteMain.main(new String[] { model, taskId });
		assertEquals(Arrays.asList(status), ModelFiles.rows("select status from smtask where id=?", taskId));
		assertEquals(Arrays.asList(status), ModelFiles.rows("select status from smprogress where taskId=?", taskId));
		return taskId;
	}

	@Test
	public void failsUnlessTheProgramEndsWithSuccess() throws Exception {
		String taskId = runBat(ModelFiles.script("scripts/fail.sh", "failure"), "3");
		assertEquals(Arrays.asList("失败->Bat"), ModelFiles.rows("select message from smlog where taskId=? and message like '失败%'", taskId));

		// The test never writes this file, so the path does not exist.
		String missing = new java.io.File("scripts/missing.sh").getAbsolutePath();
		taskId = runBat(missing, "3");
		// The pattern '%失败%' also matches the error message naming the path, which comes before
		// the step's failure line.
		assertEquals(Arrays.asList(missing + "执行失败,无法正常调用批处理文件", "失败->Bat"),
				ModelFiles.rows("select message from smlog where taskId=? and message like '%失败%' order by id", taskId));
	}

	@Test(timeout = 60000)
	public void muchOutputDoesNotBlockTheProgram() throws Exception {
		String big = ModelFiles.write("scripts/big.sh", "#!/bin/sh\nseq 100000\nseq 100000 >&2\necho success\n");
		new java.io.File(big).setExecutable(true);
		runBat(big, "2");
	}
}
