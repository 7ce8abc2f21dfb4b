package com.torrerio.geoprocessor.common;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Static helpers for unique ids, classpath property loading and simple string transforms.
 */
public class Utility {
	private static long lastId = 0;

	/**
	 * Ids grow from the current time in milliseconds and never repeat within one JVM. Example: two
	 * calls at clock 1000 return 1000 then 1001, and a later clock reading of 1000 gives 1002.
	 */
	public synchronized static long getUniqueId() {
		long time = System.currentTimeMillis();
		if (lastId < time) {
			lastId = time;
		} else {
			++lastId;
		}
		return lastId;
	}

	/**
	 * The path is resolved relative to this class on the classpath. On IOException the error is
	 * printed and whatever keys loaded are returned.
	 */
	public static Map<String, String> readProperties(String filePath) {
		Map<String, String> map = new HashMap<String, String>();
		Properties p = new Properties();
		try (InputStream is = Utility.class.getResourceAsStream(filePath)) {
			p.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Enumeration<Object> en = p.keys();
		while (en.hasMoreElements()) {
			String key = en.nextElement().toString();
			map.put(key, p.getProperty(key));
		}
		return map;
	}
	
	/**
	 * One pass can leave doubles behind, so it recurses. Example: "a---b" becomes "a--b", then
	 * "a-b".
	 */
	public static String trimDash(String str){
		String s=str;
		if(s.contains("--")){
			s=s.replaceAll("--", "-");
			s=trimDash(s);
		}
		return s;
	}
	
	public static String escapeXml(String str){
		if(str==null){
			return null;
		}
		// & is replaced first so the entities added afterwards are not escaped again.
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	public static String modifyStringArguments(String str){
		String s=str;
		s=s.replace("\"", "\\\"");
		return s;
	}
	
	public static String getFormatedDate(Date date,String datePattern){
		// A new formatter per call keeps the formatter unshared between threads.
		return  new SimpleDateFormat(datePattern).format(date);
	}
}
