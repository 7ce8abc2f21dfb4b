/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.util;

/**
 * The bexee settings, given as system properties (bexee.controller, bexee.process.factory).
 */
public class BexeeProperties {
	public static String getProperty(String name) {
		return System.getProperty(name);
	}
}
