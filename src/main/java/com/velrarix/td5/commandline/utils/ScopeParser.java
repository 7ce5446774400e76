/*
 * Turns a comma-separated build scope into prefixed elements: getScopeParser limits the count to
 * 16, classifies each element against the project name and the file system, then joins the result
 * with the project name.
 */
package com.velrarix.td5.commandline.utils;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopeParser
{
	private final String	projectPath;
	private final String	projectName;
	private final String[]	buildScope;
	private final Logger	logger;

	public ScopeParser(final String projectPath, final String projectName, final String buildScope, final Logger logger)
	{
		this.projectPath  = projectPath;
		this.projectName  = projectName;
		// Trailing empty entries are dropped by split, so "src,lib," yields two elements.
		this.buildScope   = buildScope.split(",");
		this.logger       = logger;
	}

	private void checkNumberOfElements() throws TD5Exception
	{
		if (this.buildScope.length > 16)
		{
			logger.log(Level.SEVERE, "- The -s parameter only allows up to 16 selected elements.");
			throw new TD5Exception("");
		}
	}

	private void checkElementsExists() throws TD5Exception
	{
		final List<String> wornPathsList = new ArrayList<String>();
		for (int i = 0; i < buildScope.length; i++)
		{
			// Prefix each element with its kind: P/ project, F/ folder, L/ file
			if (buildScope[i].toLowerCase().equals(projectName.toLowerCase()))
			{
				this.buildScope[i] = "P/" + buildScope[i];
			}
			else
			{
				final File file = new File(projectPath + "/" + buildScope[i]);

				if (!file.exists())
				{
					// Missing elements stay unprefixed and are all reported together after the
					// loop.
					wornPathsList.add(buildScope[i]);
				}
				else if (file.isDirectory())
				{
					this.buildScope[i] = "F/" + projectName + "/" + buildScope[i];
				}
				else if (file.isFile())
				{
					this.buildScope[i] = "L/" + projectName + "/" + buildScope[i];
				}
			}
		}

		if (wornPathsList.size() > 0)
		{
			logger.log(Level.SEVERE,"- The following elements of the -s parameter do not exist : " + wornPathsList.toString());
			throw new TD5Exception();
		}
	}

	public String getScopeParser()
	{
		// The count check runs first so an oversized scope causes no file lookups; entries are
		// rewritten in place, so a second call works on already-prefixed entries.
		checkNumberOfElements();
		checkElementsExists();
		return Utility.groupObjectsWithSemicolon(this.projectName, this.buildScope);
	}
}
