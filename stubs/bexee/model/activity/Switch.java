/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.activity;

import java.util.List;

public interface Switch extends Activity {
	List getCases();

	Activity getOtherwise();
}
