/*
 * Reads smprocess rows into ProcessEntity objects: queryByGroup passes its group id as the single
 * bound parameter to doQuery, which borrows a connection from SqlProvider, maps id, name, content
 * and groupId per row, and closes whichever of statement and connection it opened.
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
 * 对表smprocess的查询
 */
public class ProcessManipulate extends CommonManipulate
{
	
	public List<ProcessEntity> queryByGroup(int groupId)
	{
		String sql="select * from smprocess where groupId=?";
		// groupId is boxed to an Integer and bound to the single "?", so queryByGroup(5) selects
		// rows with groupId 5.
		return doQuery(sql,groupId);
	}
	
	private List<ProcessEntity> doQuery(String sql, Object... params)
	{
		List<ProcessEntity> entities=new ArrayList<ProcessEntity>();
		Connection connection=null;
		PreparedStatement statement=null;
		try
		{
			connection=SqlProvider.getConnection();
			if (connection==null)
			{
				// A missing connection gives null rather than an empty list.
				return null;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				statement.setObject(i+1, params[i]);
			}
			ResultSet resultSet=statement.executeQuery();
			while (resultSet.next())
			{
				ProcessEntity entity=new ProcessEntity();
				entity.setId(resultSet.getInt("id"));
				entity.setName(resultSet.getString("name"));
				entity.setContent(resultSet.getString("content"));
				entity.setGroupId(resultSet.getInt("groupId"));
				entities.add(entity);
			}
		}
		catch (Exception e)
		{
			// Exceptions are printed and swallowed; rows read before the failure are still
			// returned.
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
