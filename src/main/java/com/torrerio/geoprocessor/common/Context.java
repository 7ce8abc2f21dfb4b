package com.torrerio.geoprocessor.common;

import java.io.File;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * The <code>Context</code> provides application specific runtime information e.g. 
 * connection parameter, savePath, classes,dlls
 * <p>
 * It will be initialized from the context.properties file
 * </p>
 */
public class Context {
	private static String contextProperties="context.properties";
	/**
	 * Values set through the setters below take precedence over context.properties.
	 */
	private static String defineDriver=null;
	private static String defineUrl=null;
	private static String defineUser=null;
	private static String definePassword=null;
	private static String defineModelFolder=null;
	
	private static Context instance = null;
	
	private static String logPath="";
	private static Log log;
	private static String usrDir="";
		
	/**
	 * This field is used for store environment information.
	 */
	private static Map<String, String> environment = null;
	
	/**
	 * This method initializes and returns the shared context
	 * of the application.
	 * 
	 * @return Shared runtime context of the application.
	 */
	public static synchronized Context initialize() {
			// The log path is applied on every call, so setLog4jPath must run before initialize.
			// The properties file is read only once, when the instance is first created.
			LogProvider.setLogPath(logPath);
			log=LogProvider.getLog(Context.class);
			if (instance == null) {
				log.debug("Initialized context.");
				instance = new Context();
			}
			return instance;
	}
	
	/**
	 * Get imported class in context.
	 */	
	public static String[] getClasses(){
		// Getters that read the properties map need initialize to have run first; until then
		// environment is null.
		String classes=null;
		if (environment.get("importClass")!=null &&
				environment.get("importClass").length()>=0) {
			classes=environment.get("importClass");
		}
		// Returns null only when importClass is absent. Entries are split on commas without
		// trimming, so "a, b" yields "a" and " b".
		if (classes!=null&&classes.length()>=0) {
			return classes.split(",");
		}else {
			return null;
		}
	}
	
	/**
	 * Get prebuilt lib in context.
	 */
	public static String[] getDlls(){
		String dlls=null;
		if (environment.get("dynamicLibrary")!=null &&
				environment.get("dynamicLibrary").length()>=0) {
			dlls=environment.get("dynamicLibrary");
		}
		// Same rule as getClasses, applied to dynamicLibrary.
		if (dlls!=null&&dlls.length()>=0) {
			return dlls.split(",");
		}else {
			return null;
		}
	}
	
	/**
	 * Get generated code storage path in context.
	 */
	public static String getSavePath(){
		if (environment.get("savePath")!=null &&
				environment.get("savePath").length()>=0) {
			return environment.get("savePath");
		}
		return null;
	}
	
	/**
	 * Get source code directory under the working directory.
	 */
	public static String getSourcePath(){
		// Example: savePath "com.a.gen" gives <user.dir>/src/com/a/gen. savePath must be set,
		// because its value is dereferenced here.
		return System.getProperty("user.dir")+File.separator+"src"+File.separator+getSavePath().replace(".", File.separator);
	}
	
	/**
	 * Get javac out directory.
	 */
	public static String getBuildPath(){
		return System.getProperty("user.dir")+File.separator+"build"+File.separator+"classes";
	}
	
	/**
	 * Get jdbc url in context.
	 */
	public static String getUrl(){
		// A url set through setUrl wins over the file. Setting it back to null falls back to the
		// url property.
		if (defineUrl!=null) {
			return defineUrl;
		}
		if (environment.get("url")!=null &&
				environment.get("url").length()>=0) {
			return environment.get("url");
		}else {
			return null;
		}
	}
	
	
	
	/**
	 * Get jdbc driver in context.
	 */
	public static String getDriver(){
		if (defineDriver!=null) {
			return defineDriver;
		}
		if (environment.get("driver")!=null &&
				environment.get("driver").length()>=0) {
			return environment.get("driver");
		}else {
			return null;
		}
	}
	
	
	public static void setDriver(String driver) {
		Context.defineDriver = driver;
	}

	/**
	 * Set jdbc url in context.
	 */
	public static void setUrl(String url) {
		Context.defineUrl = url;
	}

	/**
	 * Set jdbc password in context.
	 */
	public static void setPassword(String password) {
		Context.definePassword = password;
	}

	/**
	 * Set jdbc user in context.
	 */
	public static void setUser(String user) {
		Context.defineUser = user;
	}
	

	/**
	 * Get jdbc user in context.
	 */
	public static String getUser() {
		if (defineUser!=null) {
			return defineUser;
		}
		if (environment.get("user")!=null && environment.get("user").length()>=0) {
			return environment.get("user");
		}else {
			return null;
		}
	}

	/**
	 * Get jdbc password in context.
	 */
	public static String getPassword() {
		if (definePassword!=null) {
			return definePassword;
		}
		if (environment.get("password")!=null && environment.get("password").length()>=0) {
			return environment.get("password");
		}else {
			return null;
		}
	}
	
	//model 文件夹路径
	public static String getModelFolder(){
		if (defineModelFolder!=null) {
			return defineModelFolder;
		}
		if (environment.get("model.dir")!=null &&
				environment.get("model.dir").length()>=0) {
			return environment.get("model.dir");
		}
		return null;
	}
	
	/**
	 * Overrides model.dir from context.properties until it is set back to null.
	 */
	public static void setModelFolder(String path){
		Context.defineModelFolder = path;
	}
	
	/**
	 * Set log4j properties path
	 */
	public static void setLog4jPath(String path){
		Context.logPath = path;
	}
	
	/**
	 * Get log4j properties path
	 */
	public static String getLog4jPath(){
		return logPath;
	}
	
	/**
	 * Get properties value.
	 */
	public static String getProperty(String name){
		if (environment.get(name)!=null &&
				environment.get(name).length()>=0) {
			return environment.get(name);
		}
		return null;
	}
	
	/**
	 * Private, so the instance comes only from initialize. The map read here replaces the shared
	 * static environment.
	 */
	private Context() {

		environment = Utility.readProperties(contextProperties);
	}
}
