/*
 * Runs a parsed BPEL process by visitor dispatch. The process method first sets up variables and
 * partner links, then creates a child running context for each invoke, then visits the root
 * activity. An invoke runs a nested model file, a Java class or a Python file, chosen by the
 * namespace of its partner link type; an assign copies a variable part; a switch runs the first
 * true case or the otherwise branch. Invokes and assigns record an Event in the context and return
 * at once if one already exists. The instance must be a GeoProcessInstance with a running context
 * set.
 */
package com.torrerio.geoprocessor.executeengine.core;

import bexee.core.MissingActivityException;
import bexee.core.ProcessContext;
import bexee.core.ProcessControllerImpl;
import bexee.core.ProcessInstance;
import bexee.event.Event;
import bexee.model.activity.Activity;
import bexee.model.activity.Assign;
import bexee.model.activity.Invoke;
import bexee.model.activity.Switch;
import bexee.model.elements.BpelCase;
import bexee.model.elements.Copy;
import bexee.model.elements.From;
import bexee.model.elements.PartnerLinks;
import bexee.model.elements.To;
import bexee.model.elements.Variable;
import bexee.model.elements.Variables;

import com.torrerio.geoprocessor.common.ModelFileManager;
import com.torrerio.geoprocessor.core.MethodRunner;
import com.torrerio.geoprocessor.core.MethodRunnerPython;
import com.torrerio.geoprocessor.core.RunningContext;
import com.torrerio.geoprocessor.executeengine.EngineManager;
import com.torrerio.geoprocessor.executeengine.OutInputManager;
import com.torrerio.geoprocessor.executeengine.activity.GeoActivity;
import com.torrerio.geoprocessor.executeengine.activity.GeoInvoke;
import com.torrerio.geoprocessor.executeengine.elements.GeoVariable;
import com.torrerio.geoprocessor.executeengine.elements.Input;
import com.torrerio.geoprocessor.executeengine.elements.impl.GeoVariableImpl;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GeoProcessControllerImpl
extends ProcessControllerImpl
implements GeoProcessController {
	
	private static Log log = LogFactory.getLog(ProcessControllerImpl.class);

	/**
	 * These namespaces are compared case-insensitively with the partner link type's namespace in
	 * process(Invoke).
	 */
	private static String fileNamespace = "http://torrerio.com/supermapmodeler6r/file";
	private static String classNamespace = "http://torrerio.com/supermapmodeler6r/class";
	private static String pyfileNamespace = "http://torrerio.com/supermapmodeler6r/pyfile";
 
	
	/**
	* 控制器对元素的解析逻辑
	*/
	
	public void process(bexee.model.process.Process process, ProcessInstance instance) 
	throws Exception {
		log.info("Processing a Process");
		GeoProcessInstance gInstance = (GeoProcessInstance)instance;

		// process variables
		Variables vars = process.getVariables();
		if (vars != null) {
			vars.accept(this, instance);
		}

		// process partnerlinks
		PartnerLinks links = process.getPartnerLinks();
		if (links != null) {
			links.accept(this, instance);
		}

		Activity activity = process.getActivity();
		
		RunningContext runContext = gInstance.getRunningContext();
		//进行子流程的处理
		List children = activity instanceof Invoke ? Collections.singletonList(activity)
				: activity == null ? null : ((GeoActivity)activity).getInvokeActivities();
		for(int i=0;children != null && i < children.size();i++)
		{ 
			GeoInvoke invoke = (GeoInvoke)children.get(i);
			// The child contexts are keyed by invoke ID, which process(Invoke) later looks up as
			// Integer.toString(id).
			runContext.newRunningContext(invoke.getID());  
		}	
		gInstance.getRunningContext().addTask();
		if (activity != null) {
			activity.accept(this, instance);
			// Once the root activity finishes, the running context's own status is recorded as the
			// process status.
			runContext.updateProcessStatus(runContext.getStatus());
		} else {
			throw new MissingActivityException();
		}
	}
	
	public void process(Switch activity, ProcessInstance instance) 
	throws Exception {
		List cases = activity.getCases();
		for (Iterator it = cases.iterator(); it.hasNext();) {
			BpelCase bCase = (BpelCase) it.next();
			bCase.getBooleanExpression().getBooleanExpression();
			// Cases are tested in list order. Returning at the first true case means later cases
			// and the otherwise branch are skipped.
			if (bCase.getBooleanExpression().evaluate()) {
				bCase.getCaseActivity().accept(this, instance);
				return;
			}
		}

		Activity otherwise = activity.getOtherwise();
		if (otherwise != null) {
			otherwise.accept(this, instance);
		}
}

	public void process(Invoke activity, ProcessInstance instance) 
	throws Exception { 
		slog(activity); 
		GeoInvoke ginvoke = (GeoInvoke)activity;
		GeoProcessInstance gInstance = (GeoProcessInstance)instance;
		ProcessContext context = instance.getContext();
		instance.getProcess();
		if (context.getEvent(activity) != null) {
			return;
		}

		Event info = new Event(activity);
		GeoVariable inputVar = (GeoVariable)activity.getInputVariable();
		Object[] args = new Object[0];  
		// This lookup finds the context created for this invoke in process(Process), so it is null
		// if that step did not run.
		RunningContext subContext = gInstance.getRunningContext().getChildren().get(Integer.toString(ginvoke.getID()));
		
		if( inputVar != null )
			args = inputVar.toArray();
		QName partLinkType = activity.getPartnerLink().getPartnerLinkType();
		// The file branch resolves the model file from the local part and hands this invoke's
		// input variable, as XML, to the sub-context. It then runs the file under the
		// sub-context's job ID. A failure is only logged.
		if( partLinkType.getNamespaceURI().equalsIgnoreCase(fileNamespace))
		{
			URL url = ModelFileManager.getModelFilePath(partLinkType.getLocalPart());
			subContext.setOutInput(inputVar == null ? null : inputVar.toXml());
			if(! EngineManager.internalExecuteFromURL(url, subContext.getJobID(),subContext))
			{				
				log.error("Processing file:" + url.getFile() + "  execute failed");
			}
		}
		else
		if( partLinkType.getNamespaceURI().equalsIgnoreCase(classNamespace) ||
				partLinkType.getNamespaceURI().equalsIgnoreCase(""))
		{
			MethodRunner runner = new MethodRunner(partLinkType.getLocalPart(),
					"run",args,subContext,ginvoke.getCaption());
			if( !runner.execute() )
		        log.error("Processing " + activity.getClass().getName() + " name: " + activity.getName() + " execute failed");
		}else if( partLinkType.getNamespaceURI().equalsIgnoreCase(pyfileNamespace))
		{
			String[] pyArgs = new String[args.length] ;
			for( int i = 0 ; i < args.length ; i++ )
			{
				// Each argument is converted with toString, so the Python runner receives only
				// strings.
				pyArgs[i] = args[i].toString();
			}
			MethodRunnerPython runner = new MethodRunnerPython(partLinkType.getLocalPart(),
					"run",pyArgs,subContext,ginvoke.getCaption());
			if( !runner.execute() )
		        log.error("Processing " + activity.getClass().getName() + " name: " + activity.getName() + " execute failed");
		}else
		{
			log.error("PartLinkType:" + partLinkType.toString() + " is not supported" );
		}
		activity.getOutputVariable();
		// The event is added even when execution failed, so this invoke is not run again in the
		// same context.
		context.addEvent(info);
}
	
	  private void slog(Activity activity) {
		  if( activity != null ) {
	         log.info("Processing " + activity.getClass().getName() +
                      " name: " + activity.getName());
	      } else {
	         log.info("Processing null activity");
	      }
	}

	public void process(Variables group, 
			             ProcessInstance instance) 
	throws Exception {
		log.info("Processing Variables");	
		GeoProcessInstance gInstance = (GeoProcessInstance)instance;
		for (Iterator it = group.getVariables().iterator(); it.hasNext();) {
			Variable variable = (Variable) it.next();
			variable.accept(this, instance);				
		}
		// An input string supplied from outside, such as the XML that a parent invoke sets on a
		// sub-context, is loaded after all variables are initialised, so it acts on the fresh
		// parts.
		String outInput = gInstance.getRunningContext().getOutInput();
		if( outInput != null )
		{ 
			OutInputManager outInputManager = new OutInputManager(outInput);
			outInputManager.Load(gInstance.getContext());
		}
	}

	public void process(Variable variable, ProcessInstance instance) {		
		log.info("Processing a Variable: " + variable.getName());
		// Each part starts as the Input object itself, keyed by input name. A duplicate name keeps
		// its first position in the map but takes the later Input.
		Map initialParts = new LinkedHashMap();   
		Vector inputs = ((GeoVariableImpl)variable).getInputs();
		for( int i = 0 ; i < inputs.size() ; i++)
		{ 
			initialParts.put(((Input)inputs.get(i)).getName(), inputs.get(i)); 
		} 
		instance.getContext().setVariable(variable, initialParts);     
	}

	public void process(Assign activity, ProcessInstance instance) 
	throws Exception {
		slog(activity);     
		/**
		* 判断该活动是否已处理过。
		*/
		ProcessContext context = instance.getContext();
		instance.getProcess();
		if(context.getEvent(activity) != null) {
		 return;
		}

		Event info = new Event(activity);
		Copy copy = activity.getCopy();
		
		From from = copy.getFrom();
		Variable frVar = from.getVariable();
		String frPart = from.getPart();
	 
		To to = copy.getTo();
		Variable toVar = to.getVariable();
		String toPart = to.getPart();
	 
		Object value = context.getVariablePart(frVar, frPart);
		// For a Response assign, the copied value becomes one string made from every non-null part
		// of every variable, each preceded by "} {". Example: parts "a" and "b" give "} {a} {b".
		if( activity.getName() != null && activity.getName().indexOf("Response") != -1 )//如果是Response节点,把所有前面的节点输出存放到此
		{
			String str = "";
			for(Iterator identifier = context.getVariablesIdentifiers().iterator(); 
          			identifier.hasNext();) {
				Variable var = (Variable) identifier.next(); 
				Map vars = context.getVariable(var);
				
				for( Iterator it = vars.values().iterator(); it.hasNext();)
				{
					Object o = it.next();
					if( o != null )
					{
						str = str + "} {" + o.toString(); 
					} 
				}
			}
			value = str;
			
		}
		// 输入对象取其值，汇总后的字符串等其他值直接存放
		Object newValue = (value instanceof Input) ? ((Input)value).getObjValue() : value;
		context.setVariablePart(toVar, toPart, newValue); 
		context.addEvent(info);
	}
	/**
	 * Visiting an Input only logs its caption.
	 */
	public void process(Input opt, ProcessInstance instance) throws Exception {
		log.info("Processing a Input: " + opt.getCaption());
	}
}
