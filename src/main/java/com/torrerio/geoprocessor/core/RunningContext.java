/*
 * Tracks the progress, status, logging and shared properties of a task run as a tree of contexts.
 * The root sits at level 0, and newRunningContext adds one child per process id at the next level.
 * Each child shares the parent's property map and listener list and keeps a reference to the root.
 * Progress set on a child is passed upward as a delta divided by the parent's child count. Status
 * is aggregated from the children, and stop cascades down the tree. The class also renders
 * progress, persisted logs and a job's tasks as XML strings.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.geoprocessor.common.ProcessStatus;
import com.torrerio.geoprocessor.common.Utility;
import com.torrerio.geoprocessor.persistence.LogEntity;
import com.torrerio.geoprocessor.persistence.LogManipulate;
import com.torrerio.geoprocessor.persistence.TaskEntity;
import com.torrerio.geoprocessor.persistence.TaskManipulate;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class RunningContext {

	private String taskId;
	private int processId = -1;
	/**
	 * Log calls reach the listeners only while currentLevel is below 4, so contexts nested four or
	 * more levels deep write nothing.
	 */
	private final int maxLevelCount = 4;
	private int currentLevel = 0;
	private double currentProgress = 0;
	private boolean isContinue = true;
	/**
	 * Keyed by the process id as a string; reusing an id replaces the earlier child.
	 */
	private Map<String, RunningContext> children = null;
	private RunningContext parent = null;
	private Vector<LogListener> logListeners = null;
	private Map<String, Object> properties = null;
	private int status = ProcessStatus.DEFAULT;
	private Object progressLock = new Object();
	private RunningContext rootContext = null;
	private long jobId = 0;
	private String outInput = null;

	/**
	 * Static, so it is shared by every context in the JVM, unlike the per-tree properties map.
	 */
	private static Map<String, Object> GlobalProperties = new HashMap<String, Object>();

	private Object isContinueLock = new Object();

	/**
	 * jobId is still 0 here, so the default listener is created with job id "0".
	 */
	public RunningContext(String taskId) {
		this.taskId = taskId;
		this.currentLevel = 0;
		this.logListeners = new Vector<LogListener>();
		this.children = new HashMap<String, RunningContext>();
		this.properties = new HashMap<String, Object>();
		LogListener listener = new DefaultLogListener(Long.toString(jobId),
				this.taskId);
		logListeners.add(listener);
	}

	/**
	 * The task id becomes the decimal job id, e.g. job 42 gives task "42".
	 */
	public RunningContext(long jobId) {
		this.jobId = jobId;
		this.taskId = Long.toString(jobId);
		this.currentLevel = 0;
		this.logListeners = new Vector<LogListener>();
		this.children = new HashMap<String, RunningContext>();
		this.properties = new HashMap<String, Object>();
		LogListener listener = new DefaultLogListener(Long.toString(this.jobId),
				this.taskId);
		logListeners.add(listener);
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public void setProcessId(int processId) {
		this.processId = processId;
	}

	/**
	 * Returns -1 until setProcessId is called, widened from int.
	 */
	public long getProcessId() {
		return this.processId;
	}

	void setLevel(int level) {
		currentLevel = level;
	}

	int getLevel() {
		return currentLevel;
	}

	/**
	 * Returns the live key set without locking; children share this same map.
	 */
	public Set<String> getPropertyKeySet() {
		return this.properties.keySet();
	}

	public void setProperty(String name, Object value) {
		synchronized (properties) {
			properties.put(name, value);
		}
	}

	public Object getProperty(String name) {
		synchronized (properties) {
			return properties.get(name);
		}
	}

	/**
	 * A listener equal to one already registered is ignored. Because children share this list, a
	 * listener added here also receives their messages.
	 */
	public void addLogListener(LogListener listener) {
		if (logListeners.contains(listener))
			return;

		logListeners.add(listener);
	}

	public void removeLogListener(LogListener listener) {
		if (logListeners.contains(listener))
			logListeners.remove(listener);
	}

	public int getStatus() {
		// 嵌套模型的步骤本身失败时，不论其子步骤如何都算失败
		if (children.size() == 0 || status == ProcessStatus.FAILED) {
			return status;
		} else {
			boolean isRunning = false;
			Collection<RunningContext> subContexts = children.values();
			for (RunningContext subContext : subContexts) {
				int subStatus = subContext.getStatus();
				if (subStatus == ProcessStatus.FAILED)
					return ProcessStatus.FAILED;
				else if (subStatus == ProcessStatus.RUNNING)
					isRunning = true;
				else
					continue;
			}

			if (isRunning)
				return ProcessStatus.RUNNING;
			else
				return ProcessStatus.SUCCEED;
		}

	}

	public void writeDebug(String message) {
		if (currentLevel < maxLevelCount) {
			for (int i = 0; i < logListeners.size(); i++) {
				logListeners.get(i).writeDebug(message);
			}
		}
	}

	public void writeInfo(String message) {
		if (currentLevel < maxLevelCount) {
			for (int i = 0; i < logListeners.size(); i++) {
				logListeners.get(i).writeInfo(message);
			}
		}
	}

	public void writeError(String error) {
		if (currentLevel < maxLevelCount) {
			for (int i = 0; i < logListeners.size(); i++) {
				logListeners.get(i).writeError(error);
			}
		}
	}

	/**
	 * The parent receives only the change since the last update, so a child going from 20 to 50
	 * sends +30. Only level-1 contexts forward their absolute value to listeners, under their
	 * processId.
	 */
	public void updateProgress(double curProgress) {
		synchronized (progressLock) {
			if (parent != null)
				parent.addProgress(curProgress - currentProgress);

			if (currentLevel == 1) {
				for (int i = 0; i < logListeners.size(); i++) {
					logListeners.get(i).updateProgress(processId,
							curProgress);
				}
			}
			currentProgress = curProgress;
		}

	}

	/**
	 * Only children call this, so children holds at least one entry. The delta is divided by the
	 * child count: with 4 children a +30 from one child adds 7.5. The parent then calls
	 * updateProgress on itself, which repeats the step further up. Locks are taken child first,
	 * then parent.
	 */
	synchronized void addProgress(double progressDelta) {
		synchronized (progressLock) {
			if (currentLevel == 1 && processId == 3
					&& Math.abs(progressDelta - 100) < 1e-1) {
				System.out.println("error updateprogress");
			}
			double totalDelta = 0;
			if (children != null) {
				// a child's progress counts as its share of all children
				progressDelta = progressDelta * 100 / children.size() / 100;
			}
			totalDelta = currentProgress + progressDelta;

			updateProgress(totalDelta);
		}

	}

	/**
	 * Level-1 contexts with a process id send the status code to the listeners through their
	 * updateProgress. The root writes it through Message.updateTaskStatus. Deeper levels only
	 * store it.
	 */
	public void updateProcessStatus(int status) {
		this.status = status;
		if (processId != -1 && currentLevel == 1) {
			for (int i = 0; i < logListeners.size(); i++) {
				logListeners.get(i).updateProgress(processId, status);
			}
		} else if (currentLevel == 0) {
			Message.updateTaskStatus(taskId, status);
		}
	}

	public RunningContext newRunningContext(int processId) {
		// The constructor's own default listener is dropped when the shared list replaces it
		// below. Properties and listeners become shared with this context, not copied.
		RunningContext subContext = new RunningContext(taskId);
		subContext.setProcessId(processId);
		subContext.setParent(this);
		subContext.setLevel(currentLevel + 1);
		subContext.properties = this.properties;
		subContext.logListeners = this.logListeners;
		subContext.rootContext = this.getRootContext();
		this.children.put(Integer.toString(processId), subContext);
		// Only the root's direct children are registered with Message, starting at progress 0.
		if (currentLevel == 0) {
			Message.addProgress("", processId, 0.0, taskId);
		}
		return subContext;
	}

	/**
	 * Children still running are stopped depth-first before this context clears its own flag, all
	 * under this context's lock.
	 */
	public void stop() {
		synchronized (this.isContinueLock) {
			if (children.size() > 0) {
				Collection<RunningContext> subContexts = getChildren().values();
				for (RunningContext subContext : subContexts) {
					if (subContext.isContinue == true)
						subContext.stop();
				}
			}
			this.isContinue = false;
		}
	}

	boolean isContinue() {
		synchronized (isContinueLock) {
			return isContinue;
		}
	}

	public RunningContext getParent() {
		return parent;
	}

	void setParent(RunningContext parent) {
		this.parent = parent;
	}

	public double getProgress() {
		synchronized (progressLock) {
			// Truncates to two decimals, not rounding: 12.3456 becomes 1234, then 12.34.
			double curProgressShow = (int) (currentProgress * 100);
			curProgressShow = curProgressShow / 100;
			return curProgressShow;
		}
	}

	public Map<String, RunningContext> getChildren() {
		return children;
	}

	public static void setGlobalProperty(String name, Object value) {
		synchronized (GlobalProperties) {
			GlobalProperties.put(name, value);
		}
	}

	public static Object getGlobalProperty(String name) {
		synchronized (GlobalProperties) {
			return GlobalProperties.get(name);
		}
	}

	/**
	 * The lock covers only fetching the set; the returned view is the live key set.
	 */
	public static Set<String> getGlobalPropertyKeySet() {
		synchronized (GlobalProperties) {
			return GlobalProperties.keySet();
		}
	}

	/**
	 * The root wraps each level-1 child's process element inside its root element. Contexts at
	 * other levels return an empty string.
	 */
	public String getProgressAsXml() {
		String xml = "";
		if (currentLevel == 1) {
			xml = "<process id=\"" + processId + "\" progress=\""
					+ getProgress() + "\" status=\"" + this.status + "\"/>";
		} else if (currentLevel == 0) {
			xml = "<root total=\"" + getProgress() + "\">";
			Collection<RunningContext> subContexts = getChildren().values();
			for (RunningContext subContext : subContexts) {
				xml += subContext.getProgressAsXml();
			}
			xml += "</root>";
		}
		return xml;
	}

	/**
	 * A root has no stored rootContext and returns itself; children receive the root when they are
	 * created.
	 */
	public RunningContext getRootContext() {
		return this.rootContext == null ? this : this.rootContext;
	}

	public void setJobID(long jobId) {
		this.jobId = jobId;
	}

	public long getJobID() {
		return this.jobId;
	}

	public String getTaskLog() {
		String xml = "";
		// Entries that are null are skipped. Only messages are escaped, while dates come from
		// toString.
		List list = (new LogManipulate()).queryByTaskId(this.taskId);
		xml += "<resources type=\"logs\">";
		LogEntity le = null;
		for (int i = 0; i < list.size(); i++) {
			le = (LogEntity) list.get(i);
			if (null != le) {
				xml += "<resource type=\"log\">";
				xml += "<property type=\"date\">";
				xml += le.getLogTime().toString();
				xml += "</property>";
				xml += "<property type=\"message\">";
				xml += Utility.escapeXml(le.getMessage());
				xml += "</property>";
				xml += "</resource>";
			}
		}
		xml += "</resources>";
		return xml;
	}

	public void addTask() {
		Message.addTask(this.getTaskId(), Long.toString(jobId));
	}

	/**
	 * Static, so it reads persisted tasks for any job id without needing a context.
	 */
	public static String getTasksFromJobId(String jobId) {
		String xml = "";
		List list = (new TaskManipulate()).queryByJobId(jobId);
		xml += "<tasks>";
		TaskEntity te = null;
		for (int i = 0; i < list.size(); i++) {
			te = (TaskEntity) list.get(i);
			if (null != te) {
				xml += "<task id=\"" + te.getId() + "\" createTime=\""
						+ (te.getCreateTime()) + "\" status=\""
						+ te.getStatus() + "\"/>";
			}
		}
		xml += "</tasks>";
		return xml;
	}

	public void setOutInput(String output) {
		this.outInput = output;
	}

	public String getOutInput() {
		return this.outInput;
	}
}
