/*
 * Base class for the Geo activity implementations; it collects nested invokes by recursing through
 * Flow and Sequence children.
 */
package com.torrerio.geoprocessor.executeengine.activity.impl;

import bexee.model.StandardAttributes;
import bexee.model.activity.Flow;
import bexee.model.activity.Invoke;
import bexee.model.activity.Sequence;
import bexee.model.activity.impl.AbstractActivity;

import com.torrerio.geoprocessor.executeengine.activity.GeoActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class GeoAbstractActivity extends AbstractActivity implements
GeoActivity {

	public GeoAbstractActivity(StandardAttributes attributes) {
		super(attributes);		
	}
	

	/* (non-Javadoc)
	 * @see com.torrerio.geoprocessor.executeengine.activity.GeoActivity#getInvokeActivities()
	 */
	public List<GeoActivity> getInvokeActivities() {
		// Stays null for anything other than a Flow or Sequence, such as an Assign, and callers
		// skip a null result.
		List<GeoActivity> invokes = null;
		if (this instanceof Flow || this instanceof Sequence) {
			invokes = new ArrayList<GeoActivity>() ;
			List activities = null;
			if (this instanceof Flow) {
				activities = ((Flow) this).getActivities();
			} else {
				activities = ((Sequence) this).getActivities();
			}
			if (activities != null) {
				for (int i = 0; i < activities.size(); i++) {
					// Invokes are added directly and other children recurse depth-first, so
					// Sequence [A, Flow [B, C]] yields [A, B, C]. A child that is not a
					// GeoActivity throws ClassCastException.
					if (activities.get(i) instanceof Invoke) {
						invokes.add(((GeoActivity) activities.get(i)));
					} else {
						List<GeoActivity> gactivities = ((GeoActivity) activities
								.get(i)).getInvokeActivities();
						if (gactivities != null) {
							invokes.addAll(gactivities);
						}
					}
				}
			}
		}

		return invokes;
	}

}
