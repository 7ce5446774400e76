package com.velrarix.td5.db;

import com.velrarix.td5.common.INotificationManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.ConnectionPoolDataSource;

/**
 * This class is responsible to provide SQLite connection operations such as
 * getting, disposing , closing DB connections.
 * 
 */
public class DataBaseConnection {

	/**
	 * TD5Logger instance.
	 */
	private static final Logger logger = LoggerManager.getInstance().getTD5Logger();

	/**
	 * Connection pool managers keyed by database path.
	 */
	private static Map<String, ConnectionPoolManager> connectionPoolManagerMap = new HashMap<String, ConnectionPoolManager>();

	static {
		// Runs once, on first use of this class, so pools are released on project close, delete or
		// shutdown without any caller wiring it up.
		DBNotificationManagerImpl dbNotificationManagerImpl = new DBNotificationManagerImpl();
		INotificationManager.register((INotificationManager.ProjectShutdown) dbNotificationManagerImpl);
		INotificationManager.register((INotificationManager.ProjectPreDelete) dbNotificationManagerImpl);
		INotificationManager.register((INotificationManager.ProjectPreClose) dbNotificationManagerImpl);

	}

	/**
	 * This method returns Connection from a connection pool
	 * 
	 * @param dbPath - The database path.
	 * @return Connection - SQLite Connection.
	 * @throws TD5Exception - If any error occurs.
	 */
	public static Connection getDBConnection(String dbPath) throws TD5Exception {

		Connection connection = null;
		ConnectionPoolManager connectionPoolManager = null;
		// Keys are the exact dbPath string, with no case folding. Two spellings of one file
		// therefore get separate pools.
		if (connectionPoolManagerMap.containsKey(dbPath)) {
			connectionPoolManager = connectionPoolManagerMap.get(dbPath);
			try {

				connection = connectionPoolManager.getConnection();
				// Every connection handed out has auto-commit off, so callers must commit or roll
				// back themselves.
				connection.setAutoCommit(false);

			} catch (SQLException e) {
				throw new TD5Exception("Connection Error: " + e.getMessage());
			}

		} else {
			try {
				ConnectionPoolDataSource dataSource = DataSourceFactory.createDataSource(dbPath);
				connectionPoolManager = new ConnectionPoolManager(dataSource, 4);
				connection = connectionPoolManager.getConnection();
				connection.setAutoCommit(false);
				// The pool is stored only after its first connection succeeds. A path that fails
				// leaves no entry, and the next call starts from scratch.
				connectionPoolManagerMap.put(dbPath, connectionPoolManager);
			} catch (Exception e) {
				// Any failure, including data source creation, is wrapped with its message only;
				// the cause is not attached.
				throw new TD5Exception("Connection Error: " + e.getMessage());
			}
		}

		return connection;
	}

	/**
	 * This method disposes the connection pool of the given database.
	 * 
	 * @param dbPath - The database path.
	 * @throws TD5Exception - If any error occurs.
	 */
	public static void disposeConnection(String dbPath) throws TD5Exception {

		ConnectionPoolManager connectionPoolManager = null;
		if (connectionPoolManagerMap.containsKey(dbPath)) {

			connectionPoolManager = connectionPoolManagerMap.get(dbPath);

			try {
				// If dispose throws, the map entry is not removed.
				connectionPoolManager.dispose();
			} catch (SQLException e) {
				throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
						" Error occured while getting connection from the pool for " + dbPath + "."), e);
			}

			/** Clear Connection Map **/
			connectionPoolManagerMap.remove(dbPath);

		}

	}

	/**
	 * This method disposes list of connection pools.
	 * 
	 * @param dbPathList - List of db paths.
	 * @throws TD5Exception - If any error occurs.
	 */
	public static void disposeProjectDBConnections(List<String> dbPathList)
			throws TD5Exception {

		// A null list throws NullPointerException, and paths without a pool are skipped. The first
		// failing dispose ends the loop, leaving later paths in the map.
		Iterator<String> iter = dbPathList.iterator();
		while (iter.hasNext()) {

			String dbPath = iter.next();
			ConnectionPoolManager connectionPoolManager = null;

			if (connectionPoolManagerMap.containsKey(dbPath)) {

				connectionPoolManager = connectionPoolManagerMap.get(dbPath);
				try {
					/** Close All Connections **/
					connectionPoolManager.dispose();
				} catch (SQLException e) {
					throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
							" Error occured while getting connection from the pool for " + dbPath + "."), e);
				}

				/** Clear Connection Map **/
				connectionPoolManagerMap.remove(dbPath);

			}

		}

	}

	/**
	 * This method disposes all connections which are in the connection pool. For
	 * clean-up.
	 * 
	 * @throws TD5Exception - If any error occurs.
	 */
	public static void disposeAllConnections() throws TD5Exception {

		if (null != connectionPoolManagerMap) {
			Iterator<Map.Entry<String, ConnectionPoolManager>> iter = connectionPoolManagerMap
					.entrySet().iterator();
			while (iter.hasNext()) {

				Map.Entry<String, ConnectionPoolManager> entry = iter.next();

				/**
				 * Dispose connection Pool
				 */
				ConnectionPoolManager connectionPoolManager = entry.getValue();
				if (null != connectionPoolManager) {
					try {
						connectionPoolManager.dispose();
					} catch (SQLException e) {
						throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
								" Error occured while desposing connection from connection pool."), e);
					}
				}

				// Removing through the iterator avoids ConcurrentModificationException. An entry
				// goes only after its pool is disposed, so a throw leaves it and all later ones in
				// place.
				iter.remove();

			}
		}

	}

	/**
	 * This method closes connection and its resources.
	 * 
	 * @param connection - Connection object.
	 * @param stmt       - Statement object.
	 * @param rs         - ResultSet Object.
	 */
	public static void closeConnection(Connection connection, Statement stmt, ResultSet rs) {
		if (connection != null) {
			try {
				connection.close();
			} catch (Exception e) {
				logger.log(Level.WARNING,
						ExceptionUtilities.getExceptionMessage(e, " Error occured while closing the connection."), e);
			}
		}

		// The connection is closed before its result set and statement. Each close failure is
		// logged, not thrown, so the remaining closes still run.
		closeStatement(rs, stmt);

	}

	/**
	 * This method closes the statement related resources.
	 * 
	 * @param rs - ResultSet Object.
	 * @param st - Statement object.
	 */
	public static void closeStatement(ResultSet rs, Statement st) {

		if (rs != null) {
			try {
				rs.close();
			} catch (Exception e) {
				logger.log(Level.WARNING,
						ExceptionUtilities.getExceptionMessage(e, " Error occured while closing the ResultSet."), e);
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (Exception e) {
				logger.log(Level.WARNING,
						ExceptionUtilities.getExceptionMessage(e, " Error occured while closing the Statement."), e);
			}
		}

	}

}
