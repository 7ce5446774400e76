package com.velrarix.td5.db.sql;

/**
 * Class is responsible for providing the SQL queries for creating tables in
 * {@link DbHandler} class.
 * 
 * 
 */
public class SQLCreateCommands {

  public static final String PRAGMA_FOREIGN_KEY =
      "PRAGMA foreign_keys = ON";

  /**
   * With IF NOT EXISTS, a table already built with an older column list is kept unchanged, so a
   * new column here reaches only new databases. The key is typed INT rather than INTEGER, so it is
   * not SQLite's rowid alias and every insert must supply TargetID itself.
   */
  public static final String TARGETINFORMATION_TABLE =
      "CREATE TABLE if not exists TargetDescription ( "
          + "TargetID INT PRIMARY KEY NOT NULL , " + "TargetName VARCHAR2 NOT NULL, "
          + "TargetDesc VARCHAR2 ," + "MasterTargetFileName VARCHAR2, "
          + "TargetLocation VARCHAR2," + "DBSchemaVersion VARCHAR2, " + "TimeStamp TIMESTAMP, "
          + "Author VARCHAR2, " + "Workfile VARCHAR2, " + "Date VARCHAR2, "
          + "Revision VARCHAR2, " + "Comments VARCHAR2, " + "TargetFilePath VARCHAR2)";

  /**
   * TargetID here, and in Tool, BuildTypes, BuildRules, ProcessDefinitions and MetaProcesses, is a
   * plain INT with no FOREIGN KEY clause. The database does not check it against
   * TargetDescription, so the writing code has to keep it consistent.
   */
  public static final String BUILDENVIRONMENT_TABLE =
      "CREATE TABLE if not exists BuildEnvironment ("
          + "BuildEnvironmentID INT PRIMARY KEY NOT NULL, "
          + "Version VARCHAR2, "
          + "isInherited BOOLEAN ,"
          + "TargetID INT)";

  public static final String TOOLS_TABLE =
      "CREATE TABLE if not exists Tools (" + "ToolsID INT PRIMARY KEY NOT NULL, "
          + "isInherited BOOLEAN )";

  /**
   * Parent of ToolInfo and DecomposedOptions through FOREIGN KEY clauses, and of ToolOptions
   * through a ToolID column that has none. The views identify tools by UniqueToolID, and
   * V_AllFilesToolsProcesses matches it to ToolCBDCL.ToolUniqueID.
   */
  public static final String TOOL_TABLE =
      "CREATE TABLE if not exists Tool ( " + "ToolID INT PRIMARY KEY NOT NULL, "
          + "ToolName VARCHAR2 NOT NULL, " + "ToolVersion VARCHAR2, " + "isDisabled BOOLEAN, "
          + "UniqueToolID VARCHAR2, " + "ToolContent VARCHAR2, " + "MandatoryTool BOOLEAN, "
          + "LocalToolPathName VARCHAR2," + "NetToLocalCopy BOOLEAN," + "NetworkToolPathName VARCHAR2,"
          + "ToolType VARCHAR2," + "Platform VARCHAR2,"
          + "Processes VARCHAR2 ," + "TargetID INT)";
   
  public static final String TOOLOPTIONS_TABLE = "CREATE TABLE if not exists ToolOptions ("
      + "ToolOptionID INT PRIMARY KEY NOT NULL, " + "ToolOptionName VARCHAR2,"
      + "ToolOptionValue VARCHAR2, " + "ToolID INT)";

  public static final String COMPOSITELISTCONTENTS_TABLE =
      "CREATE TABLE if not exists CompositeListContents ("
          + "CompositeListContentID INT PRIMARY KEY NOT NULL, " + "CompositeListName VARCHAR2, "
          + "isDisabled BOOLEAN)";

  public static final String BUILDTYPE_TABLE =
      "CREATE TABLE if not exists BuildTypes (" + "BuildTypeID INT PRIMARY KEY NOT NULL, "
          + "BuildTypeName VARCHAR2, " + "isInherited BOOLEAN, " + "isDisabled BOOLEAN ,"
          + "TargetID INT)";

  public static final String BUILDRULE_TABLE = "CREATE TABLE if not exists BuildRules ("
      + "BuildRuleID INT PRIMARY KEY NOT NULL, " + "BuildRuleName VARCHAR2, "
      + "ProcessOrder VARCHAR2, " + "TargetID INT," + "BuildTypeID INT)";

  /**
   * Parent of ProcessOptions, whose reference has no ON DELETE action. While foreign keys are
   * enforced, a definition that still has options cannot be deleted.
   */
  public static final String PROCESSDEFINITIONS_TABLE =
      "CREATE TABLE if not exists ProcessDefinitions ( "
          + "ProcessDefinitionID INT PRIMARY KEY NOT NULL, " + "ProcessName VARCHAR2 , "
          + "StandardProcessName VARCHAR2, " + "Comment VARCHAR2, " + "ProcessCommand VARCHAR2, "
          + "TargetID INT)";

