/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import bexee.model.elements.Copy;

public interface Assign extends Activity {
	Copy getCopy();
}
