/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.process;

public interface BPELProcess {
	Process getProcess();
}
