package com.torrerio.geoprocessor.persistence;

import com.torrerio.geoprocessor.common.Utility;

import java.util.Iterator;

public class DatabaseManipulate {
	/**
	 * Builds the definitions document with one group element per smgroup row. Group attributes are
	 * escaped, but each process's stored content is appended as raw text, so it must already be
	 * well-formed XML.
	 */
	public String generateProcessList()
	{
		StringBuffer stringBuffer=new StringBuffer();
		//get header
		stringBuffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><definitions><groups>");
		//based on group manipulate ,you can get all the group and every group's description and content
		GroupManipulate groupManipulate=new GroupManipulate();
		ProcessManipulate processManipulate=new ProcessManipulate();
		
		Iterator<?> groupIterator=groupManipulate.queryAll().iterator();
		while (groupIterator.hasNext()) 
		{
			GroupEntity groupEntity = (GroupEntity) groupIterator.next();
			Iterator<?> processIterator=processManipulate.queryByGroup(groupEntity.getId()).iterator();
			stringBuffer.append("<group name=\""+Utility.escapeXml(groupEntity.getName())+"\" caption=\""+Utility.escapeXml(groupEntity.getCaption())+"\" description=\""+Utility.escapeXml(groupEntity.getDescription())+"\" >");
			//get every process's content in every group content
			while (processIterator.hasNext()) 
			{
				ProcessEntity processEntity = (ProcessEntity) processIterator.next();
				stringBuffer.append(processEntity.getContent());
			}
			stringBuffer.append("</group>");
		}
		//get end
		stringBuffer.append("	</groups><eventHandlers><eventHandler key=\"\" caption=\"\" type=\"\" /></eventHandlers></definitions>");
		return stringBuffer.toString();
	}
}
