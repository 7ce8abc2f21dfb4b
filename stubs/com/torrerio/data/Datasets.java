/* Plain stand-in of the GIS engine's Java classes (com.torrerio.data), which come with the GIS host. */
package com.torrerio.data;

public class Datasets {
	private Datasource datasource;

	Datasets(Datasource datasource) {
		this.datasource = datasource;
	}

	public Dataset get(String name) {
		return new Dataset(datasource, name);
	}
}
