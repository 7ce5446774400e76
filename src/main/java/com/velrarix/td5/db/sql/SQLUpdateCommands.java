/*
 * Holds the SQL text of the update statements as constants; in each one, the ? values for SET come
 * first and any WHERE values are bound last.
 */
package com.velrarix.td5.db.sql;

/**
 * This class is used to give the update prepration statments which will be executed in
 * Database
 */
public class SQLUpdateCommands {

	public static final String UPDATE_TOOL_TABLE = "UPDATE TOOL SET MANDATORYTOOL=?,LOCALTOOLPATHNAME=?,"
			+ "NETTOLOCALCOPY=?,NETWORKTOOLPATHNAME=?,TOOLTYPE=?,PLATFORM=?,PROCESSES=? "
			+ "WHERE TOOLID=?";

	public static final String UPDATE_TARGETDESCRIPTION_TABLE = "UPDATE TargetDescription SET BuildValue=? where TargetName=?";
	
	public static final String UPDATE_BUILDTYPES_TABLE = "UPDATE BuildTypes SET BuildValue=? where BuildTypeName=?";
	
	public static final String UPDATE_BUILDRULES_TABLE = "UPDATE BuildRules SET BuildValue=? where BuildRuleName=?";
	
	/**
	 * Unlike the name-keyed update above, this rewrites every row whose BuildValue equals the
	 * second bound value, for example all rows holding 3 become 4.
	 */
	public static final String UPDATE_TARGETDESCRIPTION = "UPDATE TargetDescription SET BuildValue=? where BuildValue=?";
	
	public static final String UPDATE_BUILDTYPES = "UPDATE BuildTypes SET BuildValue=? where BuildValue=?";
	
	public static final String UPDATE_BUILDRULES = "UPDATE BuildRules SET BuildValue=? where BuildValue=?";
	
	public static final String UPDATE_PROJECTATTRIBUTES = "UPDATE ProjectAttributes SET AttributeValue=? where ProjectAttributeID=?";
	
	/**
	 * Has no WHERE clause, so every FILE row receives the bound isRebuild value.
	 */
	public static final String UPDATE_ISREBUILD_FOR_ALLFILES = "UPDATE FILE SET isRebuild=?";
	
	public static final String UPDATE_ISREBUILD_FOR_RECOMPILED_FILES = "UPDATE File SET isRebuild=? WHERE FileName=? AND FilePath=?";
}
