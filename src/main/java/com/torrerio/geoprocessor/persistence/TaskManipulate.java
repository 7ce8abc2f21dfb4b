/*
 * Creates, finds, updates and removes task rows in the smtask table. Each public method builds a
 * SQL string and runs it through the private doExecute or doQuery, which take a connection from
 * SqlProvider, bind string arguments in order and close what they opened, or, for deletes, through
 * the inherited doAddOrDelete. Query results become TaskEntity objects carrying id, job id, status
 * and creation time.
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
 * 该类是对表smtask的增删查改操作
 */
public class TaskManipulate  extends CommonManipulate
{
	
	/**
	 * 添加一个任务
	 * @param id 任务Id
	 * @param jobId 作业Id
	 * @param createTime 创建日期
	 * @param status 任务状态
	 * @return boolean值表示是否成功
	 */
	public boolean addOne(String id,String jobId,Date createTime,int status)
	{
		// id and jobId are bound to the two ? in that order, while createTime and status are
		// written into the text, so status 1 ends the values list with ,'<time>',1).
		String sql="insert into smtask(id,jobid,createTime,status) values(?,?,'"+getDateString(createTime)+"',"+status+")";
		return doExecute(sql,id,jobId);
	}
	
	/**
	 * 添加一个任务，创建日期取当前时间
	 * @param id 任务Id
	 * @param jobId 作业Id
	 * @param status 任务状态
	 * @return boolean值表示是否成功
	 */
	public boolean addOne(String id,String jobId,int status)
	{
		// Uses the current moment as the creation time.
		return addOne(id,jobId,new Date(),status);
	}
	
    /**
     * 查询所有任务
     * @return 任务列表
     */
	public List<TaskEntity> queryAll()
	{
		String sql="select * from smtask";
		return doQuery(sql);
	}
	
	/**
	 * 根据用户名查任务
	 * @param userName 用户名
	 * @return 任务列表
	 */
	public List<TaskEntity> queryByUserName(String userName)
	{
		String sql="select * from smtask where userName like ?";
		// Wrapping the argument in % makes this a substring match, so "li" matches any user name
		// containing it.
		return doQuery(sql,"%"+userName+"%");
	}
	
	/**
	 * 根据模型名查找任务
	 * @param modelName 模型名
	 * @return 任务列表
	 */
	public List<TaskEntity> queryByModelName(String modelName)
	{
		String sql="select * from smtask where modelName like ?";
		return doQuery(sql,"%"+modelName+"%");
	}
	
	/**
	 * 根据模型名和用户名查找任务
	 * @param userName 用户名
	 * @param modelName 模型名
	 * @return 任务列表
	 */
	public List<TaskEntity> queryByModelAndUser(String userName,String modelName)
	{
		String sql="select * from smtask where modelName like ? and userName like ?";
		// Arguments are bound in SQL order, modelName first then userName, which is the reverse of
		// the method's parameter order.
		return doQuery(sql,"%"+modelName+"%","%"+userName+"%");
	}
	
	/**
	 * 根据任务ID更新任务状态
	 * @param id 任务id
	 * @param status 状态码
	 * @return boolean值
	 */
	public boolean updateStatus(String id,int status)
	{
		// status is placed in the text and id is bound, so updateStatus("t1", 2) runs set status=2
		// with t1 bound as the id.
		String sql="update smtask set status="+status+" where id=?";
		return doExecute(sql,id);
		
	}


	/**
	 * 根据任务id删除任务
	 * @param id 任务id
	 * @return boolean值
	 */
	public boolean deleteById(long id)
	{
		// Takes a long id concatenated into the text, while updateStatus binds a String id.
		String sql="delete from smtask where id="+id;
		return doAddOrDelete(sql);
	}
	
	
	
	/**
	 * 删除所有
	 * @return boolean值表示是否成功
	 */
	public boolean deleteAll()
	{
		String sql="delete from smtask";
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
				statement.setObject(i+1, params[i]);
			}
			statement.execute();
			// Returns true once execute finishes without an exception, whether or not a row
			// changed; a missing connection or any exception gives false.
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
	
	private List<TaskEntity> doQuery(String sql)
	{
		return doQuery(sql, new Object[0]);
	}
	
	private List<TaskEntity> doQuery(String sql, Object... params)
	{
		List<TaskEntity> entities=new ArrayList<TaskEntity>();
		PreparedStatement statement=null;
		Connection connection=null;
		try
		{
			connection=SqlProvider.getConnection();
			if(connection==null)
			{
				// null means no connection; an exception later still returns the list built so
				// far.
				return null;
			}
			statement=connection.prepareStatement(sql);
			for (int i=0;i<params.length;i++)
			{
				statement.setObject(i+1, params[i]);
			}
			ResultSet  resultSet=statement.executeQuery();
			while (resultSet.next())
			{
				TaskEntity entity=new TaskEntity();
				entity.setCreateTime(getStringDate(resultSet.getString("createTime")));
				// userName and modelName, which the queries filter on, are not copied into the
				// entity.
				entity.setId(resultSet.getString("id"));
				entity.setJobId(resultSet.getString("jobId"));
				entity.setStatus(resultSet.getInt("status"));
				entity.setCreateTime(getStringDate(resultSet.getString("createTime")));
				entities.add(entity);
			}
			statement.close();
		}
		catch (Exception e)
		{
            e.printStackTrace();
		}finally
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


	public List<TaskEntity> queryByJobId(String id)
	{
		String sql="select * from smtask where jobId= ?";
		// Exact match on jobId, unlike the LIKE filters on user and model names.
		return doQuery(sql,id);
	}
}
