package com.velrarix.td5.db.util;

import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.db.sql.SQLCreateCommands;
import com.velrarix.td5.exceptions.TD5Exception;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class creates the tables of the target database.
 */
public class CreateTable
{
	/**
	 * The tables in the order they are created; each index follows its table.
	 */
	private static final String[] CREATE_COMMANDS = { SQLCreateCommands.TARGETINFORMATION_TABLE,
			SQLCreateCommands.BUILDENVIRONMENT_TABLE, SQLCreateCommands.TOOLS_TABLE, SQLCreateCommands.TOOL_TABLE,
			SQLCreateCommands.TOOLOPTIONS_TABLE, SQLCreateCommands.COMPOSITELISTCONTENTS_TABLE,
			SQLCreateCommands.BUILDTYPE_TABLE, SQLCreateCommands.BUILDRULE_TABLE,
			SQLCreateCommands.PROCESSDEFINITIONS_TABLE, SQLCreateCommands.PROCESSOPTIONS_TABLE,
			SQLCreateCommands.UTILITYCONFIGURATIONS_TABLE, SQLCreateCommands.UTILITYOPTIONS_TABLE,
			SQLCreateCommands.TOOLINFO_TABLE, SQLCreateCommands.FILE_TABLE, SQLCreateCommands.FILEPROCESS_TABLE,
			SQLCreateCommands.INDEX_FILEPROCESS_TABLE, SQLCreateCommands.OUTPUTFILE_TABLE,
			SQLCreateCommands.OUTPUTFILEPROCESS_TABLE, SQLCreateCommands.INDEX_OUTPUTFILEPROCESS_TABLE,
			SQLCreateCommands.DECOMPOSEDOPTIONS_TABLE, SQLCreateCommands.PROJECTATTRIBUTES_TABLE,
			SQLCreateCommands.CBDFILEINFO_TABLE, SQLCreateCommands.COMPOSITELISTCBDMAPPINGINFO_TABLE,
			SQLCreateCommands.TOOLCBDCL_TABLE, SQLCreateCommands.GENERALENV_TABLE,
			SQLCreateCommands.HARDLINKINFO_TABLE, SQLCreateCommands.METAPROCESSES_TABLE,
			SQLCreateCommands.PROJECTINFO_TABLE, SQLCreateCommands.PROCESSDATA_TABLE,
			SQLCreateCommands.CBDFILEATTRIBUTEINFO_TABLE, SQLCreateCommands.BUILDPROCESSTIMEINFO_TABLE,
			SQLCreateCommands.COMPOSITE_NAMES_TABLE };

	/**
	 * Creates every table of the target database that does not exist yet, in one transaction.
	 * @param dbPath - Path of the Target Database
	 * @throws TD5Exception
	 */
	public static void createTables(String dbPath) throws TD5Exception
	{
		executeStatements(dbPath, CREATE_COMMANDS, "Error: Unable to create the tables in the database! ");
	}

	/**
	 * Runs the statements on one connection and commits them together.
	 */
	static void executeStatements(String dbPath, String[] statements, String errorMessage) throws TD5Exception
	{
		Connection connection = null;
		Statement statement = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			statement = connection.createStatement();
			for (String sql : statements)
			{
				statement.executeUpdate(sql);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception(errorMessage + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, statement, null);
		}
	}
}
