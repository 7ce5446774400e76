package com.velrarix.td5.constants;

/**
 * This interface maintains the constants related to database configuration
 *
 */
public interface DBConfigConstants {

    /** Maximum simultaneous connections to the database */
    public static final int MAX_CONNECTION = 4;

    /** The file extension for a database file */
    public static final String DB_EXTENSION = ".db";

    /** org.sqlite.JDBC:String */
    public static final String DATABASE_CLASSNAME="org.sqlite.JDBC";
    /** jdbc:sqlite: : String*/
    public static final String DATABASE_URL="jdbc:sqlite:";
    
    /** glob:**.db: String */
    public static final String DB_FILE_PATTERN = "glob:**.db";
    /** %: String */
    public static final String PERCENTAGE = "%";
}
