/*
 * Reads smgroup rows into GroupEntity objects: queryAll hands fixed SQL to doQuery, which borrows
 * a connection from SqlProvider, binds parameters, maps the id, name, caption and description
 * columns, and closes whichever of statement and connection it opened.
 */
package com.torrerio.geoprocessor.persistence;

import com.torrerio.geoprocessor.common.SqlProvider;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** 
 * 对表smgroup的查询
 */
public class GroupManipulate extends CommonManipulate
{
	
	public List<GroupEntity> queryAll()
	{
		String sql="select * from smgroup";
		return doQuery(sql);
	}
	
	private List<GroupEntity> doQuery(String sql, Object... params)
	{
		List<GroupEntity> entities=new ArrayList<GroupEntity>();
		Connection connection=null;
		PreparedStatement statement=null;
		try
		{
			connection=SqlProvider.getConnection();
			if (connection==null)
			{
				// No connection gives null, while a failed query gives a possibly partial list, so
				// callers must handle both.
				return null;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				// JDBC parameters are numbered from 1, hence i+1.
				statement.setObject(i+1, params[i]);
			}
			ResultSet resultSet=statement.executeQuery();
			while (resultSet.next())
			{
				GroupEntity entity=new GroupEntity();
				entity.setId(resultSet.getInt("id"));
				entity.setName(resultSet.getString("name"));
				entity.setCaption(resultSet.getString("caption"));
				entity.setDescription(resultSet.getString("description"));
				entities.add(entity);
			}
		}
		catch (Exception e)
		{
			// Any exception is printed and swallowed; rows mapped before it are still returned.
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
		return entities;
	}
}
