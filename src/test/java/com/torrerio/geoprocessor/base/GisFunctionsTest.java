/*
 * Two tests over the GIS function classes. The first builds one model with a step per listed
 * class, derives each step's inputs by reflection from its run parameter types, runs it through
 * ExecuteMain and expects status 2 for the task and every step. The second loads the
 * WrapFunctionJ600 library and calls each native method in seven packages' compiled classes with
 * default arguments, expecting 49 calls.
 */
package com.torrerio.geoprocessor.base;

import static org.junit.Assert.assertEquals;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.core.RunningContext;
import com.torrerio.geoprocessor.executeengine.ExecuteMain;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** GIS引擎的功能步骤，经WrapFunctionJ600替身 */
public class GisFunctionsTest {
	private static final String PACKAGE = "com.torrerio.geoprocessor.";

	/** 输入按run方法的参数类型生成；合起来有String、int、long、double、boolean */
	private static final String[] STEPS = { "base.OpenDataSourceUDB", "databuilder.GroupByBandCount",
			"exchanger.ConvertVector", "publisher.CreateMapCacherTask", "spatialanalyst.RasterToVectorWithResampl",
			"spatialetl.LoadDatasetToDB", "base.ClearEnvironment" };

	@Test
	public void runsOneFunctionOfEachPackage() throws Exception {
		// Type names alternate with sample values, so each value sits right after its name: "int"
		// is at index 2 and gives "7"; an unlisted type gives index -1 + 1 = 0 and thus the value
		// "String".
		List<String> values = Arrays.asList("String", "v", "int", "7", "long", "4294967296", "double", "0.5", "boolean", "true");
		StringBuilder variables = new StringBuilder(), links = new StringBuilder(), invokes = new StringBuilder();
		List<String> expected = new ArrayList<String>();
		for (int id = 1; id <= STEPS.length; id++) {
			String className = PACKAGE + STEPS[id - 1];
			variables.append("<variable name=\"v" + id + "\">");
			for (Method run : Class.forName(className).getMethods()) {
				// Methods not named run iterate an empty array and add nothing, while every public
				// run overload, inherited ones included, contributes its parameters.
				for (Class<?> type : run.getName().equals("run") ? run.getParameterTypes() : new Class<?>[0]) {
					if (type != RunningContext.class) {
						String typeName = type.getSimpleName();
						// The name uses the builder's current length, which grows with each
						// append, so names stay distinct; the first input of step 1 follows the
						// 20-character opening tag and is named p20.
						variables.append("<input name=\"p" + variables.length() + "\" type=\"" + typeName + "\" value=\"" + values.get(values.indexOf(typeName) + 1) + "\"/>");
					}
				}
			}
			variables.append("</variable>");
			links.append("<partnerLink name=\"f" + id + "\" partnerLinkType=\"class:" + className + "\"/>");
			invokes.append("<invoke name=\"f" + id + "\" id=\"" + id + "\" caption=\"F" + id + "\" partnerLink=\"f" + id + "\" inputVariable=\"v" + id + "\"/>");
			expected.add(id + "|2");
		}
		String model = ModelFiles.model("functions.xml", "<variables>" + variables + "</variables><partnerLinks>" + links
				+ "</partnerLinks><sequence>" + invokes + "</sequence>");
		String taskId = ModelFiles.newTaskId();

		ExecuteMain.main(new String[] { model, taskId });

		assertEquals(Arrays.asList("2"), ModelFiles.rows("select status from smtask where id=?", taskId));
		assertEquals(expected, ModelFiles.rows("select processId, status from smprogress where taskId=? order by processId", taskId));
	}

	@Test
	public void everyNativeMethodLinksToTheStandIn() throws Exception {
		System.loadLibrary("WrapFunctionJ600");
		int called = 0;
		for (String pkg : new String[] { "base", "core", "databuilder", "exchanger", "publisher", "spatialanalyst", "spatialetl" }) {
			// Class files are listed from classes/ under the working directory; a nested class
			// file such as A$B.class loads by its binary name A$B.
			for (String file : new File("classes/com/torrerio/geoprocessor/" + pkg).list()) {
				for (Method method : Class.forName(PACKAGE + pkg + "." + file.replace(".class", "")).getDeclaredMethods()) {
					if (Modifier.isNative(method.getModifiers())) {
						Object[] args = new Object[method.getParameterCount()];
						for (int i = 0; i < args.length; i++) {
							Class<?> type = method.getParameterTypes()[i];
							// A one-element array of a primitive type holds that type's default,
							// so int gets 0 and boolean false; reference parameters get null.
							args[i] = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
						}
						method.invoke(null, args);
						called++;
					}
				}
			}
		}
		assertEquals(49, called);
	}
}
