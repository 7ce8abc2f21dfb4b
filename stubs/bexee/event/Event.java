/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.event;

import bexee.model.activity.Activity;

/**
 * Marks an activity as processed.
 */
public class Event {
	private Activity activity;

	public Event(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}
