/*
 * Serializes SQL writes through one shared FIFO queue of single-entry maps. The map key chooses
 * how SqlProvider runs the value. execute drains the queue in order. On a "database locked"
 * failure it loops, so the same head entry is tried again. Any other failure drops the head entry
 * and returns false, leaving later entries for the next execute.
 */
package com.torrerio.geoprocessor.common;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.logging.Log;

public class SqlSequence {
	private final static Log log = LogProvider.getLog(SqlSequence.class);
	private static LinkedBlockingQueue<Map<String,String>> sequence = new LinkedBlockingQueue<Map<String,String>>();
	private static Map<String,String> sql = null;
	
	public static synchronized boolean execute(){
		while(true){
			try {
				//语句执行成功后才出队，库被锁时原语句留在队首重试
				sql = sequence.peek();
				while(sql != null){
					for (Map.Entry<String, String> entry:sql.entrySet()) {
						// Keys are matched ignoring case. An entry whose key is none of insert,
						// delete or update runs nothing but is still dequeued.
						if(entry.getKey().equalsIgnoreCase("insert") || entry.getKey().equalsIgnoreCase("delete")){
							SqlProvider.addOrDeleteRecord(entry.getValue());
						} else if(entry.getKey().equalsIgnoreCase("update")){
							SqlProvider.updateRecord(entry.getValue());
						}
					}
					sequence.poll();
					sql = sequence.peek();
				}
				log.debug("Sequence executed.");
				return true;
			} catch (Exception e) {
				// The locked case retries immediately with no delay or attempt limit until the
				// message stops matching.
				if(e.getMessage() != null && e.getMessage().trim().equalsIgnoreCase("database locked")){
					log.debug("Circle backed to sequence.");
				} else {
					sequence.poll();
					log.error(e);
					return false;
				}
			}
		}
	}
	
	/**
	 * Not synchronized; pushes may interleave with a running drain, which will also pick them up.
	 */
	public static void push(Map<String, String> s){
		sequence.add(s);
	}
}
