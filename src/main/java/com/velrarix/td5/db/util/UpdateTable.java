package com.velrarix.td5.db.util;

import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * This class used to Update Table in Database.
 */
public class UpdateTable {

	/**
	 * This method updates the database with specific values.
	 * @param dbPath
	 * @param targetName
	 * @param buildType
	 * @param buildRule
	 * @throws TD5Exception
	 */
	public static void updateProjectAttributes(final String dbPath,
			final String targetName, final String buildType,
			final String buildRule) throws TD5Exception {

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			// Auto-commit is off so the three attribute updates become visible together, only once
			// the commit after the batch runs.
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("UPDATE ProjectAttributes SET AttributeValue=? where ProjectAttributeID=?");
			preparedStatment.setString(1, targetName);
			// Row ID 1 receives the target name, 2 the build type and 3 the build rule; all three
			// share one prepared statement and run as a single batch.
			preparedStatment.setInt(2, 1);
			preparedStatment.addBatch();

			preparedStatment.setString(1, buildType);
			preparedStatment.setInt(2, 2);
			preparedStatment.addBatch();

			preparedStatment.setString(1, buildRule);
			preparedStatment.setInt(2, 3);
			preparedStatment.addBatch();

			preparedStatment.executeBatch();
			connection.commit();
		} catch (SQLException e) {
			// The SQL error text is appended to the message and the cause is kept.
			throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);

		} finally {
			DataBaseConnection.closeConnection(connection, preparedStatment,null);
		}
	}

    /**
     * This method updates the build properties in the database.
     * @param projectPath
     * @param buildProperties
     * @throws TD5Exception
     */
    public static void updateBuildproperties(final String projectPath,
            final BuildProperties buildProperties) throws TD5Exception {
        try {
            // A null argument returns before any database is searched or opened.
            if (buildProperties == null) {
                return;
            }
            // The selection below is written to this database.
            String dbPath = buildProperties.getTargetDBName();

            List<String> dbFileList = FileManager
                    .searchForDataBaseFilesUsingGlobPattern(projectPath,
                            "glob:**.db");
            // The three BuildValue resets from 1 to 0 run once in each .db file under projectPath,
            // dbPath included, so only the rows chosen below stay selected.
            for (String dbFilePath : dbFileList) {
                executeUpdateQuery(dbFilePath,
                        "UPDATE TargetDescription SET BuildValue=? where BuildValue=?",
                        0,
                        1);

                executeUpdateQuery(dbFilePath,
                        "UPDATE BuildTypes SET BuildValue=? where BuildValue=?",
                        0,
                        1);
                executeUpdateQuery(dbFilePath,
                        "UPDATE BuildRules SET BuildValue=? where BuildValue=?",
                        0,
                        1);
            }

            // These run after the resets, so the rows that match the chosen names end with
            // BuildValue 1. Running them first would let a later reset clear them again.
            executeUpdateQuery(dbPath,
                    "UPDATE TargetDescription SET BuildValue=? where TargetName=?",
                    1,
                    buildProperties.getTargetName());

            executeUpdateQuery(dbPath,
                    "UPDATE BuildTypes SET BuildValue=? where BuildTypeName=?",
                    1,
                    buildProperties.getBuildType());
            executeUpdateQuery(dbPath,
                    "UPDATE BuildRules SET BuildValue=? where BuildRuleName=?",
                    1,
                    buildProperties.getBuildRule());

        } catch (Exception e) {
            // This catches everything, including TD5Exception from the helpers, and wraps it in a
            // new TD5Exception.
            throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);
        }
    }

    /**
     * This method executes the database update query with given parameters.
     * @param dbPath
     * @param sqlQuery
     * @param value
     * @param selectedValue
     * @throws TD5Exception
     */
    private static void executeUpdateQuery(final String dbPath,
            final String sqlQuery, final int value, final String selectedValue) throws TD5Exception {
        Connection connection = null;
        PreparedStatement preparedStatment = null;

        try {
              // Each call opens its own connection and commits on its own. A failure partway
              // through updateBuildproperties leaves the earlier updates committed.
              connection = DataBaseConnection.getDBConnection(dbPath);
              connection.setAutoCommit(false);
              preparedStatment = connection
                      .prepareStatement(sqlQuery);

              preparedStatment.setInt(1, value);
              preparedStatment.setString(2, selectedValue);

              preparedStatment.executeUpdate();
              connection.commit();

          } catch (SQLException e) {
              throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);
          }
          finally {
              DataBaseConnection.closeConnection(connection, preparedStatment,
                      null);
          }
    }

    /**
     * This method used to execute the database update query with given
     * parameters.
     * @param dbPath
     * @param sqlQuery
     * @param value
     * @param selectedValue
     * @throws TD5Exception
     */
    private static void executeUpdateQuery(final String dbPath,
            final String sqlQuery, final int value, final int selectedValue)
            throws TD5Exception {
        Connection connection = null;
        PreparedStatement preparedStatment = null;
        try {

            connection = DataBaseConnection.getDBConnection(dbPath);
            connection.setAutoCommit(false);
            // Placeholder 1 takes value and placeholder 2 takes selectedValue, so the query must
            // have exactly this order.
            preparedStatment = connection.prepareStatement(sqlQuery);

            preparedStatment.setInt(1, value);
            preparedStatment.setInt(2, selectedValue);

            preparedStatment.executeUpdate();
            connection.commit();

        } catch (SQLException e) {
            throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);

        } finally {
            DataBaseConnection.closeConnection(connection, preparedStatment,
                    null);
        }
    }

	/**
	 * This method updates the value in isRebuild column of table FILE with
	 * given value for all files.
	 * @param dbPath
	 * @param value
	 * @throws TD5Exception
	 */
	public static void updateFileTableIsRebuildForAllFiles(
			final String dbPath, final int value) throws TD5Exception {
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("UPDATE FILE SET isRebuild=?");
			preparedStatment.setInt(1, value);
			preparedStatment.executeUpdate();
			connection.commit();
		}

		catch (SQLException e) {
			throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);
		}

		finally {
			DataBaseConnection.closeConnection(connection, preparedStatment,
					null);
		}
	}

	/**
	 * This method updates the values in isRebuild column of table FILE
	 * @param dbPath
	 * @param rebuildFilesList
	 * @param recompiled
	 * @throws TD5Exception
	 */
	public static void updateFileTableIsRebuildForRebuildFiles(
			final String dbPath, final List<RebuildFileInfo> rebuildFilesList,
			final int recompiled) throws TD5Exception {
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try {
			// Pending updates are sent every 100 rows. For example, 250 files are sent as 100 at
			// count 100, 100 at count 200, and the last 50 at the final executeBatch.
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("UPDATE File SET isRebuild=? WHERE FileName=? AND FilePath=?");
			for (RebuildFileInfo rebuildFileInfo : rebuildFilesList) {
				preparedStatment
						.setInt(1, recompiled);
				preparedStatment.setString(
						2,
						rebuildFileInfo.getFileName());
				preparedStatment.setString(
						3,
						rebuildFileInfo.getFilePath());

				preparedStatment.addBatch();

				count++;

				/*
				 * Write 100 updates at a time.
				 */
				if (count % batchExecutionsize == 0) {
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}

			}
			// This sends the leftover rows. With an empty list it runs an empty batch and still
			// commits.
			preparedStatment.executeBatch();
			// The single commit covers every chunk, because auto-commit is off.
			connection.commit();
		}

		catch (SQLException e) {
			throw new TD5Exception("Error: Unable to update the tables in the database! " + e.getMessage(), e);
		}

		finally {
			DataBaseConnection.closeConnection(connection, preparedStatment,
					null);
		}
	}
}
