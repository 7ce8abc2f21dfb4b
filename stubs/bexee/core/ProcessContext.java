/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.core;

import bexee.event.Event;
import bexee.model.activity.Activity;
import bexee.model.elements.Variable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The state of a running process: each variable with its parts, the events of
 * the activities already processed, and the message that started it.
 */
public class ProcessContext {
	private Map<Variable, Map> variables = new LinkedHashMap<Variable, Map>();
	private Map<Activity, Event> events = new LinkedHashMap<Activity, Event>();
	private BexeeMessage message;

	public Map getVariable(Variable variable) {
		return variables.get(variable);
	}

	public void setVariable(Variable variable, Map parts) {
		variables.put(variable, parts);
	}

	public Set<Variable> getVariablesIdentifiers() {
		return variables.keySet();
	}

	public Object getVariablePart(Variable variable, String partName) {
		Map parts = getVariable(variable);
		return parts == null ? null : parts.get(partName);
	}

	@SuppressWarnings("unchecked")
	public void setVariablePart(Variable variable, String partName, Object o) {
		Map parts = getVariable(variable);
		if (parts == null) {
			parts = new LinkedHashMap();
		}
		parts.put(partName, o);
		setVariable(variable, parts);
	}

	public Event getEvent(Activity activity) {
		return events.get(activity);
	}

	public void addEvent(Event event) {
		events.put(event.getActivity(), event);
	}

	public void setMessage(BexeeMessage message) {
		this.message = message;
	}

	public BexeeMessage getResult() {
		return message;
	}
}
