/*
 * Runs one process step by calling a public static method, found by name through reflection. The
 * RunningContext is appended when the method's last parameter is of that type. Progress and
 * RUNNING, FAILED or SUCCEED status go back through the context. A thrown exception or a Boolean
 * false stops the root context. Later runners on a stopped context then return false at once,
 * except ClearEnvironment, which still runs.
 */
package com.torrerio.geoprocessor.core;

import com.torrerio.geoprocessor.base.ClearEnvironment;
import com.torrerio.geoprocessor.common.LogProvider;
import com.torrerio.geoprocessor.common.ProcessStatus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;

public class MethodRunner {
	
	private String className;
	private String method;
	private Object[] args = null;
	private RunningContext runningContext=null;
	private String caption="";
	private static Log LOG=LogProvider.getLog(MethodRunner.class);
	
	public MethodRunner(String className,String method, Object[] args,RunningContext runningContext,String caption) {
		this.className = className;
		this.method=method;
		this.args=args;
		this.runningContext=runningContext;
		this.caption=caption;
	}
	public boolean execute() throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException{
		if(this.runningContext==null){
			LOG.error("RunningContext is null");
			return false;
		}
		// Once the run has been stopped, every step except ClearEnvironment is skipped.
		if(this.runningContext!=null && !this.runningContext.isContinue() && !this.className.equalsIgnoreCase(ClearEnvironment.class.getName())){
			LOG.debug("isContinue=false,Class:"+className+" return false");
			return false;
		}
		
		//通过反射执行方法
		Class<?> cls = Class.forName(this.className);
		Method[] methods = cls.getMethods();
		Method runMethod=null;
		// The first public method with a matching name wins, inherited ones included; overloads
		// are not told apart by parameters.
		for(int i=0;i<methods.length;i++){
			if(methods[i].getName().equals(this.method)){
				runMethod=methods[i];
				break;
			}
		}
		Object result=null;
		Object[] ps=null;
		if(runMethod !=null){
			Class<?>[] parameterTypes=runMethod.getParameterTypes();
			// With zero parameters ps stays null, which invoke treats as no arguments.
			if(parameterTypes.length>0){
				// The class names are compared ignoring case. Example: args {"a","b"} for
				// run(String,String,RunningContext) become {"a","b",context}.
				if(parameterTypes[parameterTypes.length-1].getName().equalsIgnoreCase(RunningContext.class.getName())){
					List<Object> a= Arrays.asList(args);  //得到的list长度固定,不支持add和delete  
					List<Object> b= new ArrayList<Object>(a);   //长度可变  
					b.add(runningContext);
					ps=b.toArray();
				}else{
					ps=args;
				}
			}
			
			if(this.runningContext!=null){
				this.runningContext.updateProcessStatus(ProcessStatus.RUNNING);
				this.runningContext.writeInfo("开始->"+this.caption);
			}
			try {
				LOG.debug("MehtodRunner.invoke begin");
				// A null receiver works only for static methods. A wrong argument count or type
				// throws IllegalArgumentException, which this method declares.
				result=runMethod.invoke(null,ps);
				LOG.debug("MehtodRunner.invoke end");
			} catch (InvocationTargetException e) {
				// A failure thrown by the invoked method marks the step failed and logs its cause.
				// It then halts the whole run through the root context.
				this.runningContext.updateProcessStatus(ProcessStatus.FAILED);
				this.runningContext.writeInfo("失败->"+this.caption+" throw InvocationTargetException");
				this.runningContext.writeInfo(String.valueOf(e.getCause()));
				LOG.debug(e);
				
				LOG.debug("RunningCOntext.stop()");
				this.runningContext.getRootContext().stop();
				return false;
			}
			LOG.debug("Invoke "+className+"."+this.method+", result="+result);
			// Only a Boolean false counts as failure; null or any other return value is success.
			if(result!=null){
				if(result instanceof Boolean){
					boolean r=(boolean)result;
					if(!r){
						this.runningContext.updateProcessStatus(ProcessStatus.FAILED);
						this.runningContext.writeInfo("失败->"+this.caption);
						this.runningContext.getRootContext().stop();
						return false;
					}
				}
			}
			// Progress is set to 100 before the SUCCEED status is written.
			this.runningContext.updateProgress(100.0);
			this.runningContext.updateProcessStatus(ProcessStatus.SUCCEED);
			this.runningContext.writeInfo("成功->"+this.caption);
			return true;
		}else{
			// No status is written when the method is missing, so the step keeps whatever status
			// it had.
			LOG.error("not find the method "+" named"+this.method);
			return false;
		}
	}
}