  public static final String PROCESSOPTIONS_TABLE = "CREATE TABLE if not exists ProcessOptions ("
      + "ProcessOptionID INT PRIMARY KEY NOT NULL, " + "ProcessOptionName VARCHAR2,"
      + "ProcessOptionValue VARCHAR2, " + "ProcessDefinitionID INT, "
      + "FOREIGN KEY(ProcessDefinitionID) REFERENCES ProcessDefinitions(ProcessDefinitionID))";

  public static final String UTILITYCONFIGURATIONS_TABLE =
      "CREATE TABLE if not exists UtilityConfigurations ("
          + "UtilityConfigurationID INT PRIMARY KEY NOT NULL, "
          + "UtilityConfigurationName VARCHAR2, " + "isDisabled BOOLEAN)";

  public static final String UTILITYOPTIONS_TABLE = "CREATE TABLE if not exists UtilityOptions ("
      + "UtilityOptionID INT PRIMARY KEY NOT NULL, " + "UtilityOptionName VARCHAR2,"
      + "UtilityOptionValue VARCHAR2, " + "UtilityConfigurationID INT, "
      + "FOREIGN KEY(UtilityConfigurationID) REFERENCES UtilityConfigurations(UtilityConfigurationID))";

  public static final String TOOLINFO_TABLE =
      "CREATE TABLE if not exists ToolInfo ( " + "ToolInfoID INT PRIMARY KEY NOT NULL, "
          + "ToolName VARCHAR2 NOT NULL, " + "EnvVariable VARCHAR2," + "EnvValue VARCHAR2, "
          + "LicenseVariable BOOLEAN, " + "Export BOOLEAN, "
          + " ToolID INT, " + "FOREIGN KEY (ToolID) REFERENCES Tool(ToolID))";

  /**
   * FileProcess references FileID with ON DELETE CASCADE, so when foreign keys are on, deleting a
   * file also deletes its process rows. CompositeNameID has no constraint, but the views join on
   * it to CompositeNames.
   */
  public static final String FILE_TABLE = "CREATE TABLE if not exists File ( "
      + "FileID INT PRIMARY KEY NOT NULL, " + "FileName VARCHAR2 NOT NULL, "
      + "FileExtension VARCHAR2, " + "FilePath VARCHAR2, " + "IsDisabled BOOLEAN, "
      + "BuildProcessName VARCHAR2, " + "CompositeNameID INT, "
      + "TargetCompositeListName VARCHAR2, "
      + "TimeStamp TIMESTAMP, " + "CompilerToolID VARCHAR2," + "isRebuild BOOLEAN)";

  /**
   * FileProcessIndex serves FileID lookups, such as the view's CCOMP subquery. Its statement must
   * run after this one, and SQLite matches FILEPROCESS(FILEID) to this table regardless of case.
   */
  public static final String FILEPROCESS_TABLE = "CREATE TABLE if not exists FileProcess ( "
      + "FileProcessID INT PRIMARY KEY NOT NULL, " + "ProcessName VARCHAR2, "
      + "Comment VARCHAR2, " + "ProcessOption VARCHAR2, " + "isDisabled BOOLEAN, "
      + "FileID INT, " + "FOREIGN KEY (FileID) REFERENCES File(FileID) ON DELETE CASCADE)";

  // set up a new index on FileID of the FileProcess table
  public static final String INDEX_FILEPROCESS_TABLE =
      "CREATE INDEX if not exists FileProcessIndex ON FILEPROCESS(FILEID)";

  /**
   * Keyed by its own FileID, with no link to File. It stores the composite as CompositeName text
   * rather than an ID.
   */
  public static final String OUTPUTFILE_TABLE = "CREATE TABLE if not exists OutputFile ( "
      + "FileID INT PRIMARY KEY NOT NULL, " + "FileName VARCHAR2 NOT NULL, "
      + "FileExtension VARCHAR2, " + "FilePath VARCHAR2, " + "IsDisabled BOOLEAN, "
      + "BuildProcessName VARCHAR2, " + "CompositeName VARCHAR2, "
      + "TargetCompositeListName VARCHAR2, " + "TimeStamp TIMESTAMP, "
      + "CBDBaseFileName VARCHAR2, " + "CompilerToolID VARCHAR2, " +
      "BuildTypeName VARCHAR2)";

  /**
   * Cascades from OutputFile the way FileProcess cascades from File. OutPutFileProcessIndex is
   * built on its FileID after this table exists.
   */
  public static final String OUTPUTFILEPROCESS_TABLE =
      "CREATE TABLE if not exists OutputFileProcess ( "
          + "FileProcessID INT PRIMARY KEY NOT NULL, " + "ProcessName VARCHAR2, "
          + "Comment VARCHAR2, " + "ProcessOption VARCHAR2, " + "isDisabled BOOLEAN, "
          + "FileID INT, "
          + "FOREIGN KEY (FileID) REFERENCES OutputFile(FileID) ON DELETE CASCADE)";

  // set up a new index on FileID of the OutputFileProcess table
  public static final String INDEX_OUTPUTFILEPROCESS_TABLE =
      "CREATE INDEX if not exists OutPutFileProcessIndex ON OutputFileProcess(FILEID)";

