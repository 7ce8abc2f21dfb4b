/*
 * Keeps one lazily created, process-wide registry that maps names to ConnectionProvider objects
 * and hands out connections by name; registering under an existing name replaces the earlier
 * provider.
 */
package com.torrerio.geoprocessor.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DBConnectionManager {
	private static DBConnectionManager instance = null;
	private Map<String, ConnectionProvider> providers = new HashMap<String, ConnectionProvider>();

	private DBConnectionManager() {
	}

	public static synchronized DBConnectionManager getInstance() {
		if (instance == null) {
			instance = new DBConnectionManager();
		}
		return instance;
	}

	public synchronized Connection getConnection(String name) throws SQLException {
		ConnectionProvider provider = providers.get(name);
		if (provider == null) {
			// An unregistered name yields null, not an exception.
			return null;
		}
		return provider.getConnection();
	}

	public synchronized void addConnectionProvider(String name, ConnectionProvider provider) {
		providers.put(name, provider);
	}
}
