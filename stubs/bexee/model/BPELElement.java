/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model;

public interface BPELElement {
}
