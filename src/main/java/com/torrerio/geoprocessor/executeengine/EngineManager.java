/*
 * Runs a process described in BPEL XML. Each registered before-listener runs first. The XML is
 * then parsed into a process and walked by a controller. Each after-listener runs last, even when
 * execution throws. Callers can pass XML text through execute, a file through executeFromFile, or
 * a URL through internalExecuteFromURL. The URL path runs no listeners.
 */
package com.torrerio.geoprocessor.executeengine;

import bexee.core.BexeeMessage;
import bexee.model.BPELDocumentException;
import bexee.model.process.BPELProcess;

import com.torrerio.geoprocessor.common.ProcessStatus;
import com.torrerio.geoprocessor.core.RunningContext;
import com.torrerio.geoprocessor.executeengine.core.GeoProcessContext;
import com.torrerio.geoprocessor.executeengine.core.GeoProcessController;
import com.torrerio.geoprocessor.executeengine.core.GeoProcessControllerFactory;
import com.torrerio.geoprocessor.executeengine.core.GeoProcessInstance;
import com.torrerio.geoprocessor.executeengine.manager.Manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

/**
 * <p>
 * Title:EngineManager
 * </p>
 * 
 */

public class EngineManager {

	/**
	 * The built-in listeners are registered here, so they run ahead of any listener added later
	 * through addBeforeExecuteListener or addAfterExecuteListener.
	 */
	public EngineManager() {

		m_beforeListeners.add(new InternalBeforeExecListener());
		m_afterListeners.add(new InternalAfterExecListener());		
    

	}

	/**
	 * 根据XML内容执行流程
	 * 
	 * @param xmlContent
	 * @param timeout
	 *            超时时间
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public boolean execute(String xmlContent, long timeout, RunningContext context)throws Exception {

		// Listener results are not checked, so a before-listener that returns false does not stop
		// execution; for example, this happens when the native library fails to load.
		for (int i = 0; i < m_beforeListeners.size(); i++) {
			m_beforeListeners.get(i).run(context);
		}

		boolean ret;
		try {
			ret = internalExecute(xmlContent, timeout, context);
		} finally {
			for (int i = 0; i < m_afterListeners.size(); i++) {
				m_afterListeners.get(i).run(context);
			}
		}

		return ret;
	}

	/**
	 * 实际上执行流程，流程基于指定XML解析出来
	 * 
	 * @param xmlContent
	 *            XML描述流程信息
	 * @param timeout
	 *            超时时间
	 * @param context
	 *            运行环境
	 * @return 执行的状态
	 */
	private static boolean internalExecute(String xmlContent, long timeout,RunningContext context) throws Exception {

		if(null == xmlContent || xmlContent.length() == 0)
		{
			throw new Exception("xmlContent为空");
		}
		BPELProcess bpelProcess;

		if (null == xmlContent || xmlContent.length() == 0) {
			throw new Exception("xmlContent为空");
		}

		Manager manager = new Manager();		
		try {

			// A BPELDocumentException ends in false with a printed stack trace. A
			// ClassNotFoundException ends in false with an error written to the context. Any other
			// exception propagates to execute.
			bpelProcess = manager.createBPELProcess(xmlContent);

			GeoProcessController processController = GeoProcessControllerFactory.createProcessController();

			GeoProcessContext processContext = new GeoProcessContext();

			BexeeMessage message = new BexeeMessage();

			message.setService("test");

			processContext.setMessage(message);

			GeoProcessInstance processInstance = new GeoProcessInstance(bpelProcess,processContext);

			processInstance.setRunningContext(context);

			// True is returned once the root's accept call with the controller and the instance
			// completes without throwing.
			bpelProcess.getProcess().accept(processController,processInstance);
			processContext.getResult();

			return true;

		} catch (BPELDocumentException e) {
			e.printStackTrace();
			return false;
		} catch (ClassNotFoundException e) {
			context.writeError("找不到功能类" + e.getMessage());
			return false;
		}	
	}   
	
	/**
	 * A missing file yields empty content here, which internalExecute rejects with an exception,
	 * and no listeners run.
	 */
	static boolean internalExecuteFromFile(String fileName, long timeout,RunningContext context) throws Exception {
		String xmlContent = getContent(fileName);
		return internalExecute(xmlContent, timeout, context);
	}
	
	//执行从URL中解析出来的BPELProcess
	public static boolean internalExecuteFromURL(URL url, long timeout, RunningContext context){
		BPELProcess bpelProcess = null ;
		boolean isSuccess  = false ; 
		try {
			bpelProcess = Manager.createBPELProcess(url) ;
		} catch (BPELDocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace() ;
			context.writeError("找不到功能文件" + e.getMessage());	
		} 
		
		if(bpelProcess !=null ){
			GeoProcessController processController = GeoProcessControllerFactory.createProcessController();

			GeoProcessContext processContext = new GeoProcessContext();

			GeoProcessInstance processInstance = new GeoProcessInstance(bpelProcess,processContext);

			processInstance.setRunningContext(context);
			try {
				context.updateProcessStatus(ProcessStatus.RUNNING);
				bpelProcess.getProcess().accept(processController,processInstance);	
				context.updateProcessStatus(context.getStatus());
			} catch (Exception e) {
				e.printStackTrace();
				context.updateProcessStatus(ProcessStatus.FAILED);
				return false;
			}

			processContext.getResult();
			isSuccess = true ;
		}
		
		return isSuccess;
		
	}

	public boolean executeFromFile(String fileName, long timeout,RunningContext context) throws Exception {
		String xmlContent = getContent(fileName);
		// getContent returns an empty string for a missing file, and an existing empty file gives
		// the same, so both end here with an error message and false.
		if(0 == xmlContent.length())
		{
			context.writeError("找不到文件" + fileName);
			return false;
		}
		return execute(xmlContent, timeout, context);
	}
	


	/***
	 * 根据fileName读出XML文件内容
	 * 
	 * @param fileName
	 *            XML文件路径
	 * @return 具体的内容
	 */
	private static String getContent(String fileName) throws Exception {

		// readLine drops line terminators and lines are joined without separators, so a file
		// holding "<a>" and "</a>" on two lines yields "<a></a>". IO errors other than a missing
		// file propagate.
		StringBuilder result = new StringBuilder();
		File file = new File(fileName);
		try (FileInputStream fis = new FileInputStream(file);
				InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
				BufferedReader br = new BufferedReader(isr)) {

			String s = null;
			while ((s = br.readLine()) != null) {
				result.append(s);
			}
		} catch (FileNotFoundException e) {
			return "";
		
		}		
		
		return result.toString();
	}

	/**
	 * @param listener
	 *            设置执行前执行的动作
	 */
	public void addBeforeExecuteListener(BeforeExecuteListener listener) {
		m_beforeListeners.add(listener);
	}

	/**
	 * @param listener
	 *            设置执行后执行的动作
	 */
	public void addAfterExecuteListener(AfterExecuteListener listener) {
		m_afterListeners.add(listener);
	}


	/**
	 * Insertion order is run order for both lists.
	 */
	private Vector<BeforeExecuteListener> m_beforeListeners = new Vector<BeforeExecuteListener>();
	private Vector<AfterExecuteListener> m_afterListeners = new Vector<AfterExecuteListener>();
}
