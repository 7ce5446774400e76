package com.velrarix.td5.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry is static, so every instance shares one set of initialized tools.
 */
public class ToolsInitialized
{
	/**
	 * TOOLINITALIZED is a ConcurrentHashmap to hold the currently Platform scope
	 * initialized tools.
	 */
	private static final Map<String, List<String>> TOOLINITALIZED = new ConcurrentHashMap<String, List<String>>();

	/**
	 * Method to set the toolVersion as initialized to the toolName in Platform
	 * scope.
	 * 
	 * @param toolName - String.
	 * @param toolVersion - String.
	 */
	public void setToolInitialized( String toolName, String toolVersion )
	{
		// Name and version are upper-cased so checks ignore case. A null name or version throws
		// NullPointerException.
		List<String> initializedVersion = TOOLINITALIZED.computeIfAbsent( toolName.toUpperCase(),
				k -> new CopyOnWriteArrayList<String>() );
		// Adding the same version twice keeps both entries; the check still answers true.
		initializedVersion.add( toolVersion.toUpperCase() );
	}

	/**
	 * Method to check if the toolVersion is already initialized to the toolName in
	 * Platform scope.
	 * 
	 * @param toolName - String.
	 * @param toolVersion - String .
	 * @return- Boolean.
	 */
	public boolean isToolInitialized( String toolName, String toolVersion )
	{
		boolean iniatialized = false;
		if ( TOOLINITALIZED != null )
		{
			List<String> initializedVersions = TOOLINITALIZED.get( toolName.toUpperCase() );
			if ( initializedVersions != null )
			{
				if ( initializedVersions.contains( toolVersion.toUpperCase() ) )
				{
					iniatialized = true;
				}
			}
		}
		return iniatialized;
	}
}
