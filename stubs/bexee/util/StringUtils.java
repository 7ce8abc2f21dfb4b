/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.util;

public class StringUtils {
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Splits "prefix:localName" into its prefix and local name; a name without
	 * a prefix has an empty prefix.
	 */
	public static String[] split(String qualifiedName) {
		int index = qualifiedName.indexOf(':');
		return new String[] { qualifiedName.substring(0, Math.max(index, 0)), qualifiedName.substring(index + 1) };
	}
}
