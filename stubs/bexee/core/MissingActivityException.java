/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

public class MissingActivityException extends Exception {
}
