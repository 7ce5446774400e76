package com.velrarix.td5.core;

import com.velrarix.td5.dto.td5buildprocesses.TD5BuildProcessDefinition;
import com.velrarix.td5.inifile.parser.DefaultToolsProperties;
import com.velrarix.td5.inifile.parser.IniProperties;
import com.velrarix.td5.inifile.parser.PlatformProperties;

import java.util.Map;

/**
 * Environment class represents the current environment of TD5. The instance is
 * unique/constant throughout the TD5. All the required values are populated in
 * this object which will be required during the flow of the program.
 * 
 * 
 */
public final class Environment
{

	/**
	 * All fields start at Java defaults (false or null) and are filled only through the setters.
	 * Platform holds the one shared instance, so a value set here is seen by every later reader.
	 */
	private boolean toolsDriveAvailable;

	/**
	 * Null when no tools drive is available. Nothing here keeps it in step with
	 * toolsDriveAvailable, so callers set both.
	 */
	private String toolsDriveName;

	/**
	 * Location to access definition (.ini) file locally.
	 */
	private String localDefinitionFilePath;

	/**
	 * Properties from definition file.
	 */
	private IniProperties locationDefinition;

	/**
	 * Launch Type of platform.
	 */
	private String launchType;

	/**
	 * Path of the tool template.
	 */
	private String toolTemplatePath;

	/**
	 * details of the default Tools.
	 */
	private DefaultToolsProperties defaultToolsProperties;

	/**
	 * details of the platform.
	 */
	private PlatformProperties platformProperties;

	/**
	 * Build process definition map.
	 */
	private Map<String, TD5BuildProcessDefinition> td5BuildProcessDefinitionsMap;

	/**
	 * Temp Build Directory.
	 */
	private String tmpBuildDirectory;

	/**
	 * DB schema Version.
	 */
	private String dbSchemaVersion;

	/**
	 * Platform Launch Drive.
	 */
	private String platformLaunchDrive;

	/**
	 * NetWorkStartUp.
	 */
	private boolean isNetWorkStartUp;

	/**
	 * Workspace Path
	 */
	private String workspace;

	/**
	 * @return returns if Tools Drive is available or not.
	 */
	public boolean isToolsDriveAvailable()
	{
		return toolsDriveAvailable;
	}

	/**
	 * To set {@code true}, if tools drive is available else {@code false}.
	 * 
	 * @param toolsDriveAvailable
	 */
	public void setToolsDriveAvailable( boolean toolsDriveAvailable )
	{
		this.toolsDriveAvailable = toolsDriveAvailable;
	}

	/**
	 * @return the name of Tools Drive if available otherwise NULL.
	 */
	public String getToolsDriveName()
	{
		return toolsDriveName;
	}

	/**
	 * To set the available Tools Drive or NULL.
	 * 
	 * @param toolsDriveName
	 */
	public void setToolsDriveName( final String toolsDriveName )
	{
		this.toolsDriveName = toolsDriveName;
	}

	/**
	 * @return Location to access the definition file locally.
	 */
	public String getLocalDefinitionFilePath()
	{
		return localDefinitionFilePath;
	}

	/**
	 * To set location to access the definition file locally.
	 * 
	 * @param localDefinitionFilePath
	 */
	public void setLocalDefinitionFilePath( final String localDefinitionFilePath )
	{
		this.localDefinitionFilePath = localDefinitionFilePath;
	}

	/**
	 * @return property of definition file.
	 */
	public IniProperties getLocationDefinition()
	{
		return locationDefinition;
	}

	/**
	 * To set location definition {@link IniProperties}.
	 * 
	 * @param locationDefinition
	 */
	public void setLocationDefinition( final IniProperties locationDefinition )
	{
		this.locationDefinition = locationDefinition;
	}

	/**
	 * @return the platform launch type.
	 */
	public String getLaunchType()
	{
		return launchType;
	}

	/**
	 * To set the Platform launch type.
	 * 
	 * @param launchType
	 */
	public void setLaunchType( final String launchType )
	{
		this.launchType = launchType;
	}

	/**
	 * @return the default tools properties.
	 */
	public DefaultToolsProperties getDefaultToolsProperties()
	{
		return defaultToolsProperties;
	}

	/**
	 * Returns null until setToolTemplatePath is called; no default path is applied.
	 */
	public String getToolTemplatePath()
	{
		return toolTemplatePath;
	}

	public void setToolTemplatePath( final String toolTemplatePath )
	{
		this.toolTemplatePath = toolTemplatePath;
	}

	/**
	 * To set the tools properties.
	 * 
	 * @param defaultToolsProperties
	 */
	public void setDefaultToolsProperties( final DefaultToolsProperties defaultToolsProperties )
	{
		this.defaultToolsProperties = defaultToolsProperties;
	}

	/**
	 * @return the platform properties.
	 */
	public PlatformProperties getPlatformProperties()
	{
		return platformProperties;
	}

	/**
	 * To set the {@link PlatformProperties}.
	 * 
	 * @param platformProperties
	 */
	public void setPlatformProperties( final PlatformProperties platformProperties )
	{
		this.platformProperties = platformProperties;
	}

	/**
	 * Returns null until set; this class does not create or check the directory.
	 */
	public String getTmpBuildDirectory()
	{
		return tmpBuildDirectory;
	}

	public void setTmpBuildDirectory( final String tmpBuildDirectory )
	{
		this.tmpBuildDirectory = tmpBuildDirectory;
	}

	/**
	 * Kept as a plain string; this class never parses or compares it.
	 */
	public String getDbSchemaVersion()
	{
		return dbSchemaVersion;
	}

	public void setDbSchemaVersion( final String dbSchemaVersion )
	{
		this.dbSchemaVersion = dbSchemaVersion;
	}

	/**
	 * @return Platform Launch Drive.
	 */
	public String getPlatformLaunchDrive()
	{
		return platformLaunchDrive;
	}

	/**
	 * To set Platform Launch Drive.
	 * 
	 * @param platformLaunchDrive
	 */
	public void setPlatformLaunchDrive( final String platformLaunchDrive )
	{
		this.platformLaunchDrive = platformLaunchDrive;
	}

	/**
	 * @return NetWorkStartUp.
	 */
	public boolean isNetWorkStartUp()
	{
		// Defaults to false until setNetWorkStartUp is called.
		return isNetWorkStartUp;
	}

	/**
	 * To set NetWorkStartUp.
	 * 
	 * @param isNetWorkStartUp
	 */
	public void setNetWorkStartUp( final boolean isNetWorkStartUp )
	{
		this.isNetWorkStartUp = isNetWorkStartUp;
	}

	/**
	 * @return the build process definition map.
	 */
	public Map<String, TD5BuildProcessDefinition> getTd5BuildProcessDefinitionsMap()
	{
		// Returns the very map passed to the setter. Any change a caller makes to it is visible to
		// every user of the shared Environment.
		return td5BuildProcessDefinitionsMap;
	}

	/**
	 * Stores the caller's reference as is; a null map is accepted and later returned as null.
	 */
	public void setTd5BuildProcessDefinitionsMap( final Map<String, TD5BuildProcessDefinition> td5BuildProcessDefinitionsMap )
	{
		this.td5BuildProcessDefinitionsMap = td5BuildProcessDefinitionsMap;
	}

	/**
	 * This method returns the workspace path.
	 * 
	 * @return - String workspace path.
	 */
	public String getWorkspace()
	{
		return workspace;
	}

	/**
	 * This method sets the workspace path.
	 * 
	 * @param workspace - the path to set.
	 */
	public void setWorkspace( final String workspace )
	{
		this.workspace = workspace;
	}
}
