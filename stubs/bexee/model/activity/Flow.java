/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import java.util.List;

public interface Flow extends Activity {
	List getActivities();
}