  public static final String DECOMPOSEDOPTIONS_TABLE =
      "CREATE TABLE if not exists DecomposedOptions ( "
          + "DecomposedOptionID INT PRIMARY KEY NOT NULL, " + "OptionName VARCHAR2 NOT NULL, "
          + "DecomposedOptionValue VARCHAR2, " + "ToolID INT, " +
          "FOREIGN KEY(ToolID) REFERENCES Tool(ToolID))";

  public static final String PROJECTATTRIBUTES_TABLE =
      "CREATE TABLE if not exists ProjectAttributes ("
          + "ProjectAttributeID INT PRIMARY KEY NOT NULL, " + "AttributeName VARCHAR2 NOT NULL, "
          + "AttributeValue VARCHAR2)";

  public static final String CBDFILEINFO_TABLE =
      "CREATE TABLE if not exists CBDFileInfo (" + "CBDFileID INT PRIMARY KEY NOT NULL, "
          + "CBDFileName VARCHAR2 NOT NULL, " + "CBDFilePath VARCHAR2, "
          + "CBDBaseFileName VARCHAR2)";

  public static final String COMPOSITELISTCBDMAPPINGINFO_TABLE =
      "CREATE TABLE if not exists CompositeListCBDMappingInfo ("
          + "CompositeListFileID INT PRIMARY KEY NOT NULL, " +
          "CompositeListFileName VARCHAR2 NOT NULL, " + "CBDCompositeList VARCHAR2)";

  /**
   * V_AllFilesToolsProcesses reads CBDCLBaseFileName as a comma-separated list, and its LIKE finds
   * a name only when there is a comma on each side of it.
   */
  public static final String TOOLCBDCL_TABLE = "CREATE TABLE if not exists ToolCBDCL ("
      + "ToolCBDCLID INT PRIMARY KEY NOT NULL, " + "ToolUniqueID VARCHAR2 NOT NULL, "
      + "CBDCLBaseFileName VARCHAR2)";

  public static final String GENERALENV_TABLE = "CREATE TABLE if not exists GeneralEnv ("
      + "GeneralEnvID INT PRIMARY KEY NOT NULL, " + "EnvVariable VARCHAR2 NOT NULL, "
      + "EnvValue VARCHAR2)";

  /**
   * HardLinkInfo, ProcessData and CBDFileAttributeInfo declare no primary key, so inserting the
   * same values twice stores two rows. MetaProcesses keys on the process name text, so a repeated
   * name is rejected.
   */
  public static final String HARDLINKINFO_TABLE = "CREATE TABLE if not exists HardLinkInfo ("
      + "HardLinkFilePathName VARCHAR2 NOT NULL, " + "SourceFilePathName VARCHAR2 NOT NULL, "
      + "BuildTypeName VARCHAR2 NOT NULL)";

  public static final String METAPROCESSES_TABLE = "CREATE TABLE if not exists MetaProcesses ( "
      + "MetaProcessName VARCHAR2 PRIMARY KEY NOT NULL, " + "ProcessOrder VARCHAR2, "
      + "TargetID INT)";

  public static final String PROJECTINFO_TABLE =
      "CREATE TABLE if not exists ProjectInfo ( " + "ProjectInfoID INT PRIMARY KEY NOT NULL, "
          + "ProjectInfoVariable VARCHAR2, " + "ProjectInfoValue VARCHAR2)";

  public static final String PROCESSDATA_TABLE = "CREATE TABLE if not exists ProcessData ("
      + "ProcessName VARCHAR2 NOT NULL, " + "Key VARCHAR2 NOT NULL, " + "Value VARCHAR2 NOT NULL)";

  public static final String CBDFILEATTRIBUTEINFO_TABLE =
      "CREATE TABLE if not exists CBDFileAttributeInfo ("
          + "AttributeName VARCHAR2 NOT NULL, " + "AttributeValue VARCHAR2 NOT NULL, "
          + "CompositeNameID INT)";

  /**
   * The times and the duration are VARCHAR2, which SQLite gives text affinity, so sorting compares
   * strings: '900' comes after '1000'.
   */
  public static final String BUILDPROCESSTIMEINFO_TABLE =
      "CREATE TABLE if not exists BuildProcessTimeInfo (" +
          "BuildProcessTimeInfoID INT PRIMARY KEY NOT NULL, " + "StartTime VARCHAR2 NOT NULL, "
          + "EndTime VARCHAR2 NOT NULL, " + "ExecutionTimeInMilliSeconds VARCHAR2 NOT NULL, "
          + "BuildProcessType VARCHAR2 NOT NULL, " + "ProcessDefinitionID INT)";

  /**
   * With foreign keys on, deleting a CBDFileInfo row cascades to its CompositeNames rows. File and
   * CBDFileAttributeInfo hold CompositeNameID without constraints, so their rows stay.
   */
  public static final String COMPOSITE_NAMES_TABLE =
      "CREATE TABLE if not exists CompositeNames ("
          + "CompositeNameID INT PRIMARY KEY NOT NULL, "
          + "CompositeName VARCHAR2, " + "CBDFileID INT, "
          + "FOREIGN KEY (CBDFileID) REFERENCES CBDFileInfo(CBDFileID) ON DELETE CASCADE)";

}
