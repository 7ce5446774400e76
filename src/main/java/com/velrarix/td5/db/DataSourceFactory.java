package com.velrarix.td5.db;

import javax.sql.ConnectionPoolDataSource;

import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteOpenMode;
import org.sqlite.javax.SQLiteConnectionPoolDataSource;

public class DataSourceFactory
{

	/**
	 * 
	 * This method creates ConnectionPoolDataSource using SQLiteConnectionPoolDataSource.
	 * 
	 * @param dbPath - The database path.
	 * @return ConnectionPoolDataSource
	 * @throws Exception  - If any error occurs.
	 */
	public static ConnectionPoolDataSource createDataSource( final String dbPath ) throws Exception
	{

		final SQLiteConnectionPoolDataSource dataSource = new SQLiteConnectionPoolDataSource();

		// dbPath is used unchanged as the SQLite file in the JDBC URL.
		dataSource.setUrl( "jdbc:sqlite:" + dbPath );
		dataSource.setConfig( getSQLiteConfig() );

		return dataSource;
	}

	/**
	 * This method gets SQLiteConfig.
	 * @return SQLiteConfig.
	 */
	private static SQLiteConfig getSQLiteConfig()
	{

		final SQLiteConfig config = new SQLiteConfig();

		// SQLite leaves foreign-key checks off per connection unless asked, so every pooled
		// connection turns them on.
		config.enforceForeignKeys( true );
		// Serialized mode lets one connection be shared across threads.
		config.setOpenMode( SQLiteOpenMode.FULLMUTEX );
		// Waits up to 5000 ms on a locked database before reporting busy.
		config.setBusyTimeout( 5000 );

		return config;
	}
}
