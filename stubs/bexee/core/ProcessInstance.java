/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

import bexee.model.process.BPELProcess;

public class ProcessInstance {
	private BPELProcess process;
	private ProcessContext context;

	public ProcessInstance(BPELProcess process, ProcessContext context) {
		this.process = process;
		this.context = context;
	}

	public BPELProcess getProcess() {
		return process;
	}

	public ProcessContext getContext() {
		return context;
	}
}
