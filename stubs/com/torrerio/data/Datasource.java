/* Plain stand-in of the GIS engine's Java classes (com.torrerio.data), which come with the GIS host. */
package com.torrerio.data;

/**
 * A datasource opened in the GIS engine, known by its handle.
 */
public class Datasource {
	private long handle;
	private Workspace workspace;

	protected Datasource() {
	}

	public static Datasource createInstance(long handle, Workspace workspace) {
		if (handle == 0) {
			return null;
		}
		Datasource datasource = new Datasource();
		datasource.handle = handle;
		datasource.workspace = workspace;
		return datasource;
	}

	public Datasets getDatasets() {
		return new Datasets(this);
	}
}
