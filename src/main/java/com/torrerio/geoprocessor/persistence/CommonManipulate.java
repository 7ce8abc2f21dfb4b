/*
 * Base class for the table classes that runs complete SQL strings through SqlProvider, reporting
 * success as a boolean, and converts between Date and yyyy-MM-dd HH:mm:ss text.
 */
package com.torrerio.geoprocessor.persistence;

import com.torrerio.geoprocessor.common.SqlProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 
 * 对各表具有共性操作的基类
 */
public class CommonManipulate 
{
	/**
	 * 对于触发增删操作的操作，直接调用执行操作数据库方法
	 * @param sql 增删 sql语句
	 * @return 返回值表示是否成功
	 */
	public boolean doAddOrDelete(String sql)
	{
		
		try 
		{
			if(!SqlProvider.executeSql(sql))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception e) 
		{
			// Any exception is printed and falls through to return false, so callers only learn
			// success or failure.
			e.printStackTrace();
		}  
		return false;
	}
	
	/**
	 * 将传递进来的date类型时间进行格式化为 yyyy-MM-dd HH:mm:ss形式，转化成String
	 * @param date 具体时间,java.util.date类型
	 * @return 以yyyy-MM-dd HH:mm:ss形式时间字符串
	 */
	public String getDateString(Date date)
	{
		// Built anew on each call since SimpleDateFormat is not thread-safe; milliseconds are
		// dropped.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = sdf.format(date);
		return dateString;
	}
	
	public Date getStringDate(String dateString)
	{
		String pattern="yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat formatter = new SimpleDateFormat(pattern); 
		// Stays null when parsing fails, so callers receive a null Date instead of an exception.
		Date date = null;
		try 
		{
			date = formatter.parse(dateString);
		} catch (ParseException e) 
		{
			e.printStackTrace();
		}
		return date;
	}
	
	public boolean doUpdate(String sql)
	{
		try 
		{
			if(!SqlProvider.executeUpdate(sql))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}
	
	
}
