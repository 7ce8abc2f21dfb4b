/*
 * Drives ExecuteMain.main over small generated models to check how the engine walks nested flows
 * and sequences, applies assign copies, takes outside inputs, runs nested model files and Python
 * scripts, and stops after a failing step. Models are built from string helpers that emit
 * variable, invoke and assign elements against one shared set of partner links. Results are read
 * back by task id from smprogress, smtask and smlog, or from RecordStep.values. setUp gives each
 * test a fresh task id and empties RecordStep.values, which is static and would otherwise carry
 * values from one test into the next.
 */
package com.torrerio.geoprocessor.executeengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.geoprocessor.ModelFiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class ModelJobsTest {
	/**
	 * Every model declares all six links, whether it uses them or not. class: links name a step
	 * class, file: links another model file, and pyfile: links a Python script by file name.
	 * missing.py is never written by any test here.
	 */
	private static final String LINKS = "<partnerLinks>"
			+ "<partnerLink name=\"bat\" partnerLinkType=\"class:com.torrerio.geoprocessor.exchanger.BatExecute\"/>"
			+ "<partnerLink name=\"record\" partnerLinkType=\"class:com.torrerio.geoprocessor.executeengine.RecordStep\"/>"
			+ "<partnerLink name=\"inner\" partnerLinkType=\"file:inner.xml\"/>"
			+ "<partnerLink name=\"py\" partnerLinkType=\"pyfile:args.py\"/>"
			+ "<partnerLink name=\"pyfail\" partnerLinkType=\"pyfile:fail.py\"/>"
			+ "<partnerLink name=\"pymissing\" partnerLinkType=\"pyfile:missing.py\"/></partnerLinks>";

	/**
	 * Fresh for each test, so rows queried by it belong only to that test's run.
	 */
	private String taskId;

	@Before
	public void setUp() {
		taskId = ModelFiles.newTaskId();
		RecordStep.values.clear();
	}

	/**
	 * Builds a variable with exactly one input. The value is pasted in unescaped, so callers
	 * escape XML themselves, as nestedModelRunsWithTheStepInputs does with &amp; and &quot;.
	 */
	private static String variable(String name, String part, String type, String value) {
		return "<variable name=\"" + name + "\"><input name=\"" + part + "\" type=\"" + type + "\" value=\"" + value + "\"/></variable>";
	}

	/**
	 * The id becomes the processId that statuses() orders by. The caption, step plus the id, is
	 * the text that log messages such as 开始->step3 end with.
	 */
	private static String invoke(int id, String link, String variable) {
		return "<invoke name=\"step" + id + "\" id=\"" + id + "\" caption=\"step" + id + "\" partnerLink=\"" + link + "\" inputVariable=\"" + variable + "\"/>";
	}

	/**
	 * Copies the path part of one variable into the path part of another. The name matters: an
	 * assign named Response gathers every part instead (see responseAssignGathersEveryPart).
	 */
	private static String assign(String name, String from, String to) {
		return "<assign name=\"" + name + "\"><copy><from variable=\"" + from + "\" part=\"path\"/><to variable=\"" + to + "\" part=\"path\"/></copy></assign>";
	}

	/**
	 * Step statuses joined in processId order. For example, 2,3,0 means a success, a failure and a
	 * step that never started.
	 */
	private String statuses() throws Exception {
		return String.join(",", ModelFiles.rows("select status from smprogress where taskId=? order by processId", taskId));
	}

	@Test
	public void runsFlowsAtAnyDepthAndTheCopiedValue() throws Exception {
		String ok = ModelFiles.script("scripts/ok.sh", "success");
		String copied = ModelFiles.script("scripts/copied.sh", "success");
		// The outer flow holds a sequence and step 4. The sequence holds an inner flow with steps
		// 1 and 2, then the assign that copies c's script path into b, then step 3 on b. Step 3
		// therefore has to run the copied script rather than the text "not copied".
		String model = ModelFiles.model("flow.xml", "<variables>" + variable("a", "path", "String", ok)
				+ variable("b", "path", "String", "not copied") + variable("c", "path", "String", copied) + "</variables>" + LINKS
				+ "<flow><sequence><flow>" + invoke(1, "bat", "a") + invoke(2, "bat", "a") + "</flow>"
				+ assign("copyPath", "c", "b") + invoke(3, "bat", "b") + "</sequence>" + invoke(4, "bat", "a") + "</flow>");

		ExecuteMain.main(new String[] { model, taskId });

		assertEquals("2,2,2,2", statuses());
		// Exactly one log row names the copied script path followed by 执行等待... Only step 3 uses b,
		// so this shows step 3 ran once with the path copied from c.
		assertEquals(1, ModelFiles.rows("select id from smlog where taskId=? and message=?", taskId, copied + "执行等待..").size());
	}

	@Test
	public void responseAssignGathersEveryPart() throws Exception {
		String model = ModelFiles.model("response.xml", "<variables>" + variable("a", "path", "String", "one")
				+ variable("b", "path", "String", "two") + "</variables>" + LINKS
				+ "<sequence>" + assign("Response", "a", "b") + invoke(1, "record", "b") + "</sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		// The step receives the single text } {one} {two. It holds a's and b's values, in that
		// order, rather than b's value alone.
		assertEquals(Arrays.asList("} {one} {two"), RecordStep.values);
	}

	@Test
	public void outsideInputsReplaceTheModelValues() throws Exception {
		String model = ModelFiles.model("inputs.xml", "<variables>" + variable("a", "path", "String", "model value")
				+ "</variables>" + LINKS + "<sequence>" + invoke(1, "record", "a") + "</sequence>");
		// Outside inputs name a part as part@variable, so path@a overrides the path part of
		// variable a.
		String inputs = "<process><input name=\"path@a\" type=\"String\" value=\"outside value\"/></process>";

		ExecuteMain.main(new String[] { model, taskId, inputs });

		assertEquals(Arrays.asList("outside value"), RecordStep.values);
		// OutInputManager parses the same text on its own. Load is called with null here, and
		// getInput takes the part name first, then the variable.
		OutInputManager outside = new OutInputManager(inputs);
		outside.Load(null);
		assertEquals("outside value", outside.getInput("path", "a").getValue());
	}

	/**
	 * Writes inner.xml, whose two steps record its in variable, and sets model.dir to that file's
	 * folder. The nested-model tests do this before running a file: link.
	 */
	private static void innerModel() throws Exception {
		String inner = ModelFiles.model("inner.xml", "<variables>" + variable("in", "path", "String", "inner value") + "</variables>" + LINKS
				+ "<sequence>" + invoke(1, "record", "in") + invoke(2, "record", "in") + "</sequence>");
		System.setProperty("model.dir", new File(inner).getParent());
	}

	@Test
	public void nestedModelRunsWithTheStepInputs() throws Exception {
		innerModel();
		// The part is named path@in, which targets the in variable of the nested model. The value
		// is XML-escaped here and must arrive unescaped.
		String model = ModelFiles.model("outer.xml", "<variables>" + variable("out", "path@in", "String", "outer &amp; &quot;value&quot;")
				+ "</variables>" + LINKS + "<sequence>" + invoke(1, "inner", "out") + "</sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		// Both inner steps see the outer value, not "inner value", so the step input replaced the
		// nested model's own value.
		assertEquals(Arrays.asList("outer & \"value\"", "outer & \"value\""), RecordStep.values);
		// Only one progress row exists under this task id: the nested model's steps add none, and
		// step 1 is recorded as done with 100.0 and status 2.
		assertEquals(Arrays.asList("100.0|2"), ModelFiles.rows("select progress, status from smprogress where taskId=?", taskId));
	}

	@Test
	public void stepsRunWithoutAnInputVariableOrASequence() throws Exception {
		innerModel();
		// args.py writes its arguments, space-joined, to pyargs.txt in the working folder. The old
		// file is deleted first so a stale one cannot make the test pass.
		ModelFiles.write("scripts/args.py", "import sys\nopen('pyargs.txt', 'w').write(' '.join(sys.argv[1:]))\n");
		new File("pyargs.txt").delete();
		// Neither invoke has an inputVariable.
		String model = ModelFiles.model("noinputs.xml", LINKS + "<sequence><invoke name=\"step1\" id=\"1\" caption=\"step1\" partnerLink=\"py\"/>"
				+ "<invoke name=\"step2\" id=\"2\" caption=\"step2\" partnerLink=\"inner\"/></sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		assertEquals("2,2", statuses());
		// An empty pyargs.txt means the Python step got no arguments.
		assertEquals(Collections.emptyList(), Files.readAllLines(new File("pyargs.txt").toPath()));
		assertEquals(Arrays.asList("inner value", "inner value"), RecordStep.values);

		// This model has no sequence: the invoke follows the partner links directly.
		// RecordStep.values is not cleared between the two runs, so "lone" is appended after the
		// two earlier values.
		String lone = ModelFiles.model("lone.xml", "<variables>" + variable("a", "path", "String", "lone") + "</variables>" + LINKS + invoke(1, "record", "a"));
		ExecuteMain.main(new String[] { lone, ModelFiles.newTaskId() });
		assertEquals(Arrays.asList("inner value", "inner value", "lone"), RecordStep.values);
	}

	/**
	 * broken.xml links to a class that does not exist, and the outer model runs broken.xml through
	 * a file: link.
	 */
	@Test
	public void failingNestedModelFailsItsStep() throws Exception {
		ModelFiles.model("broken.xml", "<variables>" + variable("a", "path", "String", "x") + "</variables>"
				+ "<partnerLinks><partnerLink name=\"none\" partnerLinkType=\"class:com.torrerio.geoprocessor.NoSuchStep\"/></partnerLinks>"
				+ "<sequence>" + invoke(1, "none", "a") + "</sequence>");
		String model = ModelFiles.model("outerbroken.xml", "<variables>" + variable("a", "path", "String", "x") + "</variables>"
				+ "<partnerLinks><partnerLink name=\"broken\" partnerLinkType=\"file:broken.xml\"/></partnerLinks>"
				+ "<sequence>" + invoke(1, "broken", "a") + "</sequence>");
		System.setProperty("model.dir", new File(model).getParent());

		ExecuteMain.main(new String[] { model, taskId });

		// The failure inside the nested model gives status 3 to both the outer step and the task.
		assertEquals("3", statuses());
		assertEquals(Arrays.asList("3"), ModelFiles.rows("select status from smtask where id=?", taskId));
	}

	@Test
	public void assignsCopyPlainValuesAgainAndMissingParts() throws Exception {
		// Variable b starts with no inputs. "first" creates its copied part, "again" copies onto
		// the now existing part, "onward" passes the value on to c, and "missing" reads a part b
		// never had into d.
		String model = ModelFiles.model("plain.xml", "<variables>" + variable("n", "count", "int", "3")
				+ "<variable name=\"b\"/>" + variable("c", "path", "String", "c") + variable("d", "path", "String", "d") + "</variables>" + LINKS
				+ "<sequence><assign name=\"first\"><copy><from variable=\"n\" part=\"count\"/><to variable=\"b\" part=\"copied\"/></copy></assign>"
				+ "<assign name=\"again\"><copy><from variable=\"n\" part=\"count\"/><to variable=\"b\" part=\"copied\"/></copy></assign>"
				+ "<assign name=\"onward\"><copy><from variable=\"b\" part=\"copied\"/><to variable=\"c\" part=\"path\"/></copy></assign>"
				+ "<assign name=\"missing\"><copy><from variable=\"b\" part=\"none\"/><to variable=\"d\" part=\"path\"/></copy></assign>"
				+ invoke(1, "record", "c") + invoke(2, "record", "d") + "</sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		// The int 3 reaches c as the string 3. d ends up null rather than keeping its own value
		// "d". Neither case fails a step.
		assertEquals(Arrays.asList("3", null), RecordStep.values);
		assertEquals("2,2", statuses());
	}

	@Test
	public void pythonStepsSucceedFailOrNeverStart() throws Exception {
		ModelFiles.write("scripts/args.py", "import sys\nopen('pyargs.txt', 'w').write(' '.join(sys.argv[1:]))\n");
		// fail.py exits with a non-zero code.
		ModelFiles.write("scripts/fail.py", "import sys\nsys.exit(2)\n");
		new File("pyargs.txt").delete();
		String model = ModelFiles.model("python.xml", "<variables><variable name=\"v\"><input name=\"s\" type=\"String\" value=\"text\"/>"
				+ "<input name=\"n\" type=\"int\" value=\"3\"/></variable></variables>" + LINKS
				+ "<sequence>" + invoke(1, "py", "v") + invoke(2, "pyfail", "v") + invoke(3, "pymissing", "v") + "</sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		// Step 2 exits non-zero and gets 3. Step 3 stays at 0, as the step after a failure does in
		// failingStepStopsTheRest.
		assertEquals("2,3,0", statuses());
		// The inputs of v are passed as text in declared order: s then n gives "text 3".
		assertEquals(Arrays.asList("text 3"), Files.readAllLines(new File("pyargs.txt").toPath()));
		// No start message was logged for step 3.
		assertEquals(Collections.emptyList(), ModelFiles.rows("select id from smlog where taskId=? and message=?", taskId, "开始->step3"));

		// This python.exe is a shell script that writes "home" to pyhome.txt and then hands all
		// its arguments to python3. It is deleted in finally so later runs do not pick it up.
		File home = new File(ModelFiles.write("python.exe", "#!/bin/sh\necho home > pyhome.txt\nexec python3 \"$@\"\n"));
		home.setExecutable(true);
		new File("pyhome.txt").delete();
		try {
			ExecuteMain.main(new String[] { model, ModelFiles.newTaskId() });
		} finally {
			home.delete();
		}
		// pyhome.txt holding "home" shows the second run started its Python steps through the
		// python.exe written above.
		assertEquals(Arrays.asList("home"), Files.readAllLines(new File("pyhome.txt").toPath()));
	}

	@Test
	public void failingStepStopsTheRest() throws Exception {
		// The second argument to ModelFiles.script is "error" here, against "success" in the
		// passing tests.
		String model = ModelFiles.model("failing.xml", "<variables>" + variable("bad", "path", "String", ModelFiles.script("scripts/bad.sh", "error"))
				+ variable("good", "path", "String", "ok") + "</variables>" + LINKS
				+ "<sequence>" + invoke(1, "bat", "bad") + invoke(2, "record", "good") + "</sequence>");

		ExecuteMain.main(new String[] { model, taskId });

		// Step 1 fails with 3 and step 2 never starts, so it keeps 0. An empty RecordStep.values
		// confirms step 2 did not run.
		assertEquals("3,0", statuses());
		assertEquals(Arrays.asList("3"), ModelFiles.rows("select status from smtask where id=?", taskId));
		assertTrue(RecordStep.values.isEmpty());
	}

	/**
	 * Each mistake is reported, to standard output or to smlog, without an exception reaching the
	 * test.
	 */
	@Test
	public void harmlessMistakesAreReported() throws Exception {
		// System.out is swapped for a buffer and restored in finally, because a wrong argument
		// count is only printed, not logged.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ExecuteMain.main(new String[] { "model.xml" });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("the count of args is not right"));

		// A missing model file is logged under the task id, and no smtask row is created for it.
		ExecuteMain.main(new String[] { "no-such-model.xml", taskId });
		assertEquals(Arrays.asList("找不到文件no-such-model.xml"), ModelFiles.rows("select message from smlog where taskId=? and message like '找不到%'", taskId));
		assertEquals(Collections.emptyList(), ModelFiles.rows("select id from smtask where id=?", taskId));

		String noClass = ModelFiles.model("noclass.xml", "<variables>" + variable("a", "path", "String", "x") + "</variables>"
				+ "<partnerLinks><partnerLink name=\"none\" partnerLinkType=\"class:com.torrerio.geoprocessor.NoSuchStep\"/></partnerLinks>"
				+ "<sequence>" + invoke(1, "none", "a") + "</sequence>");
		String other = ModelFiles.newTaskId();
		// A class: link to a class that cannot be loaded logs the class name after the 找不到功能类
		// prefix, under its own task id.
		ExecuteMain.main(new String[] { noClass, other });
		assertEquals(Arrays.asList("找不到功能类com.torrerio.geoprocessor.NoSuchStep"), ModelFiles.rows("select message from smlog where taskId=? and message like '找不到%'", other));
	}
}
