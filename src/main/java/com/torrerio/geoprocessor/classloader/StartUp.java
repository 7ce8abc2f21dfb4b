/*
 * Starts the program through its own class loader. It finds the directory holding the StartUp
 * class and collects URLs for every .jar file in that directory, with any directories named in the
 * custom.class.dirs system property placed ahead of them. It builds a URLClassLoader over those
 * URLs and installs it as the thread's context loader. It then reflectively calls the static main
 * of the fixed main class with the untouched arguments. The model.dir system property is set
 * before that call, so the loaded code always finds it.
 */
package com.torrerio.geoprocessor.classloader;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;

public class StartUp {

	private static String mainJar = "geoprocessor.jar";
	private static String mainClass = "com.torrerio.geoprocessor.executeengine.ExecuteMain";
	
	/**
	 * Reads Main-Class from the jar manifest; the URL must open a JarURLConnection (a jar: URL),
	 * otherwise the cast throws ClassCastException.
	 */
	public static String getMainClassName(URL url) throws IOException {
		Attributes attr = ((JarURLConnection) url.openConnection()).getMainAttributes();
		return attr != null ? attr.getValue(Attributes.Name.MAIN_CLASS)
				: null;
	}

	/**
	 * Only a public static void main(String[]) is accepted; anything else is reported as
	 * NoSuchMethodException("main"), and exceptions thrown inside main reach the caller wrapped in
	 * InvocationTargetException.
	 */
	public static void invokeClass(ClassLoader cl, String name, String[] args)
			throws ClassNotFoundException, NoSuchMethodException,
			InvocationTargetException {
		Class<?> c = cl.loadClass(name);
		Method m = c.getMethod("main", new Class[] { args.getClass() });
		m.setAccessible(true);
		int mods = m.getModifiers();
		if (m.getReturnType() != void.class || !Modifier.isStatic(mods)
				|| !Modifier.isPublic(mods)) {
			throw new NoSuchMethodException("main");
		}
		try {
			m.invoke(null, new Object[] { args });
		} catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
	}

	
	public static void main(String[] args) {
		try {
			URL[] urls = getURLs(getAppPath(StartUp.class));
			// getModelFolder returns the existing value when present, so this only fills in "./"
			// when model.dir was not given.
			System.setProperty("model.dir",getModelFolder());
			ClassLoader cl = StartUp.class.getClassLoader();
			// StartUp's own loader is the parent, so classes it can already see are found there
			// before the collected jars.
			cl = new URLClassLoader(urls, cl);
			Thread.currentThread().setContextClassLoader(cl);
			invokeClass(cl, mainClass, args);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static String getModelFolder() {
		String path=System.getProperty("model.dir");
		if (path!=null) {
			return path;
		}else {
			return "./";
		}
	}
	
	public static URL[] getURLs(String path) {
		List<URL> list = new ArrayList<URL>();
		File srcFile=new File(path);
		FilenameFilter jarFilter=new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.toLowerCase().endsWith(".jar")) {
					return true;
				}else {
					return false;
				}
			}
		};
		
		/* processing custom class */
		String customClassDirs=System.getProperty("custom.class.dirs");
		// Entries are split on ";" and any entry that is not an existing directory is skipped.
		if(customClassDirs!=null){
			System.out.println(customClassDirs);
			String[] customClassDirsArray = customClassDirs.split(";");
			for (int i = 0; i < customClassDirsArray.length; i++) {
				File srcDir=new File(customClassDirsArray[i]);
				if(srcDir.isDirectory()){
					try {
						list.add(srcDir.toURI().toURL());
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		String[] srcJarList = srcFile.list(jarFilter);
		
		// Jar URLs are built by plain string concatenation, e.g. path "/opt/app" and "a.jar" give
		// "file:/opt/app/a.jar".
		for (int i = 0; i < srcJarList.length; i++) {
			URL url=null;
			try {
				url = new URL("file:" + path + "/" + srcJarList[i]);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			if(url!=null){
				list.add(url);
			}
		}
		return list.toArray(new URL[0]);
	}
	
	/**
	 * Example for this class packed in /opt/app/x.jar: the resource path is
	 * "file:/opt/app/x.jar!/com/torrerio/geoprocessor/classloader/StartUp.class"; stripping up to
	 * "file:" and cutting before the package path leaves "/opt/app/x.jar!", and the trailing "!"
	 * case trims to "/opt/app". Loaded from a classes folder, the result is that folder itself.
	 */
	public static String getAppPath(Class clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("参数不能为空！");
		}

		ClassLoader loader = clazz.getClassLoader();
		String clsName = clazz.getName() + ".class"; // Test.class
		Package pack = clazz.getPackage();// package test;
		String path = "";
		if (pack != null) {
			String packName = pack.getName(); // packName=test
			// 此处简单判定是否是Java基础类库，防止用户传入JDK内置的类库
			if (packName.startsWith("java.") || packName.startsWith("javax.")) {
				throw new IllegalArgumentException("不要传送系统类！");
			}
			clsName = clsName.substring(packName.length() + 1);// 除去包名后的类名，这里是Test.class
			if (packName.indexOf(".") < 0) {
				path = packName + "/";// 除去包名后的类所在的目录，这里是test
			} else {
				// Turns the dotted package into a slash path, e.g. "a.b.c" becomes "a/b/c/".
				int start = 0, end = 0;
				end = packName.indexOf(".");
				while (end != -1) {
					path = path + packName.substring(start, end) + "/";
					start = end + 1;
					end = packName.indexOf(".", start);
				}
				path = path + packName.substring(start) + "/";

			}
		}
		java.net.URL url = loader.getResource(path + clsName);
		String realPath = url.getPath(); // 从class path下获取此类
		int find = realPath.indexOf("file:");
		if (find > -1) {
			realPath = realPath.substring(find + 5);
		}
		int pos = realPath.indexOf(path + clsName) - 1;
		realPath = realPath.substring(0, pos); // 除去末尾的xxx.jar或创建此类的目录
		if (realPath.endsWith("!")) {
			realPath = realPath.substring(0, realPath.lastIndexOf("/"));
		}
		try {
			// Undoes URL escaping such as %20 so the result works as a file system path.
			realPath = URLDecoder.decode(realPath, "utf-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return realPath;
	}
}
