/*
 * Holds DELETE statements that empty each table, plus four that take ? parameters and remove only
 * matching rows. A statement without WHERE clears every row but keeps the table. While foreign
 * keys are enforced, children without a cascade must be cleared before their parents: ToolInfo and
 * DecomposedOptions before Tool, ProcessOptions before ProcessDefinitions, and UtilityOptions
 * before UtilityConfigurations.
 */
package com.velrarix.td5.db.sql;

/**
 * Class is responsible for providing SQL queries for deleting the tables in
 * {@link DbHandler} class.
 * 
 */
public class SQLDeleteCommands {

  public static final String DELETE_TARGETDESCRIPTION_TABLE = "DELETE FROM TargetDescription";

  public static final String DELETE_BUILDENVIRONMENT_TABLE = "DELETE FROM BuildEnvironment";

  public static final String DELETE_TOOLS_TABLE = "DELETE FROM Tools";

  public static final String DELETE_TOOL_TABLE = "DELETE FROM Tool";

  public static final String DELETE_TOOLOPTIONS_TABLE = "DELETE FROM ToolOptions";

  public static final String DELETE_CONTENTS_TABLE = "DELETE FROM CompositeListContents";

  public static final String DELETE_BUILDTYPES_TABLE = "DELETE FROM BuildTypes";

  public static final String DELETE_BUILDRULES_TABLE = "DELETE FROM BuildRules";

  public static final String DELETE_PROCESSDEFINITIONS_TABLE = "DELETE FROM ProcessDefinitions";

  public static final String DELETE_PROCESSOPTIONS_TABLE = "DELETE FROM ProcessOptions";

  public static final String DELETE_UTILITYCONFIGUARTIONS_TABLE = "DELETE FROM UtilityConfigurations";

  public static final String DELETE_UTILITYOPTIONS_TABLE = "DELETE FROM UtilityOptions";

  public static final String DELETE_TOOLINFO_TABLE = "DELETE FROM ToolInfo";

  public static final String DELETE_DECOMPOSEDOPTIONS_TABLE = "DELETE FROM DECOMPOSEDOPTIONS";

  /**
   * When foreign keys are on, the ON DELETE CASCADE removes the FileProcess rows as well.
   */
  public static final String DELETE_FILE_TABLE = "DELETE FROM FILE";

  public static final String DELETE_FILEPROCESS_TABLE = "DELETE FROM FileProcess";

  public static final String DELETE_PROJECTATTRIBUTES_TABLE = "DELETE FROM ProjectAttributes";

  /**
   * Parameters bind in order, build process name first and build type name second. A row goes only
   * if both match.
   */
  public static final String DELETE_OUTPUTFILE_TABLE_RECORD = 
      "DELETE FROM OutputFile WHERE BuildProcessName=? and BuildTypeName=?";

  public static final String DELETE_FILE_TABLE_RECORD = 
      "DELETE FROM FILE WHERE BuildProcessName=?";

  /**
   * When foreign keys are on, this also clears CompositeNames through its cascade.
   */
  public static final String DELETE_CBDFILEINFO_TABLE = "DELETE FROM CBDFileInfo";

  /**
   * While foreign keys are enforced, this fails for a definition that still has ProcessOptions
   * rows, because that reference has no cascade.
   */
  public static final String DELETE_PROCESS_DEFINITION_TABLE_RECORD = 
      "DELETE FROM ProcessDefinitions WHERE StandardProcessName=?";

  public static final String DELETE_COMPOSITELISTCBDMAPPINGINFO_TABLE = 
      "DELETE FROM CompositeListCBDMappingInfo";

  public static final String DELETE_TOOLCBDCL_TABLE = "DELETE FROM ToolCBDCL";

  public static final String DELETE_GENERALENV_TABLE = "DELETE FROM GeneralEnv";

  public static final String DELETE_HARDLINKINFO_TABLE_RECORD = 
      "DELETE FROM HardLinkInfo WHERE BuildTypeName = ?";

  public static final String DELETE_METAPROCESSES_TABLE = "DELETE FROM MetaProcesses";

  public static final String DELETE_PROJECTINFO_TABLE = "DELETE FROM ProjectInfo";

  public static final String DELETE_PROCESSDATA_TABLE = "DELETE FROM ProcessData";

  public static final String DELETE_CBDFILEATTRIBUTEINFO_TABLE = "DELETE FROM CBDFileAttributeInfo";

  public static final String DELETE_BUILDPROCESSTIMEINFO_TABLE = "DELETE FROM BuildProcessTimeInfo";

  public static final String DELETE_COMPOSITE_NAMES_TABLE = "DELETE FROM CompositeNames";

}
