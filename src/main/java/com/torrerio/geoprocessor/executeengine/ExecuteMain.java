/*
 * Command-line entry point that takes an XML file, a timeout and an optional outer-input string.
 * It initializes Context, builds a RunningContext from the timeout text, and runs the file through
 * EngineManager.executeFromFile.
 */
package com.torrerio.geoprocessor.executeengine;

import com.torrerio.geoprocessor.common.Context;
import com.torrerio.geoprocessor.core.RunningContext;

/**
 * <p>
 * Title:应用主程序
 * </p>
 * 
 * <p>
 * Description:从XML文件开始执行流程
 * </p>
 * 
 */

public class ExecuteMain {
	/**
	 * @param args
	 *            参数: 参数1 XML文件 参数2 超时时间 当args为2个参数时，第一个参数为XML文件，第二个参数为超时时间
	 *            当args为3个参数时，第一个参数为XML文件，第二个参数为超时时间，第三个参数为外部输入参数
	 */
	public static void main(String[] args) {

		// Exactly two or three arguments are accepted; anything else prints a message and exits.
		if (args.length != 2 && args.length != 3) {

			System.out.println("the count of args is not right,should be tow");
			return;
		}

		String fileName = "";
		Context.initialize();
		fileName = args[0];

		String timeOutString = args[1];
		RunningContext context = new RunningContext(timeOutString);
		if (args.length == 3) {
			context.setOutInput(args[2]);
		}

		EngineManager manager = new EngineManager();

		boolean ret;

		try {

			// A non-numeric timeout makes Long.parseLong throw NumberFormatException, which is
			// only printed.
			ret = manager.executeFromFile(fileName,Long.parseLong(timeOutString), context);

			if (!ret) {
				context.writeInfo("execute failed");
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
