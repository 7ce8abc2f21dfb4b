/*
 * Turns a model file name into a file URL under the directory in system property model.dir, or
 * null if conversion fails.
 */
package com.torrerio.geoprocessor.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ModelFileManager {

	public static URL getModelFilePath(String name) {
		String folder = System.getProperty("model.dir");
		try {
			return new File(folder, name).toURI().toURL();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
