/*
 * Test step class that adds every value it is run with to one shared static list and always
 * returns true.
 */
package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.core.RunningContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试用的功能类：记下每次运行收到的值
 */
public class RecordStep {
	public static List<String> values = new ArrayList<String>();

	public static boolean run(String value, RunningContext context) {
		values.add(value);
		return true;
	}
}
