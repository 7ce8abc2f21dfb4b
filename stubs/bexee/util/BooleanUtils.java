/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.util;

public class BooleanUtils {
	public static boolean yesNoToBoolean(String value) {
		return "yes".equalsIgnoreCase(value);
	}
}
