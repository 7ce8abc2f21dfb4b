/*
 * Checks that InputImpl.getObjValue turns the text value into the Java type its type field names:
 * String, int, long, double or boolean.
 */
package com.torrerio.geoprocessor.executeengine.elements.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InputImplTest {

	/**
	 * Builds a fresh InputImpl on every call, so no value carries over between checks.
	 */
	private static Object convert(String type, String value) {
		InputImpl input = new InputImpl();
		input.setType(type);
		input.setValue(value);
		return input.getObjValue();
	}

	@Test
	public void convertsTheValueToTheTypeItNames() {
		assertEquals("7", convert("String", "7"));
		assertEquals(Integer.valueOf(7), convert("int", "7"));
		assertEquals(Long.valueOf(7), convert("long", "7"));
		assertEquals(Double.valueOf(7.5), convert("double", "7.5"));
		assertEquals(Boolean.TRUE, convert("boolean", "true"));
	}
}
