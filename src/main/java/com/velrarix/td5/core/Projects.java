package com.velrarix.td5.core;

import java.util.HashMap;
import java.util.Map;

public class Projects
{
	/**
	 * Map of the projects, keyed by upper-case project path.
	 */
	private Map<String, Project> projects;

	/**
	 * This method returns Project corresponding to the projectPath passed as
	 * argument.
	 * 
	 * @param projectPath - Path of the project
	 * @return the project, or {@code null} if none is registered.
	 */
	public Project getProject( String projectPath )
	{
		if ( projects != null )
		{
			// Upper-cased to match the keys from addProject. A null path throws once any project
			// exists.
			return projects.get( projectPath.toUpperCase() );
		}
		return null;
	}

	/**
	 * This method adds project to the projects map.
	 * 
	 * @param project - Project
	 */
	public void addProject( Project project )
	{
		if ( project != null && project.getPath() != null )
		{
			if ( projects == null )
			{
				projects = new HashMap<String, Project>();
			}

			// A later project whose path differs only in case replaces the earlier one.
			projects.put( project.getPath().toUpperCase(), project );
		}
	}

}
