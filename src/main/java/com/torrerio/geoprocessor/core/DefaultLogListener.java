/*
 * Adapts LogListener callbacks to Message persistence for one fixed job and task pair. Each of the
 * three write methods stores the message through Message.addLog. The double progress overload
 * updates a step's progress value, and the int overload updates its status.
 */
package com.torrerio.geoprocessor.core;

class DefaultLogListener implements LogListener {
	private String taskID;
	private String jobID;

	/**
	 * The job id comes first, the reverse of the field order.
	 */
	public DefaultLogListener(String jobID, String taskID) {
		this.taskID = taskID;
		this.jobID = jobID;
	}

	@Override
	public void updateProgress(int processId, double progress) {
		Message.updateProgress(taskID, processId, progress);
	}

	@Override
	public void writeDebug(String message) {
		writeLog(message, LogLevel.DEBUG);
	}

	@Override
	public void writeError(String message) {
		writeLog(message, LogLevel.ERROR);
	}

	@Override
	public void writeInfo(String message) {
		writeLog(message, LogLevel.INFO);
	}

	private void writeLog(String message, LogLevel level) {
		Message.addLog(jobID, taskID, message);
	}

	@Override
	public void updateProgress(int processId, int status) {
		Message.updateProcessStatus(taskID,processId,status);
	}
}
