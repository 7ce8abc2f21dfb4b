/*
 * Stores and finds records in the smmodel table, each holding a class name, user name, function
 * name, description and creation time. Public methods build SQL and pass it to private doExecute
 * and doQuery helpers that take a connection from SqlProvider, bind parameters by position and
 * close statement and connection in finally blocks; deleteAll and deleteByCreateTime use the
 * inherited doAddOrDelete instead. Creation times go in and out as yyyy-MM-dd HH:mm:ss text.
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
 * 对smmodel增删查
 */
public class ModelManipulate extends CommonManipulate
{
	
	public boolean addOne(String className,String userName,String functionName,String description,Date createTime)
	{
		String sql="insert into smmodel(className,userName,functionName,description,createTime)"+
				   "values(?,?,?,?,?)";
		return doExecute(sql,className,userName,functionName,description,getDateString(createTime));
	}
	
	
	public boolean addOne(String className,String userName,String functionName,String description)
	{
		// Fills createTime with the current moment.
		return addOne(className,userName,functionName,description,new Date());
	}
	
	public boolean addOne(ModelEntity modelEntity)
	{
		String sql="insert into smmodel(className,userName,functionName,description,createTime)"+
		"values(?,?,?,?,?)";
		return doExecute(sql,modelEntity.getClassName(),modelEntity.getUserName(),modelEntity.getFunctionName(),modelEntity.getDescription(),getDateString(modelEntity.getCreateTime()));
	}
	
	public List<ModelEntity> queryAll()
	{
		String sql="select * from smmodel";
		return doQuery(sql);
	}
	
	public List<ModelEntity> queryByFunctionName(String functionName)
	{
		String sql="select * from smmodel where functionName like ?";
		// Matches any function name containing the argument, so "buf" finds "buffer";
		// deleteByFunctionName, by contrast, needs an exact match.
		return doQuery(sql,"%"+functionName+"%");
	}
	
	public List<ModelEntity> queryByCreateTime(Date createTime)
	{
		// LIKE with the full second-precision time wrapped in % finds rows whose createTime text
		// contains that exact second; deleteByCreateTime uses = instead.
		String sql="select * from smmodel where createTime like '%"+getDateString(createTime)+"%'";
		return doQuery(sql);
	}
	

	public boolean deleteAll()
	{
		String sql="delete from smmodel";
		return doAddOrDelete(sql);
	}
	
	public boolean deleteByFunctionName(String functionName)
	{
		String sql="delete from smmodel where functionName=?";
		return doExecute(sql,functionName);
	}
	
	public boolean deleteByCreateTime(Date createTime)
	{
		String sql="delete from smmodel where createTime='"+getDateString(createTime)+"'";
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
				// Reports false without throwing when SqlProvider supplies no connection.
				return false;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				statement.setObject(i+1, params[i]);
			}
			statement.execute();
			// True only means execution raised no exception, even if no row was affected.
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
	
	private List<ModelEntity> doQuery(String sql)
	{
		// An empty array leaves the statement with no bound parameters.
		return doQuery(sql, new Object[0]);
	}
	
	private List<ModelEntity> doQuery(String sql, Object... params)
	{
		List<ModelEntity> models =new ArrayList<ModelEntity> ();
		Connection connection=null;
		PreparedStatement statement=null;
		try 
		{
			connection=SqlProvider.getConnection();
			if (connection==null)
			{
				// null here means no connection, while an empty list means no rows or an exception
				// before the first row.
				return null;
			}
		
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				statement.setObject(i+1, params[i]);
			}
			ResultSet rs=statement.executeQuery();
			while (rs.next()) 
			{
			   ModelEntity modelEntity =new ModelEntity();
			   modelEntity.setClassName(rs.getString("className"));
			   // The id column is not read, and a createTime that fails to parse is stored as
			   // null.
			   modelEntity.setCreateTime(getStringDate(rs.getString("createTime")));
			   modelEntity.setDescription(rs.getString("description"));
			   modelEntity.setFunctionName(rs.getString("functionName"));
			   modelEntity.setUserName(rs.getString("userName"));
			   models.add(modelEntity);
			   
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
		return models;
	}
}
