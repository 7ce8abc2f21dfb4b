/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.elements.impl;

import bexee.model.elements.Variables;

public abstract class VariablesImpl implements Variables {
}
