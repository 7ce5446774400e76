/*
 * Holds the parameterized INSERT statements, as string constants, that fill the tables of a
 * build-target database, plus one batch size constant. Each ? is bound by position, starting at 1,
 * in the order of the column list before VALUES, so callers must set parameters in that same
 * order. A few statements resolve a foreign key inside the database through a subselect on a name
 * or path, so the caller binds that text rather than the numeric ID.
 */
package com.velrarix.td5.db.sql;

public class SQLInsertCommands {

    public static final int BATCH_EXECUTION_SIZE = 100;
    /**
     * There are eleven placeholders, but the seventh is not CompositeNameID itself: it takes a
     * composite name, and the subselect looks up its ID in CompositeNames. With no matching row,
     * the scalar subselect yields NULL for CompositeNameID.
     */
    public static final String INSERT_FILE_TABLE = "INSERT INTO File (FileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeNameID,TargetCompositeListName,TimeStamp,CompilerToolID,isRebuild) VALUES "
            + "(?,?,?,?,?,?,(SELECT CompositeNameID from CompositeNames WHERE CompositeName=?),?,?,?,?)";
    /**
     * FileID is the sixth and last parameter and links each process row to a File row by its ID.
     */
    public static final String INSERT_FILEPROCESS_TABLE = "INSERT INTO FileProcess (FileProcessID,ProcessName,Comment,ProcessOption,isDisabled,FileID) VALUES "
            + "(?,?,?,?,?,?)";
    /**
     * Unlike the File statement, this one stores CompositeName as plain text with no lookup, and
     * it adds CBDBaseFileName and BuildTypeName, for twelve parameters in all.
     */
    public static final String INSERT_OUTFILE_TABLE = "INSERT INTO OutputFile (FileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,TimeStamp,CBDBaseFileName,CompilerToolID,BuildTypeName) VALUES "
            + "(?,?,?,?,?,?,?,?,?,?,?,?)";
    public static final String INSERT_OUTPUTFILEPROCESS_TABLE = "INSERT INTO OutputFileProcess (FileProcessID,ProcessName,Comment,ProcessOption,isDisabled,FileID) VALUES "
            + "(?,?,?,?,?,?)";
    public static final String INSERT_DECOMPOSEDOPTIONS_TABLE = "INSERT INTO DecomposedOptions (DecomposedOptionID, OptionName, DecomposedOptionValue, ToolID) VALUES "
            + "(?,?,?,?)";
    public static final String INSERT_TOOLINFO_TABLE = "INSERT INTO ToolInfo (ToolInfoID, ToolName, EnvVariable, EnvValue, LicenseVariable, Export, ToolID) VALUES "
            + "(?,?,?,?,?,?,?)";
    /**
     * TargetID binds first here, and the same column name recurs as a parameter in the
     * BuildEnvironment, Tool, BuildTypes, BuildRules, ProcessDefinitions and MetaProcesses
     * statements.
     */
    public static final String INSERT_TARGETDESCRIPTION_TABLE = "INSERT INTO TargetDescription (TargetID, TargetName, TargetDesc, MasterTargetFileName, TargetLocation, DBSchemaVersion ,TimeStamp, Author, Workfile, Date, Revision, Comments,TargetFilePath) VALUES "
            + "(?,?,?,?,?,?,?,?,?,?,?,?,?);";
    public static final String INSERT_BUILDENVIRONMENT_TABLE = "INSERT INTO BuildEnvironment (BuildEnvironmentID, Version, isInherited, TargetID) VALUES "
            + "(?,?,?,?);";
    public static final String INSERT_TOOLS_TABLE = "INSERT INTO Tools (ToolsID,isInherited) VALUES (?,?);";
    public static final String INSERT_TOOL_TABLE = "INSERT INTO Tool (ToolID,ToolName,ToolVersion,isDisabled,UniqueToolID,TargetID,ToolContent) VALUES (?,?,?,?,?,?,?);";
    public static final String INSERT_TOOLOPTIONS_TABLE = "INSERT INTO ToolOptions (ToolOptionID,ToolOptionName,ToolOptionValue,ToolID) VALUES (?,?,?,?);";
    public static final String INSERT_COMPOSITELISTCONTENTS_TABLE = "INSERT INTO CompositeListContents (CompositeListContentID, CompositeListName, isDisabled) VALUES "
            + "(?,?,?);";
    public static final String INSERT_BUILDTYPES_TABLE = "INSERT INTO BuildTypes (BuildTypeID, BuildTypeName,isInherited, isDisabled, TargetID) VALUES "
            + "(?,?,?,?,?);";
    /**
     * Both TargetID and BuildTypeID are bound, as the fourth and fifth parameters, so each rule
     * carries both its target and its build type.
     */
    public static final String INSERT_BUILDRULES_TABLE = "INSERT INTO BuildRules (BuildRuleID, BuildRuleName,ProcessOrder, TargetID,BuildTypeID) VALUES "
            + "(?,?,?,?,?);";
    public static final String INSERT_PROCESSDEFINITIONS_TABLE = "INSERT INTO ProcessDefinitions (ProcessDefinitionID,ProcessName,StandardProcessName,Comment,ProcessCommand,TargetID) VALUES "
            + "(?,?,?,?,?,?);";
    /**
     * ProcessDefinitionID comes last and ties each option to a ProcessDefinitions row by its ID.
     */
    public static final String INSERT_PROCESSOPTIONS_TABLE = "INSERT INTO ProcessOptions (ProcessOptionID,ProcessOptionName,ProcessOptionValue,ProcessDefinitionID) VALUES "
            + "(?,?,?,?);";
    public static final String INSERT_UTILITYCONFIGURATIONS_TABLE = "INSERT INTO UtilityConfigurations (UtilityConfigurationID,UtilityConfigurationName,isDisabled) VALUES "
            + "(?,?,?);";
    public static final String INSERT_UTILITYOPTIONS_TABLE = "INSERT INTO UtilityOptions (UtilityOptionID,UtilityOptionName,UtilityOptionValue,UtilityConfigurationID) VALUES "
            + "(?,?,?,?);";
    public static final String INSERT_PROJECTATTRIBUTES_TABLE = "INSERT INTO ProjectAttributes (ProjectAttributeID, AttributeName) VALUES (?,?)";
    public static final String INSERT_CBDFILEINFO_TABLE = "INSERT INTO CBDFileInfo (CBDFileID, CBDFileName, CBDFilePath, CBDBaseFileName) VALUES "
            + "(?,?,?,?)";
    public static final String INSERT_COMPOSITELISTCBDMAPPINGINFO_TABLE = "INSERT INTO CompositeListCBDMappingInfo (CompositeListFileID, CompositeListFileName, CBDCompositeList) VALUES "
            + "(?,?,?)";
    public static final String INSERT_TOOLCBDCL_TABLE = "INSERT INTO ToolCBDCL (ToolCBDCLID, ToolUniqueID, CBDCLBaseFileName) VALUES "
            + "(?,?,?)";
    public static final String INSERT_GENERALENV_TABLE = "INSERT INTO GeneralEnv (GeneralEnvID, EnvVariable, EnvValue) VALUES (?,?,?)";
    /**
     * The statement has no ID column, so the three bound values are the whole row, with the hard
     * link path first.
     */
    public static final String INSERT_HARDLINKINFO_TABLE = "INSERT INTO HardLinkInfo (HardLinkFilePathName, SourceFilePathName, BuildTypeName) VALUES (?,?,?)";
    public static final String INSERT_METAPROCESSES_TABLE = "INSERT INTO MetaProcesses (MetaProcessName, ProcessOrder, TargetID) VALUES (?,?,?);";
    public static final String INSERT_PROJECTINFO_TABLE = "INSERT INTO ProjectInfo (ProjectInfoID, ProjectInfoVariable, ProjectInfoValue) VALUES (?,?,?)";
    public static final String INSERT_PROCESSDATA_TABLE = "INSERT INTO ProcessData (ProcessName, Key, Value) VALUES (?,?,?)";
    /**
     * The third parameter is a composite name, which the subselect turns into a CompositeNameID in
     * the same way as the File statement.
     */
    public static final String INSERT_CBDFILEATTRIBUTEINFO_TABLE = "INSERT INTO CBDFileAttributeInfo (AttributeName, AttributeValue, CompositeNameID) VALUES "
            + "(?,?,(SELECT CompositeNameID from CompositeNames WHERE CompositeName=?))";
    public static final String INSERT_BUILDPROCESSTIMEINFO_TABLE = "INSERT INTO BuildProcessTimeInfo (BuildProcessTimeInfoID, StartTime, EndTime, ExecutionTimeInMilliSeconds, BuildProcessType, ProcessDefinitionID) VALUES "
            + "(?,?,?,?,?,?)";
    /**
     * A name inserted here is what the subselects in the File and CBDFileAttributeInfo statements
     * later match.
     */
    public static final String INSERT_COMPOSITE_NAMES_TABLE = "INSERT INTO CompositeNames (CompositeNameID, CompositeName, CBDFileID) VALUES "
            + "(?,?,?)";
    /**
     * This targets the same table as the statement above but takes four parameters. The third and
     * fourth are a CBD file path and a base file name, which the subselect matches against
     * CBDFileInfo to find CBDFileID. For example, binding (5, name, path, base) stores the
     * CBDFileID of the CBDFileInfo row whose path and base name both match.
     */
    public static final String INSERT_VARIANT_NAMES_TABLE = "INSERT INTO CompositeNames (CompositeNameID, CompositeName, CBDFileID) VALUES "
            + "(?,?,(select CBDFileID FROM CBDFileInfo WHERE CBDFilePath=? and CBDBaseFileName=?))";

}
