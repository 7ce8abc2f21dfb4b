package com.torrerio.geoprocessor.common;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class is capable of supplying
 * {@link java.sql.Connection}-Objects.
 * 
 */
public interface ConnectionProvider {

    /**
     * Returns a valid connection using the current
     * settings.
     * 
     * @return a valid connection.
     */
    public Connection getConnection() throws SQLException;

    /**
     * Shuts down the connection.
     */
    public void shutdown() throws SQLException;
}
