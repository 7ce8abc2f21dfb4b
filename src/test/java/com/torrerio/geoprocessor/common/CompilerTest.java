/*
 * Checks Compiler.compile both ways. The first test compiles a small step class into
 * build/classes, runs a one-step model using it in a separate JVM launched from dist/startup.jar,
 * and checks that step's progress row; the second compiles a source with a syntax error and
 * expects false and an error logged by Compiler.
 */
package com.torrerio.geoprocessor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrerio.geoprocessor.ModelFiles;

import java.io.File;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class CompilerTest {

	@Test
	public void compiledFunctionRunsInTheLauncher() throws Exception {
		Context.initialize();
		ModelFiles.write("customsrc/stepcounter.java", "import com.torrerio.geoprocessor.core.RunningContext;\n"
				+ "public class stepcounter {\n\tpublic static boolean run(String name, RunningContext context) {\n\t\treturn true;\n\t}\n}\n");
		// Deleting any earlier class file means the launcher can only find the one produced by
		// this compile.
		new File("build/classes/stepcounter.class").delete();
		assertTrue(Compiler.compile("customsrc/stepcounter.java"));

		String model = ModelFiles.steps("custom.xml", "stepcounter", "<input name=\"name\" type=\"String\" value=\"a\"/>");
		String taskId = ModelFiles.newTaskId();
		Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Dcustom.class.dirs=" + new File("build/classes").getAbsolutePath(), "-Djava.library.path=" + new File("dist").getAbsolutePath(),
				"-jar", "dist/startup.jar", model, taskId).directory(new File(".")).redirectErrorStream(true).redirectOutput(new File("custom.log")).start();
		boolean ended = launcher.waitFor(60, TimeUnit.SECONDS);
		// Kills a launcher still running after the 60-second wait; if it already ended this has no
		// effect.
		launcher.destroyForcibly();
		assertTrue(ended);
		assertEquals(Arrays.asList("1|2"), ModelFiles.rows("select processId, status from smprogress where taskId=?", taskId));
	}

	@Test
	public void syntaxErrorIsLoggedAndNotCompiled() throws Exception {
		Context.initialize();
		ModelFiles.write("customsrc/broken.java", "public class broken { int x = ; }\n");
		StringWriter log = new StringWriter();
		// With SimpleLayout each captured event reads "LEVEL - message", which the prefix check
		// relies on.
		Logger.getLogger(Compiler.class).addAppender(new WriterAppender(new SimpleLayout(), log));

		assertFalse(Compiler.compile("customsrc/broken.java"));
		assertTrue(log.toString().startsWith("ERROR - Syntax error(s) in your code"));
	}
}
