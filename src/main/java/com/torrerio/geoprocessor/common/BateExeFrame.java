/*
 * Runs an external program or batch file with separate arguments and blocks until it ends. It
 * returns the last line it wrote to standard output, decoded as GB2312. When start-up fails it
 * returns "". Any failure sets the RunningContext status to FAILED and writes a message there. A
 * failure after start-up does not stop the remaining steps.
 */
package com.torrerio.geoprocessor.common;

import com.torrerio.geoprocessor.core.RunningContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 自定义dll或批处理方式所用的执行类
 *
 */
public class BateExeFrame {
	
	public BateExeFrame()
	{
	}
	/**
	 *运用Java RunTime 类中的exec（）动态调用批处理文件,组件请在此方法中调用
	 *
	 * @param ExeName 批处理文件名（绝对路径）
	 *
	 * @param ParametList 参数列表就是要传吧参数变成命令行的形式传入。例如输入命令为bolt xianyuanraod -post -terrian –acs用参数列表形式调用，字符串数组的个数就为3，其中0，1，2，分别为-post，-terrian，-acs
	 *
	 * @param context 运行上下文，失败时在其中记录错误信息
	 *
	 * @return 批处理输出的最后一行
	 */
	public static String exeAction(String ExeName,String[] ParametList,RunningContext context)
	{
		String[] cmd = createExeCommand(ExeName,ParametList);
		Process pr= null;
		try
		{
			//错误输出不经管道，免得批处理写满管道后阻塞
			pr = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		}
		catch(IOException e)
		{
			context.updateProcessStatus(ProcessStatus.FAILED);
			context.writeInfo(ExeName+"执行失败,无法正常调用批处理文件");
			e.printStackTrace();
			System.out.println(e.getMessage());
			return "";
		}

		context.writeInfo(ExeName+"执行等待..");
		String line;
		BufferedReader input = null;
		
		//获取数据流
		InputStream in = pr.getInputStream();
		try {
			input =new BufferedReader(new InputStreamReader(in,"GB2312"));
		} catch (UnsupportedEncodingException e) {
			context.updateProcessStatus(ProcessStatus.FAILED);
			context.writeInfo(ExeName+"获取执行输出失败");
		}
		String batchProcessOut="";
		
		try {
			// Only the last line is kept, and reading to end of stream also drains the pipe, so
			// the child cannot block on a full stdout before waitFor.
			while ((line = input.readLine()) != null) {
				batchProcessOut=line;
			}
		} catch (IOException e) {
			context.updateProcessStatus(ProcessStatus.FAILED);
			context.writeInfo(ExeName+"获取执行输出失败");
		}
		try{
			// Called after output is fully read; waiting first could hang if the child filled the
			// output pipe.
			pr.waitFor();
		}catch(InterruptedException e){
			context.updateProcessStatus(ProcessStatus.FAILED);
			context.writeInfo(ExeName+"执行失败");
		}
		try {
		in.close();
		 input.close();
		} catch (IOException e) {
			context.updateProcessStatus(ProcessStatus.FAILED);
			context.writeInfo(ExeName+"关闭失败");
		}
		return batchProcessOut;
	}
	/**
	 * Example: "bolt" with ["-post","-terrian"] gives ["bolt","-post","-terrian"]; each element
	 * reaches the program as one argument, without shell splitting.
	 */
	private static String[] createExeCommand(String ExeName,String[] ParametList){
		String[] command = new String[1+ ParametList.length];
		command[0] = ExeName;
		for (int i = 0; i < ParametList.length; i++){
			command[i + 1] = ParametList[i];
		}
		return command;
	}
}
