/*
 * Turns a BPEL document, given either as a string or as a URL, into a BPELProcess by passing a
 * stream to the factory from GeoBPELProcessFactory.getInstance. The string path first encodes the
 * text to UTF-8 bytes, and the URL path streams the resource directly.
 */
package com.torrerio.geoprocessor.executeengine.manager;

import bexee.model.BPELDocumentException;
import bexee.model.process.BPELProcess;

import com.torrerio.geoprocessor.executeengine.model.GeoBPELProcessFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Manager {

	private static Log log = LogFactory.getLog(Manager.class);

	/**
	 * 基于String创建BPELProcess类的实例
	 * 
	 * @param xml
	 *            。
	 * @return BPELProcess
	 * @throws BPELDocumentException
	 * @throws UnsupportedEncodingException
	 */
	public BPELProcess createBPELProcess(String xml) throws BPELDocumentException,
			UnsupportedEncodingException
	{
		// Encodes with UTF-8 whatever the platform default is; a conforming parser reads a
		// document with no encoding declaration as UTF-8.
		byte[] buf = xml.getBytes("utf-8");

		// The property is set for the whole JVM, not only for this call.
		System.setProperty("file.encoding", "utf-8");

		ByteArrayInputStream is = new ByteArrayInputStream(buf);

		BPELProcess process = GeoBPELProcessFactory.getInstance().createBPELProcess(is);

		return process;
	}

	/**
	 * 基于URL创建BPELProcess类的实例
	 * 
	 * @param url
	 *            。
	 * @return BPELProcess
	 * @throws IOException 
	 * @throws BPELDocumentException 
	 */
	public static BPELProcess createBPELProcess(URL url) throws BPELDocumentException, IOException
	{
		// try-with-resources closes the stream once the factory returns or throws.
		try (InputStream in = url.openStream()) {
			BPELProcess process = GeoBPELProcessFactory.getInstance().createBPELProcess(in);

			return process;
		}
	}
}
