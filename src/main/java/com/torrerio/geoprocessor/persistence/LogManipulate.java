/*
 * Reads and writes rows of the smlog table. Insert, select and delete methods build SQL text and
 * hand it to the private doExecute and doQuery helpers, which open a connection from SqlProvider,
 * bind any parameters in order, and close statement and connection afterwards; two deletes instead
 * go through the inherited doAddOrDelete. Dates are written and read back as yyyy-MM-dd HH:mm:ss
 * text via the base class.
 */
package com.torrerio.geoprocessor.persistence;

import com.torrerio.geoprocessor.common.SqlProvider;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * 对smlog增删查的定义
 */
public class LogManipulate extends CommonManipulate
{
	
	public boolean addOne(String jobId,String taskId,String message,Date logTime)
	{
			
		String sql="insert into smlog(jobId,taskId,message,logTime)"+
		           "values(?,?,?,?)";
		return  doExecute(sql,jobId,taskId,message,getDateString(logTime));
	}
	
	public boolean addOne(String taskId,String message,Date logTime)
	{
			// The overloads without a jobId store the literal "0" and those without a time use the
			// current moment, so addOne(t, m) becomes addOne("0", t, m, new Date()).
			return addOne("0",taskId,message,logTime);
	}
	
	public boolean addOne(String jobId,String taskId,String message)
	{
		return addOne(jobId,taskId,message,new Date());
	}
	
	public boolean addOne(String taskId,String message)
	{
		return addOne("0",taskId,message,new Date());
	}
	
	public boolean addOne(LogEntity logEntity)
	{
		// Unlike the other overloads, this insert leaves jobId out of the column list, so that
		// column gets whatever the table supplies.
		String sql="insert into smlog(taskId,message,logTime)"+
                   "values(?,?,?)";
		
		return doExecute(sql,logEntity.getTaskId(),logEntity.getMessage(),getDateString(logEntity.getLogTime()));
	}
	

	public List<LogEntity> queryByTaskId(String taskId)
	{
		String sql="select * from smlog where taskId=? order by id ASC";
		return doQuery(sql,taskId);
	}
	
	public List<LogEntity> queryAll()
	{
		String sql="select * from smlog";
		return doQuery(sql);
	}
	
	public List<LogEntity> queryByLogTime(Date logTime)
	{
		// The formatted time is wrapped in % for LIKE, so a row matches only if its stored logTime
		// text contains the same second, not merely the same day.
		String sql="select * from smlog where logTime like '%"+getDateString(logTime)+"%'";
		return doQuery(sql);
	}
	
	public List<LogEntity> queryByLogTimeAndTaskId(String taskId,Date logTime)
	{
		String sql="select * from smlog where  logTime like ? and taskId=?";
		return doQuery(sql,"%"+getDateString(logTime)+"%",taskId);
	}
	
	public boolean deleteByTaskId(String taskId)
	{
		String sql="delete  from smlog where taskId=?";
		return doExecute(sql,taskId);
	}
	
	public boolean deleteByLogTime(Date logTime)
	{
		String sql="delete from smlog where logTime like '%"+getDateString(logTime)+"%'";
		return doAddOrDelete(sql);
	}
	
	public boolean deleteByTaskIdAndLogTime(String taskId,Date logTime)
	{
		String sql="delete from smlog where logTime like ? and taskId=?";
		return doExecute(sql,"%"+getDateString(logTime)+"%",taskId);
	}
	

	
	public boolean deleteAll()
	{
		String sql="delete  from smlog";
		return doAddOrDelete(sql);
	}
	
	private boolean doExecute(String sql, Object... params)
	{
		Connection connection=null;
		PreparedStatement statement=null;
		try
		{
			connection=SqlProvider.getConnection();
			if (connection==null)
			{
				return false;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				// JDBC parameter indexes start at 1, so params[0] fills the first ?.
				statement.setObject(i+1, params[i]);
			}
			statement.execute();
			// Success means execute returned without an exception; it says nothing about how many
			// rows were inserted or deleted.
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (statement!=null)
			{
				try
				{
					statement.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
			if (connection!=null)
			{
				try
				{
					connection.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	
	private List<LogEntity> doQuery(String sql)
	{
		return doQuery(sql, new Object[0]);
	}
	
	private List<LogEntity> doQuery(String sql, Object... params)
	{
		List<LogEntity> logEntities =new ArrayList<LogEntity>();
		Connection connection=null;
		PreparedStatement statement=null;
		try 
		{
			connection=SqlProvider.getConnection();
			if (connection==null)
			{
				// Callers must tell apart null, meaning no connection, from a list, which is empty
				// when nothing matched and may hold only the rows read before an exception.
				return null;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				statement.setObject(i+1, params[i]);
			}
			ResultSet rs=statement.executeQuery();
			if (rs!=null)
			{
				while (rs.next()) 
				{
					LogEntity logEntity =new LogEntity();
					logEntity.setId(rs.getInt("id"));
					// An unparsable logTime becomes a null Date; jobId is not copied into the
					// entity.
					logEntity.setLogTime(getStringDate(rs.getString("logTime"))); 			
					logEntity.setMessage(rs.getString("message"));
					logEntity.setTaskId(rs.getString("taskId"));
					logEntities.add(logEntity);
				}
			}
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (statement!=null)
			{
				try
				{
					statement.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
			if (connection!=null)
			{
				try
				{
					connection.close();
				} catch (SQLException e)
				{
					
					e.printStackTrace();
				}
			}
		}
		return logEntities;
	}
	
	
	
}
