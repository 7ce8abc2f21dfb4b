/*
 * Supplies connections from a DBCP2 BasicDataSource pool built from the driver, URL, credentials,
 * size cap and validation query given to the constructor; shutdown closes the pool.
 */
package com.torrerio.geoprocessor.common;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;

public class PoolingConnectionProvider implements ConnectionProvider {
	private BasicDataSource dataSource;

	public PoolingConnectionProvider(String driver, String url, String user, String password,
			int maxConnections, String validationQuery) throws SQLException {
		dataSource = new BasicDataSource();
		dataSource.setDriverClassName(driver);
		dataSource.setUrl(url);
		dataSource.setUsername(user);
		dataSource.setPassword(password);
		// Caps how many connections the pool hands out at the same time.
		dataSource.setMaxTotal(maxConnections);
		dataSource.setValidationQuery(validationQuery);
	}

	public Connection getConnection() throws SQLException {
		return dataSource.getConnection();
	}

	public void shutdown() throws SQLException {
		dataSource.close();
	}
}
