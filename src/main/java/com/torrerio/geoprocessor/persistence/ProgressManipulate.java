/*
 * Records and updates the progress of each process within a task in the smprogress table. Public
 * methods assemble SQL, writing numeric ids, progress values, status and dates into the text and
 * binding string values such as description or a String taskId as parameters, then run it through
 * private doExecute and doQuery or the inherited doAddOrDelete and doUpdate. Rows read back are
 * mapped to ProgressEntity objects including their status, and start dates travel as yyyy-MM-dd
 * HH:mm:ss text.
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
 * 该类实现对于表smprogress的增删改查操作
 */
public class ProgressManipulate extends CommonManipulate
{
	
	
	

	/**
	 * 查询所有的任务进度
	 * @return 所有任务进度的列表
	 */
	public List<ProgressEntity> queryAll()
	{
		String sql="select * from smprogress";
		return doQuery(sql);
	}
	
	/**
	 * 根据任务id查进度表
	 * @param taskId 任务id
	 * @return 该任务的所有进度信息
	 */
	public List<ProgressEntity> queryByTaskId(long taskId)
	{
		String sql="select * from smprogress where taskId = "+taskId;
		return doQuery(sql);
	}
	
	/**
	 * 根据进程id查进度表
	 * @param processId 进程id
	 * @return 该进程的所有进度信息
	 */
	public List<ProgressEntity> queryByProcessId(long processId)
	{
		String sql="select * from smprogress where processId = "+processId;
		return doQuery(sql);
	}
	
	/**
	 * 根据进程id和任务id查进度表
	 * @param taskId 任务id
	 * @param processId 进程id
	 * @return 符合条件的进度信息列表
	 */
	public List<ProgressEntity> queryByTaskIdAndProcessId(String taskId,long processId)
	{
		// Only taskId is bound; processId is a long placed into the text, so a processId of 7
		// gives "processId = 7 and taskId=?".
		String sql="select * from smprogress where processId = "+processId+" and taskId=?";
		return doQuery(sql,taskId);
	}
	
	/**
	 * 新增一个进度
	 * @param description 进度描述
	 * @param processId 进程Id
	 * @param progress 进度值
	 * @param startDate 开始时间
	 * @param taskId 任务Id
	 * @return 返回一个boolean，表示是否成功
	 */
	public boolean addOne(String description,long processId,double progress,Date startDate,long taskId)
	{
       // Only description is bound; taskId, progress and processId are appended as Java number
       // text, so taskId 3, progress 0.5 and processId 7 produce values(3,?,'<time>',0.5,7).
       String sql="insert into smprogress(taskId,description,startDate,progress,processId)"+
       "values("+taskId+",?,'"+getDateString(startDate)+"',"+progress+","+processId+")";
       return doExecute(sql,description);
		
	}
	
	/**
	 * 新增一个进度
	 * @param progress 进度实体
	 * @return 返回一个boolean，表示是否成功
	 */
	public boolean addOne(ProgressEntity progress)
	{
		 String sql="insert into smprogress(taskId,description,startDate,progress,processId)"+
	       "values("+progress.getTaskId()+",?,'"+getDateString(progress.getStartDate())+"',"+progress.getProgress()+","+progress.getProcessId()+")";
		 return doExecute(sql,progress.getDescription());
	}

	/**
	 * 
	 * 新增一个 进度
	 * @param description 进度描述
	 * @param processId 进程Id
	 * @param progress 进度值
	 * @param taskId 任务Id
	 * @return  返回一个boolean，表示是否成功
	 */
	public boolean addOne(String description, long processId, double progress,String taskId) 
	{
		// The String taskId is bound first and description second, matching the two ? in
		// values(?,?,...); startDate is the current time.
		String sql="insert into smprogress(taskId,description,startDate,progress,processId)"+
	       "values(?,?,'"+getDateString(new Date())+"',"+progress+","+processId+")";
		 return doExecute(sql,taskId,description);
	}
	
	public boolean addOne(String description, long processId, double progress,long  taskId) 
	{
		// This long-taskId overload quotes the id as a text literal, so 42 becomes '42', unlike
		// the five-argument overload that writes it unquoted.
		String sql="insert into smprogress(taskId,description,startDate,progress,processId)"+
	       "values('"+Long.toString(taskId)+"',?,'"+getDateString(new Date())+"',"+progress+","+processId+")";
		 return doExecute(sql,description);
	}
	

