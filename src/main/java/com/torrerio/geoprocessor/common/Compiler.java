/*
 * Compiles the named source, lowercased, with javac's in-process compiler into Context's
 * build/classes directory, returning true only when javac exits with 0.
 */
package com.torrerio.geoprocessor.common;

import com.sun.tools.javac.Main;

import org.apache.commons.logging.Log;

public class Compiler {
	
	  static Log log = LogProvider.getLog(Compiler.class); 
	
	public static boolean compile(String projectName){
		projectName=projectName.toLowerCase();
		String buildPath = Context.getBuildPath();
		Main compiler=new Main();						
		String[] args=new String[]{"-d",buildPath,projectName};
		int result=compiler.compile(args);
		if (result!=0) {
			log.error("Syntax error(s) in your code or compile arguments error.");
			return false;
		}else {
			log.debug("Generated class file.");
			return true;
		}
	}	
}
