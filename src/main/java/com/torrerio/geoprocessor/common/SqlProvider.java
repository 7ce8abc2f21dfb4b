/*
 * Hands out JDBC connections from a named connection pool and runs SQL through them. When the
 * configured driver is the SQLite one, the first connection request creates a local modeling.db
 * file with six tables. executeUpdate and executeSql only queue their SQL in SqlSequence and drain
 * it. SqlSequence then calls back into updateRecord or addOrDeleteRecord, which each open a
 * connection, run one statement and close both. All public methods synchronize on this class.
 */
package com.torrerio.geoprocessor.common;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

public class SqlProvider {
	private static Log log = LogProvider.getLog(SqlProvider.class);
	/**
	 * Set true only after makeDatabaseExist has created the tables. When the driver is not SQLite
	 * or the file already exists, the flag stays false, so the check runs again on every
	 * getConnection call.
	 */
	private static boolean exist = false ;

	private static final String GEOPROCESSOR_DATABASESOURCE = "geoprocessor_databasesource";
	
	private static Statement statement=null;

	/**
	 * Ensures the SQLite schema exists before the first connection is handed out. After that it
	 * just delegates to the pool lookup.
	 */
	public static synchronized Connection getConnection() {
		if(!exist){
			makeDatabaseExist();
		}
		return getInternalConnection();
	}

	/**
	 * Used directly by makeDatabaseExist so that building the schema does not re-enter the
	 * existence check. It first asks the manager for the pool registered under the fixed name.
	 * Only when that returns null, or the lookup throws, is a new pooling provider built from the
	 * Context settings with validation query SELECT 1 and registered under that name. It returns
	 * null if the provider cannot be built, and also when its first connection fails.
	 */
	private static synchronized Connection getInternalConnection() {
		String driver=Context.getDriver();
		String url=Context.getUrl();
		String user=Context.getUser();
		String password=Context.getPassword();
		ConnectionProvider p = null;
		Connection c = null;
		try {
			c = DBConnectionManager.getInstance().getConnection(GEOPROCESSOR_DATABASESOURCE);
		} catch (SQLException e) {
		}
		if (c == null) {
			try {
				p = new PoolingConnectionProvider(driver, url, user, password, 10, "SELECT 1");
			} catch (SQLException e) {
				e.printStackTrace();
				return null;
			}

			DBConnectionManager.getInstance().addConnectionProvider(GEOPROCESSOR_DATABASESOURCE,
					p);
			try {
				c = p.getConnection();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return c;
	}

	/**
	 * Returns null both when no statement is given and when the query throws. Callers cannot tell
	 * an empty answer from a failure.
	 */
	public static ResultSet executeQuery(Statement statement, String sql) {
		ResultSet rs = null;
		if (statement == null) {
			return null;
		}
		try {
			rs = statement.executeQuery(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

	/**
	 * Queues the SQL under the "update" key, so SqlSequence routes it to updateRecord. It then
	 * drains every queued entry, including any left by earlier failures, and returns whether the
	 * whole drain succeeded.
	 */
	public static synchronized boolean executeUpdate(String sql) {
		Map<String, String> s=new HashMap<String, String>();
		s.put("update", sql);
		SqlSequence.push(s);
		return SqlSequence.execute();
	}
	
	/**
	 * Same as executeUpdate, but under the "insert" key, which routes to addOrDeleteRecord.
	 */
	public static synchronized boolean executeSql(String sql) {
		Map<String, String> s=new HashMap<String, String>();
		s.put("insert", sql);
		SqlSequence.push(s);
		return SqlSequence.execute();
	}

	/**
	 * Returns true whenever either attempt succeeds. If both attempts throw, the second exception
	 * propagates after the finally block has closed the statement and connection.
	 */
	public synchronized static boolean updateRecord(String updateSql)
			throws Exception {
		Connection con = getConnection();
		Statement statement = con.createStatement();
		boolean state = false;
		try {
			statement.executeUpdate(updateSql);
			state = true;
		} catch (Exception ex) {
			// Second try with the general execute call, for SQL that executeUpdate rejected.
			statement.execute(updateSql);
			state = true;
		} finally {
			if (statement != null) {
				statement.close();
			}
			if (con != null) {
				con.close();
			}
		}
		return state;
	}
	
	/**
	 * state never becomes false; failure is reported only by the propagating exception, which
	 * SqlSequence inspects.
	 */
	public synchronized static boolean addOrDeleteRecord(String insertSql)
			throws Exception {
		Connection con = getConnection();
		Statement statement = con.createStatement();
		boolean state = true;
		log.debug(insertSql);
		try {
			statement.execute(insertSql);
		} finally {
			if (statement != null) {
				statement.close();
			}
			if (con != null) {
				con.close();
			}
		}
		return state;
	}
	
	/**
	 * Returns true without touching anything unless the driver name equals org.sqlite.jdbc,
	 * ignoring case.
	 */
	private static synchronized boolean makeDatabaseExist(){
		if(!Context.getDriver().equalsIgnoreCase("org.sqlite.jdbc")){
			return true;
		}
		// The database file lives in the JVM working directory, so a different start directory
		// yields a fresh, empty database.
		String path=System.getProperty("user.dir")+File.separator+"modeling.db";
		File dbTestFile =new File(path);
		Connection connection = null;
		Statement statement=null;
		if(dbTestFile.exists()){
			return true;
		}
		try {
			dbTestFile.createNewFile();
			String[] sqls={"CREATE TABLE smgroup(id Integer PRIMARY KEY NOT NULL,description VarChar NULL,name VarChar NULL,caption VarChar NULL)",
					"CREATE TABLE smlog(id Integer PRIMARY KEY NOT NULL,taskId VarChar NOT NULL,jobId VarChar NOT NULL,message VarChar NULL,logTime TimeStamp NULL)",
					"CREATE TABLE smmodel(id Integer PRIMARY KEY NOT NULL,className VarChar NULL,userName VarChar NULL,functionName VarChar NULL,description VarChar NULL,createTime TimeStamp NULL)",
					"CREATE TABLE smprocess(id Integer PRIMARY KEY NOT NULL,name VarChar NULL,content BLOB NULL,groupId Integer NULL)",
					"CREATE TABLE smprogress(id Integer PRIMARY KEY NOT NULL,taskId VarChar NOT NULL,description VarChar NULL,startDate TimeStamp NULL,progress Double NULL,processId Integer NULL,status Integer NOT NULL DEFAULT 0)",
					"CREATE TABLE smtask(id Varchar PRIMARY KEY NOT NULL,jobId VarChar NULL,createTime TimeStamp NULL,status Integer NULL)"} ;
			connection = getInternalConnection();
			statement = connection.createStatement();
			// The count matches the six CREATE statements above; adding a table means changing
			// both.
			for (int i=0;i < 6;i++){
				statement.execute(sqls[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			//建表失败时删掉库文件，下次运行重新建表
			dbTestFile.delete();
			return false;
		}finally{
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after all six tables were created.
		exist=true;
		return true;
	}
}
