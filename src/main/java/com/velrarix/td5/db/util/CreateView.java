package com.velrarix.td5.db.util;

import com.velrarix.td5.db.sql.SQLCreateViewCommands;
import com.velrarix.td5.db.sql.SQLDropViewCommands;
import com.velrarix.td5.exceptions.TD5Exception;

/**
 * This class creates the views of the target database that external tools read.
 */
public class CreateView
{
	private static final String[] VIEW_COMMANDS = { SQLDropViewCommands.DROP_TOOLENVIRONMENTVIEW,
			SQLDropViewCommands.DROP_TOOLOPTIONVIEW, SQLDropViewCommands.DROP_ALLFILESTOOLSPROCESSESVIEW,
			SQLDropViewCommands.DROP_COMPILEROPTIONSVIEW, SQLDropViewCommands.DROP_GENERALENVVIEW,
			SQLDropViewCommands.DROP_PROJECTINFOVIEW, SQLDropViewCommands.DROP_TOOLVIEW,
			SQLDropViewCommands.DROP_PROCESSDATAVIEW, SQLDropViewCommands.DROP_PROCESSDEFINITIONSVIEW,
			SQLDropViewCommands.DROP_COMPOSITEATTRIBUTESVIEW, SQLCreateViewCommands.CREATE_TOOLENVIRONMENTVIEW,
			SQLCreateViewCommands.CREATE_TOOLOPTIONVIEW, SQLCreateViewCommands.CREATE_ALLFILESTOOLSPROCESSESVIEW,
			SQLCreateViewCommands.CREATE_COMPILEROPTIONSVIEW, SQLCreateViewCommands.CREATE_GENERALENVVIEW,
			SQLCreateViewCommands.CREATE_PROJECTINFOVIEW, SQLCreateViewCommands.CREATE_TOOLVIEW,
			SQLCreateViewCommands.CREATE_PROCESSDATAVIEW, SQLCreateViewCommands.CREATE_PROCESSDEFINITIONSVIEW,
			SQLCreateViewCommands.CREATE_COMPOSITEATTRIBUTESVIEW };

	/**
	 * Drops the views, then creates them again from their current definitions.
	 * @param dbPath - Path of the Target Database
	 * @throws TD5Exception
	 */
	public static void createDBViewsForExternalTool(String dbPath) throws TD5Exception
	{
		CreateTable.executeStatements(dbPath, VIEW_COMMANDS, "Error: Unable to create the views in the database! ");
	}
}
