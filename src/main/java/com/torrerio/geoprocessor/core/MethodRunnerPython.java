/*
 * Runs an external Python script as one step of a RunningContext and reports how it went back to
 * that context. The constructor reads the script folder and the interpreter home from Context
 * properties. execute checks that the context may still run and that the script file exists. It
 * then builds the command line, marks the step RUNNING, and launches the process with the
 * interpreter home as its working directory. It drains both output pipes on background threads,
 * waits for exit, and maps the exit code to SUCCEED or FAILED; a launch or wait exception instead
 * stops the whole root context tree.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.geoprocessor.common.Context;
import com.torrerio.geoprocessor.common.LogProvider;
import com.torrerio.geoprocessor.common.ProcessStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;

public class MethodRunnerPython {

	private String fileName;
	private Object method;
	private String[] args = null;
	private RunningContext runningContext = null;
	private String caption = "";
	private static Log LOG = LogProvider.getLog(MethodRunnerPython.class);
	private String scriptFolder = null;
	private String python_home = null;

	public MethodRunnerPython(String fileName, String method, String[] args,
			RunningContext rc, String caption) {
		this.fileName = fileName;
		this.method = method;
		this.args = args;
		this.runningContext = rc;
		this.caption = caption;
		Context.initialize();
		scriptFolder = Context.getProperty("script.dir");
		Context.initialize();
		python_home = Context.getProperty("python.home");
	}

	/**
	 * Returns true only when the script exits with code 0. It returns false when the context is
	 * null or stopped, when the script file is missing, when launching or waiting throws, or when
	 * the exit code is nonzero.
	 */
	public boolean execute() throws IllegalArgumentException,
			IllegalAccessException, ClassNotFoundException {
		if (runningContext == null) {
			LOG.error("RunningContext is null");
			return false;
		}
		if (!runningContext.isContinue()) {
			LOG.debug("isContinue=false,Class:" + this.fileName + " return false");
			return false;
		}

		if (runningContext == null) {
			LOG.debug("runningConnext=null,Class:" + this.fileName
					+ " return false");
			return false;
		}
		// The script path is the script folder joined to fileName with "/", so "scripts" and
		// "a.py" give "scripts/a.py".
		String pythonFileName = scriptFolder +"/"+fileName;
		
		if(! new File(pythonFileName).exists()){
			LOG.debug("the script file: "+pythonFileName+" is not exist "+" return false");
			return false;
		}
	
		String interpreter = "python.exe";
		// python.home下有python.exe时用它，否则在PATH中找
		if (new File(python_home, interpreter).isFile()) {
			interpreter = new File(python_home, interpreter).getAbsolutePath();
		}
		
		// The command line holds two fixed slots followed by the caller's arguments: args
		// {"x","y"} gives [interpreter, script, "x", "y"], length 4, and null args gives length 2.
		String[] runtimeArgs = new String[(args == null ? 0 : args.length) + 2];
		runtimeArgs[0] = interpreter;
		runtimeArgs[1] = pythonFileName;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				runtimeArgs[i+2] = args[i];
			}
		}
		
		if (runningContext != null) {
			runningContext.updateProcessStatus(ProcessStatus.RUNNING);
			runningContext.writeInfo("开始->" + caption);
		}
		int exitValue = 0;
		Process process = null;
		try {
			// The working directory is the interpreter home, not the script folder, so relative
			// paths used inside the script resolve against python.home.
			process = Runtime.getRuntime().exec(runtimeArgs, null,
					new File(python_home));

			final InputStream stdout = process.getInputStream();
			final InputStream stderr = process.getErrorStream();

			// drain stdout so the child process cannot block on a full pipe
			new Thread() {
				public void run() {
					// Lines are read and discarded, so the script's standard output never reaches
					// the log or the running context.
					BufferedReader bf = new BufferedReader(
							new InputStreamReader(stdout));
					String line = null;
					try {
						while ((line = bf.readLine()) != null) {
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							stdout.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}.start();

			// drain stderr so the child process cannot block on a full pipe
			new Thread() {
				public void run() {
					// Error output is discarded the same way, so a failing script leaves only its
					// exit code behind.
					BufferedReader bf = new BufferedReader(
							new InputStreamReader(stderr));
					String line = null;
					try {
						while ((line = bf.readLine()) != null) {
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							stderr.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}.start();

			// This blocks until the child exits; an interrupt here is caught below and treated as
			// a failure.
			process.waitFor();

			exitValue = process.exitValue();
			process.destroy();

		} catch (Exception e) {
			runningContext.updateProcessStatus(ProcessStatus.FAILED);
			runningContext.writeInfo("失败->" + caption + " throw "
					+ "InvocationTargetException");
			runningContext.writeInfo(e.getMessage());
			LOG.debug(e);
			LOG.debug("RunningCOntext.stop()");
			// Stopping the root cascades through every sibling step, so later runners see
			// isContinue false and return without launching.
			this.runningContext.getRootContext().stop();
			e.printStackTrace();

			// Closing the pipes ends any pending reads in the drain threads before the process is
			// destroyed.
			if (process != null) {
				try {
					process.getErrorStream().close();
					process.getInputStream().close();
					process.getOutputStream().close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				process.destroy();
			}
			return false;
		}

		if (exitValue == 0) {
			// Progress 100 is pushed first so that the share reaches the parent before the status
			// turns to SUCCEED.
			runningContext.updateProgress(100);
			runningContext.updateProcessStatus(ProcessStatus.SUCCEED);
			runningContext.writeInfo("成功->" + caption);
			return true;
		} else {
			runningContext.updateProcessStatus(ProcessStatus.FAILED);
			runningContext.writeInfo("失败->" + caption + " throw "
					+ "InvocationTargetException");

			return false;

		}

	}

}
