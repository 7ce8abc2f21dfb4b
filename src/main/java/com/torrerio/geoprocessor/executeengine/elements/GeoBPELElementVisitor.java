/*
 * Visitor contract extended with a visit method for InputImpl elements.
 */
package com.torrerio.geoprocessor.executeengine.elements;

import bexee.model.BPELElementVisitor;

import com.torrerio.geoprocessor.executeengine.elements.impl.InputImpl;

public interface GeoBPELElementVisitor extends BPELElementVisitor {
	void visit( InputImpl scope);
}
