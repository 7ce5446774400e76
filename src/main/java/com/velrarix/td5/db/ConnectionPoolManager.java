package com.velrarix.td5.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * A pool of at most a given number of physical connections to one database. Closing a connection
 * that the pool handed out gives its physical connection back to the pool; dispose closes them
 * all.
 */
public class ConnectionPoolManager {

	/**
	 * How long getConnection waits for a connection to come back when all are in use.
	 */
	private static final long WAIT_TIMEOUT_SECONDS = 60;

	private final ConnectionPoolDataSource dataSource;
	private final int maxConnections;
	private final List<PooledConnection> allConnections = new ArrayList<PooledConnection>();
	private final Deque<PooledConnection> freeConnections = new ArrayDeque<PooledConnection>();
	private final ConnectionEventListener listener = new ConnectionEventListener() {

		@Override
		public void connectionClosed(ConnectionEvent event) {
			release((PooledConnection) event.getSource());
		}

		@Override
		public void connectionErrorOccurred(ConnectionEvent event) {
			discard((PooledConnection) event.getSource());
		}
	};

	public ConnectionPoolManager(ConnectionPoolDataSource dataSource, int maxConnections) {
		this.dataSource = dataSource;
		this.maxConnections = maxConnections;
	}

	/**
	 * @return a free connection of the pool, a new one while the pool is not full, or else the
	 *         first one given back
	 * @throws SQLException if none comes back in time
	 */
	public synchronized Connection getConnection() throws SQLException {
		long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(WAIT_TIMEOUT_SECONDS);
		while (freeConnections.isEmpty() && allConnections.size() >= maxConnections) {
			long remaining = deadline - System.nanoTime();
			if (remaining <= 0) {
				throw new SQLException("No free database connection within " + WAIT_TIMEOUT_SECONDS + " seconds.");
			}
			try {
				TimeUnit.NANOSECONDS.timedWait(this, remaining);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new SQLException(e);
			}
		}
		PooledConnection pooledConnection = freeConnections.poll();
		if (pooledConnection == null) {
			pooledConnection = dataSource.getPooledConnection();
			pooledConnection.addConnectionEventListener(listener);
			allConnections.add(pooledConnection);
		}
		return pooledConnection.getConnection();
	}

	private synchronized void discard(PooledConnection pooledConnection) {
		allConnections.remove(pooledConnection);
		freeConnections.remove(pooledConnection);
		notifyAll();
		try {
			pooledConnection.close();
		} catch (SQLException e) {
			// the connection is unusable already
		}
	}

	private synchronized void release(PooledConnection pooledConnection) {
		if (allConnections.contains(pooledConnection)) {
			freeConnections.push(pooledConnection);
			notifyAll();
		}
	}

	/**
	 * Closes every physical connection of the pool.
	 * @throws SQLException the first error met; the remaining connections are closed all the same
	 */
	public synchronized void dispose() throws SQLException {
		SQLException firstError = null;
		for (PooledConnection pooledConnection : allConnections) {
			try {
				pooledConnection.close();
			} catch (SQLException e) {
				if (firstError == null) {
					firstError = e;
				}
			}
		}
		allConnections.clear();
		freeConnections.clear();
		notifyAll();
		if (firstError != null) {
			throw firstError;
		}
	}
}
