/*
 * Loads tool name to version pairs from a defaultTools.properties file in a given directory and
 * returns them as a map. When the file cannot be read, it writes a commented template at that path
 * instead. One shared instance is kept, and getInstance rebuilds it whenever a different directory
 * is asked for. The constructor records that directory in the static path that getInstance uses
 * for the comparison.
 */
package com.velrarix.td5.inifile.parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * This class read/create defaultTools.properties file and gets toolsNames and versions
 * 
 */
public class DefaultToolsProperties implements IConfigurationFile {
	private final Properties prop;
	private final String example = "# This file defines the tools which are initialized for TD5\n" + "# irrespective of any definition in the Target Description.\n"
	        + "\n"
	        + "# Syntax: tool name = tool version\n"
	        + "# The tool name must match an existing directory on the tools drive\n"
	        + "# The tool version must match an existing subdirectory of the tool\n" + "# Example:\n" + "# Python=2.7.10";
	private static volatile DefaultToolsProperties instance = null;
	static String toolTemplatePath = null;

	private DefaultToolsProperties(String filePath) {

		// Set before loading so that getInstance compares later requests against this directory
		// even when loading fails.
		toolTemplatePath = filePath;
		String defaultToolsFile = toolTemplatePath + "/defaultTools.properties";
		prop = new Properties();
		InputStream input = null;
		try {
			input = new FileInputStream(defaultToolsFile);
			prop.load(input); // load a properties file
		} catch (IOException ex) {
			System.out.println("defaultTools.properties file not exists");

			try {
				PrintWriter writer = new PrintWriter(defaultToolsFile);
				System.out.println("Creating a new defaultTools.properties");
				writer.println(example);
				writer.close();
			} catch (IOException e) {
				System.out.println("Can't create a new defaultTools.properties file");
			}

		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}
		}
	}

	public Map<Object, Object> getContent() {
		Map<Object, Object> mapToReturn = new HashMap<>();

		// Entries are copied into a new HashMap, so changes made to the returned map do not reach
		// prop; keys are cast to String, which is what Properties.load produces.
		for (Enumeration<Object> enumeration = prop.keys(); enumeration.hasMoreElements();) {
			String key = (String) enumeration.nextElement();
			mapToReturn.put(key, prop.get(key));
		}

		return mapToReturn;
	}

	public String readItem(String item) {
		return null;
	}

	public static DefaultToolsProperties getInstance(String filePath) {
		if (instance == null || !filePath.equals(toolTemplatePath)) {
			synchronized (DefaultToolsProperties.class) {
				instance = new DefaultToolsProperties(filePath);
			}
		}

		return instance;
	}

}
