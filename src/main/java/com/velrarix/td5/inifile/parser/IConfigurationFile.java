package com.velrarix.td5.inifile.parser;

import java.util.Map;

/**
 * Access to the content of a configuration file. One possible use is to know about the versions needed by the tools.
 */

public interface IConfigurationFile {
	public String readItem(String item);

	/**
	 * Returns all entries of the file as key/value pairs.
	 */
	public Map<Object, Object> getContent();
}
