/*
 * Configures log4j once, on the first getLog call, then hands out commons-logging loggers. It
 * reads the file at logPath if that file exists and is readable, and otherwise the
 * log4j.properties resource beside this class. Because setup runs only once, setLogPath matters
 * only before the first getLog.
 */
package com.torrerio.geoprocessor.common;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;

public class LogProvider {
	private static LogProvider instance = null;
	private static String logPath="";
	
	private LogProvider() {
		File logProfile=new File(logPath);
		try {
			if (logProfile.exists() && logProfile.canRead()) {
				PropertyConfigurator.configure(logPath);
			}else {
				PropertyConfigurator.configure(LogProvider.class.getResource("log4j.properties"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	private static synchronized LogProvider initialize(){
		if (instance == null) {
			instance = new LogProvider();
		}
		return instance;
	}
	
	public static void setLogPath(String path){
		// Null is stored as "", which never names a readable file, so the bundled resource is
		// used.
		if (path==null) {
			logPath="";
		}else {
			logPath=path;
		}
	}
	
	public static String getLogPath(){
		return logPath;
	}
	
	public static Log getLog(Class<?> clazz){
		initialize();
		Log log=LogFactory.getLog(clazz);
		return log;
	}
}
