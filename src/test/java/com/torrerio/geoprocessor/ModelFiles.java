/*
 * Test helpers that write files relative to the working directory, wrap step definitions into
 * model XML, hand out task ids and read rows from the SQLite file modeling.db. Tests combine them:
 * write a model with steps or model, run it under a fresh id from newTaskId, then check the
 * database through rows.
 */
package com.torrerio.geoprocessor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试用的模型、脚本文件及modeling.db的查询；工作目录为target/
 */
public class ModelFiles {
	/**
	 * Starting from the current time keeps ids apart from earlier runs; each call adds one, so a
	 * start of 1000 gives "1001", then "1002".
	 */
	private static long lastTaskId = System.currentTimeMillis();

	public static synchronized String newTaskId() {
		return Long.toString(++lastTaskId);
	}

	public static String write(String name, String content) throws Exception {
		File file = new File(name).getAbsoluteFile();
		// getAbsoluteFile gives even a bare name like "x.xml" a parent directory, so mkdirs is
		// never called on null.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/** 写一个可执行脚本，最后一行输出lastLine */
	public static String script(String name, String lastLine) throws Exception {
		String path = write(name, "#!/bin/sh\necho start\necho " + lastLine + "\n");
		new File(path).setExecutable(true);
		return path;
	}

	/** 以class/file/pyfile命名空间包装模型内容 */
	public static String model(String name, String content) throws Exception {
		return write(name, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<process name=\"" + name + "\""
				+ " xmlns:class=\"http://torrerio.com/supermapmodeler6r/class\""
				+ " xmlns:file=\"http://torrerio.com/supermapmodeler6r/file\""
				+ " xmlns:pyfile=\"http://torrerio.com/supermapmodeler6r/pyfile\">" + content + "</process>");
	}

	/** 每组输入一个步骤（id从1起），依次调用className的run */
	public static String steps(String name, String className, String... inputs) throws Exception {
		String variables = "", sequence = "";
		// With two inputs this yields variables in1 and in2 and invokes step1 and step2 with ids 1
		// and 2, both on partner link f.
		for (int i = 1; i <= inputs.length; i++) {
			variables += "<variable name=\"in" + i + "\">" + inputs[i - 1] + "</variable>";
			sequence += "<invoke name=\"step" + i + "\" id=\"" + i + "\" caption=\"Step" + i + "\" partnerLink=\"f\" inputVariable=\"in" + i + "\"/>";
		}
		return model(name, "<variables>" + variables + "</variables><partnerLinks><partnerLink name=\"f\" partnerLinkType=\"class:"
				+ className + "\"/></partnerLinks><sequence>" + sequence + "</sequence>");
	}

	/** 每行各列以|连接 */
	public static List<String> rows(String sql, Object... params) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:modeling.db")) {
			java.sql.PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				statement.setObject(i + 1, params[i]);
			}
			ResultSet rs = statement.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					// Columns are joined with "|", so processId 1 and status 2 read as "1|2"; a
					// SQL NULL appears as the text "null".
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
