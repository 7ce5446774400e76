package com.velrarix.td5.db.util;

import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.db.sql.SQLDeleteCommands;
import com.velrarix.td5.exceptions.TD5Exception;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class deletes records from the tables of the target database. Each method runs in one
 * transaction.
 */
public class DeleteTable
{
	/**
	 * The tables that the target description fills, children before the tables they refer to.
	 */
	private static final String[] TARGET_DESCRIPTION_COMMANDS = { SQLDeleteCommands.DELETE_TOOLINFO_TABLE,
			SQLDeleteCommands.DELETE_DECOMPOSEDOPTIONS_TABLE, SQLDeleteCommands.DELETE_TOOLOPTIONS_TABLE,
			SQLDeleteCommands.DELETE_TOOL_TABLE, SQLDeleteCommands.DELETE_TOOLS_TABLE,
			SQLDeleteCommands.DELETE_BUILDENVIRONMENT_TABLE, SQLDeleteCommands.DELETE_CONTENTS_TABLE,
			SQLDeleteCommands.DELETE_BUILDRULES_TABLE, SQLDeleteCommands.DELETE_BUILDTYPES_TABLE,
			SQLDeleteCommands.DELETE_PROCESSOPTIONS_TABLE, SQLDeleteCommands.DELETE_PROCESSDEFINITIONS_TABLE,
			SQLDeleteCommands.DELETE_UTILITYOPTIONS_TABLE, SQLDeleteCommands.DELETE_UTILITYCONFIGUARTIONS_TABLE,
			SQLDeleteCommands.DELETE_METAPROCESSES_TABLE, SQLDeleteCommands.DELETE_PROJECTATTRIBUTES_TABLE,
			SQLDeleteCommands.DELETE_TARGETDESCRIPTION_TABLE };

	/**
	 * Empties the tables that the target description fills, so that they can be written again.
	 * @param dbPath - Path of the Target Database
	 * @throws TD5Exception
	 */
	public static void deleteTargetDescription(String dbPath) throws TD5Exception
	{
		CreateTable.executeStatements(dbPath, TARGET_DESCRIPTION_COMMANDS,
				"Error: Unable to delete the target description from the database! ");
	}

	public static void deleteToolInfoAndAttributes(String dbPath) throws TD5Exception
	{
		executeDeleteQuery(dbPath, SQLDeleteCommands.DELETE_TOOLINFO_TABLE);
	}

	public static void deleteDecomposedOptions(String dbPath) throws TD5Exception
	{
		executeDeleteQuery(dbPath, SQLDeleteCommands.DELETE_DECOMPOSEDOPTIONS_TABLE);
	}

	public static void deleteProjectInfo(String dbPath) throws TD5Exception
	{
		executeDeleteQuery(dbPath, SQLDeleteCommands.DELETE_PROJECTINFO_TABLE);
	}

	public static void deleteProcessDataTable(String dbPath) throws TD5Exception
	{
		executeDeleteQuery(dbPath, SQLDeleteCommands.DELETE_PROCESSDATA_TABLE);
	}

	public static void deleteBuildProcessTimeInfo(String dbPath) throws TD5Exception
	{
		executeDeleteQuery(dbPath, SQLDeleteCommands.DELETE_BUILDPROCESSTIMEINFO_TABLE);
	}

	/**
	 * Runs a delete statement that takes no parameters.
	 * @param dbPath - Path of the Target Database
	 * @param query - the delete statement
	 * @throws TD5Exception
	 */
	public static void executeDeleteQuery(String dbPath, String query) throws TD5Exception
	{
		deleteTableRecords(query, dbPath);
	}

	/**
	 * Runs a delete statement, binding the parameters to its placeholders in order.
	 * @param query - the delete statement
	 * @param dbPath - Path of the Target Database
	 * @param params - the values of the placeholders
	 * @throws TD5Exception
	 */
	public static void deleteTableRecords(String query, String dbPath, String... params) throws TD5Exception
	{
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query);
			for (int i = 0; i < params.length; i++)
			{
				preparedStatment.setString(i + 1, params[i]);
			}
			preparedStatment.executeUpdate();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to delete the records from the database! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}
}
