package com.velrarix.td5.core;

/**
 * A new project is inactive, with null path and target. A project with a null path is silently
 * ignored by Projects.addProject.
 */
public class Project
{
	/**
	 * This flag is to indicate that current Project is activated or
	 * deactivated.Initially project will be inactivated.User wants this project
	 * to work with, then he activates it.
	 */
	private boolean activated;

	/**
	 * Path of current project.
	 */
	private String path;

	/**
	 * Name of the current Target active for this project.
	 */
	private String activeTarget;

	/**
	 * @return the activated
	 */
	public boolean isActivated()
	{
		return activated;
	}

	/**
	 * @param activated the activated to set
	 */
	public void setActivated( boolean activated )
	{
		this.activated = activated;
	}

	/**
	 * @return the path
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath( String path )
	{
		this.path = path;
	}

	/**
	 * @return the activeTarget
	 */
	public String getActiveTarget()
	{
		return activeTarget;
	}

	/**
	 * @param activeTarget the activeTarget to set
	 */
	public void setActiveTarget( String activeTarget )
	{
		this.activeTarget = activeTarget;
	}

}
