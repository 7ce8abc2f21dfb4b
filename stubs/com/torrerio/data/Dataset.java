/* Plain stand-in of the GIS engine's Java classes (com.torrerio.data), which come with the GIS host. */
package com.torrerio.data;

public class Dataset {
	private Datasource datasource;
	private String name;

	Dataset(Datasource datasource, String name) {
		this.datasource = datasource;
		this.name = name;
	}
}