	/**
	 * 根据进程id和任务id更新进度的进度值
	 * @param taskId 任务id
	 * @param processId 进程id
	 * @param progress 进度值
	 * @return boolean表示是否成功
	 */
	public boolean updateProgressByProcessIdAndTaskId(String taskId, long processId, double progress) 
	{
		// The overloads are chosen by argument type: a double third argument such as 0.75 sets
		// progress, an int such as 2 sets status, and passing both sets the two columns together.
		String sql="update smprogress set progress="+progress+" where processId="+processId+" and taskId=?";
		return doExecute(sql,taskId);
	}
	
	public boolean updateProgressByProcessIdAndTaskId(String taskId, long processId, int  status) 
	{
		String sql="update smprogress set status="+status+" where processId="+processId+" and taskId=?";
		return doExecute(sql,taskId);
	}
	
	public boolean updateProgressByProcessIdAndTaskId(String taskId, long processId, double progress,int status) 
	{
		String sql="update smprogress set status="+status+",progress="+progress+" where processId="+processId+" and taskId=?";
		return doExecute(sql,taskId);
	}
	
	
	/**
	 * 根据ID更新进度值
	 * @param id  进度记录的id
	 * @param progress 进度值
	 * @return boolean表示是否成功
	 */
	public boolean updateProgressById(long id, double progress)
	{
		String sql="update smprogress set progress="+progress+" where id="+id;
		// Runs through the inherited doUpdate, which calls SqlProvider.executeUpdate rather than
		// the local doExecute used by the other updates.
		return doUpdate(sql);
	}
	
	/**
	 * 删表中所有的进度信息
	 * @return  boolean表示是否成功
	 */
    public boolean deleteAll()
    {
    	String sql="delete from smprogress";
    	return doAddOrDelete(sql);
    }
    
    /**
     * 根据进程id，删除进度表中该进程所有相关进度
     * @param processId 进程Id
     * @return boolean表示是否成功
     */
    public boolean deleteByProcessId(long processId)
    {
    	String sql="delete  from smprogress where processId="+processId;
    	return doAddOrDelete(sql);
    }
    
    /**
     * 根据进程id和任务id，删除该任务下的该进程的进度信息
     * @param processId 进程Id
     * @param taskId 任务Id
     * @return boolean表示是否成功
     */
    public boolean deleteByProcessIdAndTaskId(long processId,long taskId)
    {
		// Both ids are longs concatenated into the text, so processId 7 and taskId 3 delete rows
		// matching processId=7 and taskId=3.
		String sql="delete from smprogress where processId="+processId+" and taskId="+taskId;
		return doAddOrDelete(sql);
    }
    
    
    /**
     * 根据进度查找进度记录
     * @param progress 进度值
     * @return 符合条件的进度记录列表
     */
    public List<ProgressEntity>queryByProgress(double progress)
    {
    	// Exact equality on a double: a progress of 0.5 is written as 0.5, so only rows storing
    	// that exact value match.
    	String sql="select * from smprogress where progress="+progress;
    	return doQuery(sql);
    }


    /**
     * 执行查询操作
     * @param sql sql查询语句
     * @return 所查的实体列表
     */
	private List<ProgressEntity> doQuery(String sql)
	{
		return doQuery(sql, new Object[0]);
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
				// Parameters fill the ? placeholders left to right, starting at JDBC index 1.
				statement.setObject(i+1, params[i]);
			}
			statement.execute();
			// True means only that execute completed without an exception; an update that matched
			// no row still returns true.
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
	
	private List<ProgressEntity> doQuery(String sql, Object... params)
	{
		List<ProgressEntity> entities=new ArrayList<ProgressEntity>();
		Connection connection=null;
		PreparedStatement statement=null;
		try
		{
			connection=SqlProvider.getConnection();
			if(connection==null)
			{
				// null signals no connection; an exception after this point is printed and the
				// list is still returned, possibly empty or partly filled.
				return null;
			}
			else
			{
				statement=connection.prepareStatement(sql);
				for (int i=0;i<params.length;i++)
				{
					statement.setObject(i+1, params[i]);
				}
				ResultSet resultSet=statement.executeQuery();
				while (resultSet.next())
				{
					ProgressEntity progressEntity=new ProgressEntity();
					progressEntity.setDescription(resultSet.getString("description"));
					progressEntity.setId(resultSet.getInt("id"));
					progressEntity.setProcessId(resultSet.getInt("processId"));
					progressEntity.setProgress(resultSet.getDouble("progress"));
					progressEntity.setStartDate(getStringDate(resultSet.getString("startDate")));
					progressEntity.setTaskId(resultSet.getInt("taskId"));
					progressEntity.setStatus(resultSet.getInt("status"));
					entities.add(progressEntity);
				}
				
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closing the statement also closes the ResultSet it produced, so the result set needs
			// no separate close.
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
