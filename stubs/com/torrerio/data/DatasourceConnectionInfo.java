/* Plain stand-in of the GIS engine's Java classes (com.torrerio.data), which come with the GIS host. */
package com.torrerio.data;

/**
 * Holds connection settings; each getter returns what its setter stored, or null until it is set.
 */
public class DatasourceConnectionInfo {
	private String server;
	private String database;
	private String driver;
	private String alias;
	private String user;
	private String password;
	private EngineType engineType;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public EngineType getEngineType() {
		return engineType;
	}

	public void setEngineType(EngineType engineType) {
		this.engineType = engineType;
	}
}
