/*
 * Builds Datasource objects from native handles, each paired with a newly created Workspace.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.data.Datasource;
import com.torrerio.data.Workspace;

public class InternalDatasource extends Datasource {
	InternalDatasource() {
		super();
	}

	static Datasource createInstance(long datasourceHandle) {
		return Datasource.createInstance(datasourceHandle, new Workspace());
	}
}
