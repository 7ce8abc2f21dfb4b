/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.process.impl;

import bexee.model.process.BPELProcess;
import bexee.model.process.Process;

public class BPELProcessImpl implements BPELProcess {
	private Process process;

	public void setProcess(Process process) {
		this.process = process;
	}

	public Process getProcess() {
		return process;
	}
}
