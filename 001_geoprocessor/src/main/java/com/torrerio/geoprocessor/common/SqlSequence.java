package com.torrerio.geoprocessor.common;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.logging.Log;

public class SqlSequence {
	private final static Log log = LogProvider.getLog(SqlSequence.class);
	private static LinkedBlockingQueue<Map<String,String>> sequence = new LinkedBlockingQueue<Map<String,String>>();
	private static Map<String,String> sql = null;
	
	public static synchronized boolean execute(){
		try {
			sql = sequence.poll();
			while(sql != null){
				for (Map.Entry<String, String> entry:sql.entrySet()) {
					if(entry.getKey().equalsIgnoreCase("insert") || entry.getKey().equalsIgnoreCase("delete")){
						SqlProvider.addOrDeleteRecord(entry.getValue());
					} else if(entry.getKey().equalsIgnoreCase("update")){
						SqlProvider.updateRecord(entry.getValue());
					}
				}
				sql = sequence.poll();
			}
			log.debug("Sequence executed.");
			return true;
		} catch (Exception e) {
			if(e.getMessage() != null && e.getMessage().trim().equalsIgnoreCase("database locked")){
				sequence.add(sql);
				log.debug("Circle backed to sequence.");
				return execute();
			} else {
				log.error(e);
				return false;
			}
		}
	}
	
	public static void push(Map<String, String> s){
		sequence.add(s);
	}
}
