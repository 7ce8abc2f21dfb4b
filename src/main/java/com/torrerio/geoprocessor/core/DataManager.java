/*
 * Resolves data source aliases to Datasource objects. A native call returns a handle for the
 * alias, and InternalDatasource wraps that handle. openDatasouce first opens the source through
 * OpenDataSource.run with the connection fields. It reports the result to the running context, or
 * to this class's log when there is no context. Only on success does it look the new source up by
 * its alias.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.geoprocessor.base.OpenDataSource;
import com.torrerio.geoprocessor.common.LogProvider;

public class DataManager {
	
	public DataManager(){		
	}	
	
	/**
	 * 获取数据源对象
	 * 
	 * @param alias 数据源的 Alias
	 * @return 数据源对象参数
	 */
	public static Datasource getDataSource(String alias){
		long id=DataManagerNative.getDatasource(alias);
		return InternalDatasource.createInstance(id);
	}
	
	public static Dataset getDataset(String datasourceAlias, String datasetName) {
		// Goes through the alias lookup each time, then picks the dataset by name from that
		// source's collection.
		return getDataSource(datasourceAlias).getDatasets().get(datasetName);
	}
	
	
	/**
	 * 添加并打开数据源
	 * @param datasourceConnectionInfo 数据源连接参数信息
	 * @return 数据源对象
	 */
	public static Datasource openDatasouce(DatasourceConnectionInfo datasourceConnectionInfo,RunningContext runningContext){
		Datasource pDatasource = null;
		// The engine type is passed as its string form, and the running context is handed on so
		// the open step can log too.
		boolean success = OpenDataSource.run(datasourceConnectionInfo.getDriver(),
				datasourceConnectionInfo.getServer(), datasourceConnectionInfo.getUser(), datasourceConnectionInfo.getPassword(),
				datasourceConnectionInfo.getDatabase(), datasourceConnectionInfo.getEngineType().toString(), datasourceConnectionInfo.getAlias(),runningContext);
		if (success) {			
			if(runningContext!=null){runningContext.writeInfo("Success! OpenDataSouce:" + datasourceConnectionInfo.getAlias());}
			else{
				LogProvider.getLog(DataManager.class).info("Success! OpenDataSouce:" + datasourceConnectionInfo.getAlias());				
			}
			// Only reached after a successful open, so the alias lookup finds the source just
			// registered.
			pDatasource = getDataSource(datasourceConnectionInfo.getAlias());
		} else {
			if(runningContext!=null){runningContext.writeError("Fail! OpenDataSouce:" + datasourceConnectionInfo.toString());
			}else{
				// Without a context, failure is logged at info level, the same level as success.
				LogProvider.getLog(DataManager.class).info("Fail! OpenDataSouce:" + datasourceConnectionInfo.toString());
			}
		}
		// Null means the open failed.
		return pDatasource;
	}
}
