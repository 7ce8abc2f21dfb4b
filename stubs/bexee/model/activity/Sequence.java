/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import java.util.List;

public interface Sequence extends Activity {
	void activity(Activity activity);

	void addActivity(Activity activity);

	void addActivity(int index, Activity activity);

	List getActivities();
}
