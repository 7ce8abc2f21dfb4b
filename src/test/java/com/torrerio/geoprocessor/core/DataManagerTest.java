/*
 * Checks what DataManager hands to functions. Probe runs as a model step and stores DataManager's
 * answers in static fields, which the test reads after ExecuteMain.main returns; the model first
 * opens a UDB datasource aliased "city", then runs Probe with that alias. The second test opens a
 * datasource through DataManager.openDatasouce without any model and looks it up by alias.
 */
package com.torrerio.geoprocessor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.executeengine.ExecuteMain;

import java.util.Arrays;

import org.junit.Test;

public class DataManagerTest {

	/** 模型中的步骤：记下DataManager此时返回的对象 */
	public static class Probe {
		static Datasource opened, neverOpened;
		static Dataset dataset;

		public static boolean run(String alias, RunningContext context) {
			opened = DataManager.getDataSource(alias);
			// An alias nobody opened, expected to give null.
			neverOpened = DataManager.getDataSource(alias + "-never-opened");
			// The dataset "roads" under the same alias; the test only checks that it is not null.
			dataset = DataManager.getDataset(alias, "roads");
			return true;
		}
	}

	@Test
	public void givesFunctionsTheDatasourcesOpenedInTheModel() throws Exception {
		// Probe's partner link type uses the binary name DataManagerTest$Probe, the form a nested
		// class needs for loading by name.
		String model = ModelFiles.model("datamanager.xml",
				"<variables><variable name=\"udb\"><input name=\"sAlias\" type=\"String\" value=\"city\"/>"
				+ "<input name=\"sPathname\" type=\"String\" value=\"city.udb\"/><input name=\"sEngine\" type=\"String\" value=\"UDB\"/></variable>"
				+ "<variable name=\"probe\"><input name=\"alias\" type=\"String\" value=\"city\"/></variable></variables>"
				+ "<partnerLinks><partnerLink name=\"udb\" partnerLinkType=\"class:com.torrerio.geoprocessor.base.OpenDataSourceUDB\"/>"
				+ "<partnerLink name=\"probe\" partnerLinkType=\"class:com.torrerio.geoprocessor.core.DataManagerTest$Probe\"/></partnerLinks>"
				+ "<sequence><invoke name=\"udb\" id=\"1\" caption=\"Udb\" partnerLink=\"udb\" inputVariable=\"udb\"/>"
				+ "<invoke name=\"probe\" id=\"2\" caption=\"Probe\" partnerLink=\"probe\" inputVariable=\"probe\"/></sequence>");
		String taskId = ModelFiles.newTaskId();

		ExecuteMain.main(new String[] { model, taskId });

		assertEquals(Arrays.asList("1|2", "2|2"), ModelFiles.rows("select processId, status from smprogress where taskId=? order by processId", taskId));
		assertNotNull(Probe.opened);
		assertNotNull(Probe.dataset);
		assertNull(Probe.neverOpened);
	}

	@Test
	public void openDatasouceReturnsTheDatasourceItOpened() {
		// The native library is loaded here before any DataManager call, with no model run
		// involved.
		System.loadLibrary("WrapFunctionJ600");
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer("server");
		info.setDatabase("database");
		info.setDriver("driver");
		info.setAlias("opened-by-DataManager");
		info.setUser("user");
		info.setPassword("password");
		info.setEngineType(EngineType.SQLPLUS);

		assertNotNull(DataManager.openDatasouce(info, null));
		assertNotNull(DataManager.getDataSource("opened-by-DataManager"));
	}
}
