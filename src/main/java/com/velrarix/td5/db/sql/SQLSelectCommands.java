/*
 * Holds the SQL text of the read-only queries as string constants that callers send to the
 * database, mostly as prepared statements whose ? placeholders are bound in the order they appear.
 * No method runs here. Each constant is a complete statement except one, whose IN list the caller
 * must append. Several tables are queried in pairs: one form is filtered to ISDISABLED=0 and a
 * _WITH_DISABLED twin drops that filter. Many filters compare UPPER() of a column, so the bound
 * value must already be upper case to match.
 */
package com.velrarix.td5.db.sql;

/**
 * This class is used to give the prepration statments which will be executed in
 * Database
 */

public class SQLSelectCommands {

	/**
	 * Reads only the target row whose TARGETID is 1, and it has no placeholder, so it runs exactly
	 * as written.
	 */
	public static final String SELECT_LAUNCHPAD_TARGETINFO_TABLE = "SELECT TARGETID,TARGETNAME,TIMESTAMP FROM TARGETDESCRIPTION WHERE TARGETID=1";

	/**
	 * The implicit join gives one row per build rule of each enabled build type, so a type with
	 * three rules repeats its name three times, and a type with no rules gives no row at all.
	 */
	public static final String SELECT_LAUNCHPAD_BUILDTYPES_BUILD_RULE_TABLE = "SELECT BT.BUILDTYPENAME, BR.BUILDRULENAME, BR.PROCESSORDER FROM BUILDTYPES BT, BUILDRULES BR "
			+ "WHERE BT.ISDISABLED = 0 " 
			+ "AND BT.BUILDTYPEID = BR.BUILDTYPEID";

	/**
	 * Has the same single-row restriction to TARGETID 1 as the launchpad target query, but reads
	 * the full column set.
	 */
	public static final String SELECT_TARGETDESCRIPTION_TABLE = "SELECT TARGETID,TARGETNAME,TARGETDESC,MASTERTARGETFILENAME,TARGETLOCATION,DBSCHEMAVERSION,TIMESTAMP, AUTHOR, WORKFILE, DATE, REVISION, COMMENTS,TARGETFILEPATH FROM TARGETDESCRIPTION WHERE TARGETID=1";

	public static final String SELECT_BUILDENVIRONMENT_TABLE = "SELECT BUILDENVIRONMENTID,VERSION,ISINHERITED,TARGETID FROM BUILDENVIRONMENT";

	public static final String SELECT_TOOLS_TABLE = "SELECT TOOLSID, ISINHERITED FROM TOOLS";

	/**
	 * Returns only enabled tools; SELECT_TOOL_WITH_DISABLED_TABLE below returns the same columns
	 * in the same order for every row.
	 */
	public static final String SELECT_TOOL_TABLE = "SELECT TOOLID,TOOLNAME,TOOLVERSION,ISDISABLED,UNIQUETOOLID,TOOLCONTENT,MANDATORYTOOL,LOCALTOOLPATHNAME,NETTOLOCALCOPY,NETWORKTOOLPATHNAME,TOOLTYPE,PLATFORM,PROCESSES,TARGETID FROM TOOL WHERE ISDISABLED=0";

	public static final String SELECT_TOOL_WITH_DISABLED_TABLE = "SELECT TOOLID,TOOLNAME,TOOLVERSION,ISDISABLED,UNIQUETOOLID,TOOLCONTENT,MANDATORYTOOL,LOCALTOOLPATHNAME,NETTOLOCALCOPY,NETWORKTOOLPATHNAME,TOOLTYPE,PLATFORM,PROCESSES,TARGETID FROM TOOL";

	public static final String SELECT_TOOLOPTIONS_TABLE = "SELECT TOOLOPTIONID,TOOLOPTIONNAME,TOOLOPTIONVALUE,TOOLID FROM TOOLOPTIONS WHERE TOOLID = ?";

	public static final String SELECT_COMPOSITELISTCONTENTS_TABLE = "SELECT COMPOSITELISTCONTENTID,COMPOSITELISTNAME,ISDISABLED FROM COMPOSITELISTCONTENTS WHERE ISDISABLED=0";

	public static final String SELECT_COMPOSITELISTCONTENTS_WITH_DISABLED_TABLE = "SELECT COMPOSITELISTCONTENTID,COMPOSITELISTNAME,ISDISABLED FROM COMPOSITELISTCONTENTS";

	public static final String SELECT_BUILDTYPES_TABLE = "SELECT BUILDTYPEID, BUILDTYPENAME,ISINHERITED,ISDISABLED,TARGETID  FROM BUILDTYPES WHERE ISDISABLED=0";

	public static final String SELECT_BUILDTYPES_WITH_DISABLED_TABLE = "SELECT BUILDTYPEID, BUILDTYPENAME,ISINHERITED,ISDISABLED,TARGETID  FROM BUILDTYPES";

	/**
	 * There is no ORDER BY, so the database decides the row order; PROCESSORDER comes back as a
	 * column and is not used for sorting.
	 */
	public static final String SELECT_BUILDRULES_TABLE = "SELECT BUILDRULEID,BUILDRULENAME,PROCESSORDER,TARGETID,BUILDTYPEID FROM BUILDRULES WHERE BUILDTYPEID=?";

	public static final String SELECT_PROCESSDEFINITIONS_TABLE = "SELECT PROCESSDEFINITIONID,PROCESSNAME,STANDARDPROCESSNAME,COMMENT,PROCESSCOMMAND,TARGETID FROM PROCESSDEFINITIONS";

	public static final String SELECT_PROCESSOPTIONS_TABLE = "SELECT PROCESSOPTIONID,PROCESSOPTIONNAME,PROCESSOPTIONVALUE,PROCESSDEFINITIONID FROM PROCESSOPTIONS where PROCESSDEFINITIONID = ?";

	public static final String SELECT_UTILITYCONFIGUARTIONS_TABLE = "SELECT UTILITYCONFIGURATIONID,UTILITYCONFIGURATIONNAME,ISDISABLED FROM UTILITYCONFIGURATIONS WHERE ISDISABLED=0";

	public static final String SELECT_UTILITYCONFIGUARTIONS_WITH_DISABLED_TABLE = "SELECT UTILITYCONFIGURATIONID,UTILITYCONFIGURATIONNAME,ISDISABLED FROM UTILITYCONFIGURATIONS";

	public static final String SELECT_UTILITYOPTIONS_TABLE = "SELECT UTILITYOPTIONID,UTILITYOPTIONNAME,UTILITYOPTIONVALUE,UTILITYCONFIGURATIONID FROM UTILITYOPTIONS WHERE UTILITYCONFIGURATIONID = ?";

	/**
	 * Has no ISDISABLED filter, unlike the launchpad join, so disabled build types and their rules
	 * are included; a target without build types drops out of the inner join.
	 */
	public static final String SELECT_BUILDINFO_VALUES = "SELECT T.TARGETNAME, BT.BUILDTYPENAME, BR.BUILDRULENAME " + "FROM TARGETDESCRIPTION T, BUILDTYPES BT, BUILDRULES BR "
			+ "WHERE BT.BUILDTYPEID = BR.BUILDTYPEID AND T.TARGETID = BT.TARGETID";

	public static final String SELECT_TD5_VERSION_FROM_BUILDENVIRONMENT_TABLE = "SELECT VERSION FROM BUILDENVIRONMENT";

	public static final String SELECT_TOOLID_FROM_TOOL_TABLE = "SELECT TOOLID FROM TOOL WHERE UNIQUETOOLID=?";

	/**
	 * DISTINCT applies after upper-casing, so a "Path" row and a "PATH" row with the same value
	 * collapse into one row, while one variable with two different values still yields two rows.
	 */
	public static final String SELECT_TOOLINFO_TABLE = "SELECT DISTINCT UPPER(ENVVARIABLE), ENVVALUE FROM TOOLINFO";

	public static final String SELECT_TOOLENV_FROM_TOOLINFO_TABLE = "SELECT DISTINCT UPPER(ENVVARIABLE), ENVVALUE FROM TOOLINFO WHERE TOOLID=?";
	
	/**
	 * No wildcards are added to the LIKE placeholder here: binding X matches only a PROCESSES
	 * value equal to X, whereas %X% matches any value containing X.
	 */
	public static final String SELECT_FROM_TOOL_ATTRIBUTES_BY_PROCESSES = "SELECT TOOLID,TOOLNAME,TOOLVERSION"
			+",ISDISABLED,UNIQUETOOLID,TOOLCONTENT,MANDATORYTOOL,LOCALTOOLPATHNAME,NETTOLOCALCOPY,NETWORKTOOLPATHNAME,TOOLTYPE,PLATFORM,PROCESSES,TARGETID FROM TOOL where PROCESSES LIKE ?"; 

	/**
	 * The first placeholder is the LIKE pattern on PROCESSES and the second is an exact option
	 * name; a tool with several matching option rows is returned once per row.
	 */
	public static final String SELECT_TOOLID_FROM_TOOLOPTIONS_TOOLATTRIBUTES = "SELECT T.UNIQUETOOLID, T.TOOLID FROM TOOL T, TOOLOPTIONS TOPT WHERE "
			+ "T.TOOLID = TOPT.TOOLID AND T.ISDISABLED = 0 AND T.PROCESSES LIKE ? AND TOPT.TOOLOPTIONNAME = ?";

	public static final String SELECT_TIMESTAMP_FROM_TARGETDESCRIPTION_TABLE = "SELECT TimeStamp FROM TargetDescription";
	
	public static final String SELECT_BUILDATRRIBUTES_FROM_PROJECTARRIBUTES_TABLE = "SELECT AttributeName,AttributeValue FROM ProjectAttributes";
	
	public static final String SELECT_BUILDTYPE_BUILDPROCESS_OUTPUTFILES_TABLE = "SELECT fileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,Timestamp,CBDBaseFileName,CompilerToolID from OUTPUTFILE WHERE BuildProcessName=? and BuildTypeName=?";
	
	public static final String SELECT_OUTPUTFILEPROCESS_TABLE = "SELECT FileProcessID,ProcessName,Comment,ProcessOption,IsDisabled,FileID From OUTPUTFILEPROCESS";
	
	/**
	 * upper(f.filename) is compared with the bound value unchanged, so the caller must pass an
	 * upper-case name: a lower-case name matches nothing, while its upper-case form matches the
	 * file whatever its stored case.
	 */
	public static final String SELECT_FILEINFO_FROM_FILE_TABLE = "select f.filename, f.filepath, fp.processName, fp.processoption from file f, fileprocess fp"
			+ " where f.fileid = fp.fileid and f.IsDisabled = 0 and fp.isDisabled = 0 and upper(f.filename)=?";
	
	/**
	 * Both the file row and its process row must be enabled, and the process name is matched in
	 * upper case; a file lacking a composite-name or CBD-file row is dropped by the inner joins.
	 */
	public static final String SELECT_FILE_AND_FILEPROCESS_TABLE = "select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp "
			+ " inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID "
			+ "where upper(fp.processname) = ? and f.IsDisabled = 0 and fp.isdisabled = 0 and f.fileid = fp.fileid; ";
	
	public static final String SELECT_CBDCOMPOSITELISTINFO_FROM_COMPOSITELISTCBDMAPPING_TABLE = "SELECT CBDCompositeList FROM CompositeListCBDMappingInfo where upper(CompositeListFileName) = ?";
	
	public static final String SELECT_COMPOSITELISTBASEFILENAME_FROM_CBDFILEINFO_TABLE = "SELECT CBDBaseFileName FROM CBDFileInfo where upper(CBDFileName) = ?";
	
	public static final String SELECT_COMPOSITELISTBASEFILENAME_FOR_COMPOSITENAME_FROM_CBDFILEINFO_TABLE = "SELECT CBDBaseFileName FROM CBDFileInfo cbdfi inner join CompositeNames cn on cbdfi.CBDFileID = cn.CBDFileID where CompositeName = ?";
	
	public static final String SELECT_METAPROCESSES_TABLE = "SELECT MetaProcessName, ProcessOrder, TargetID FROM MetaProcesses";
	
	public static final String SELECT_COMPOSITELISTCBDMAPPINGINFO_TABLE = "SELECT CompositeListFileName, CBDCompositeList FROM CompositeListCBDMappingInfo";
	
	public static final String SELECT_CBDFILEINFO_TABLE = "SELECT CBDFileName, CompositeName, CBDBaseFileName FROM CBDFileInfo cbdfi inner join CompositeNames cn on cbdfi.CBDFileID = cn.CBDFileID";
	
	/**
	 * The statement ends at IN, so the caller must append a parenthesized list such as ('A','B')
	 * before running it.
	 */
	public static final String SELECT_FILENAME_FROM_FILE_TABLE_FOR_CBDBASEFILENAME = "SELECT filename FROM file f inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID where IsDisabled = 0 and CBDBaseFileName IN ";
	
	public static final String SELECT_CBDFILEPATHMAP_FROM_CBDFILEINFO_TABLE = "SELECT CBDBaseFileName,CBDFilePath FROM CBDFileInfo";
	
	public static final String SELECT_TOOLBEAN_FROM_TOOL_TABLE = "SELECT * FROM Tool where ToolID = ?";
	
	public static final String SELECT_TOOLBEAN_FROM_TOOL_TABLE_WITH_NAME = "SELECT * FROM Tool where ToolName = ?";
	
	public static final String SELECT_TOOLVERSION_FROM_TOOL_TABLE = "SELECT ToolVersion FROM Tool where ToolID = ?";
	
	public static final String SELECT_ENVVALUE_FROM_TOOLINFO_TABLE = "SELECT EnvValue FROM toolinfo where EnvVariable = ?";
	
	public static final String SELECT_BUILDTYPENAME_FROM_BUILDTYPES_TABLE = "SELECT BuildTypeName FROM BuildTypes where BuildValue = ?";

	public static final String SELECT_BUILDRULENAME_FROM_BUILDRULES_TABLE = "SELECT BuildRuleName FROM BuildRules where BuildValue = ?";
	
	public static final String SELECT_FILEPATH_FROM_FILE_TABLE = "SELECT filepath FROM  file where filename= ? and IsDisabled = 0";
	
	public static final String SELECT_COMPOSITENAME_FROM_FILE_TABLE = "SELECT compositename FROM  file where filename= ? and IsDisabled = 0";
	
	public static final String SELECT_FROM_BUILDRULES_TABLE = "SELECT * FROM BuildRules";
	
	public static final String SELECT_DECOMPOSEDOPTIONS_TABLE = "SELECT OptionName, DecomposedOptionValue FROM DecomposedOptions where ToolID = ?";
	
	public static final String SELECT_FROM_TOOLINFO_TABLE = "SELECT * FROM toolinfo where ToolName = ?  and EnvVariable = ?";
	
	public static final String SELECT_ENVVALUE_FROM_TOOLINFO_TABLE_FOR_TOOLID = "SELECT EnvValue FROM toolinfo where EnvVariable = ? and ToolID = ?";
	
	/**
	 * Adds a second placeholder to SELECT_FILE_AND_FILEPROCESS_TABLE for TargetCompositeListName,
	 * which is compared without upper-casing.
	 */
	public static final String SELECT_FILE_AND_FILEPROCESS_TABLE_BY_PROCESSNAME_COMPOSITELISTNAME = "select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp "
			+ " inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID "
			+ "where upper(fp.processname) = ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid and f.TargetCompositeListName = ?;";
	
	/**
	 * MAX over an empty table yields one row holding NULL rather than zero, so the reader must
	 * handle that case; when the ids run from 1 to 7 the result is 7.
	 */
	public static final String SELECT_MAXNUMBER_FROM_FILE_TABLE = "SELECT MAX(FILEID) FROM File";
	
	public static final String SELECT_MAXNUMBER_FROM_OUTPUTFILE_TABLE = "SELECT MAX(FILEID) FROM OutputFile";
	
	public static final String SELECT_MAXNUMBER_FROM_FILEPROCESS_TABLE = "SELECT MAX(FILEPROCESSID) FROM FileProcess";
	
	public static final String SELECT_MAXNUMBER_FROM_OUTPUTFILEPROCESS_TABLE = "SELECT MAX(FILEPROCESSID) FROM OutputFileProcess";
	
	public static final String SELECT_TOOLPATH_FROM_TOOLINFO_TABLE = "select t.toolname, t.toolversion,ti.envvalue from tool t, toolinfo ti where t.toolid = ti.toolid and t.isdisabled=0 and t.toolname = ?";

	public static final String SELECT_FROM_TOOLINFO_TABLEX = "SELECT * FROM toolinfo where ToolID = ?";
	
	/**
	 * The second placeholder is a LIKE pattern tested against upper(fp.processoption), so any
	 * letters in the pattern must be upper case, and the caller supplies the wildcards.
	 */
	public static final String SELECT_FILE_AND_FILEPROCESS_TABLE_BY_PROCESSNAME_PROCESSOPTION = "select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp "
			+ " inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID "
			+ "where upper(fp.processname) = ? and upper(fp.processoption) LIKE ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid; ";
	
	public static final String SELECT_TOOLPROCESSES_FROM_TOOL_TABLE = "select t.UniqueToolID, t.Processes from tool t where t.isdisabled=0 and upper(t.toolname) = ?";
	
	/**
	 * CompilerToolID is upper-cased before the comparison, so the second bound value must be upper
	 * case as well.
	 */
	public static final String SELECT_FILE_AND_FILEPROCESS_TABLE_BY_PROCESSNAME_COMPILERUNIQUETOOLID = "select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp "
	+ " inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID "
	+ " where upper(fp.processname) = ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid and upper(f.CompilerToolID) = ?;";
	
	/**
	 * Lists hard-link paths for one build type, and the match ignores case only when the bound
	 * name is upper case.
	 */
	public static final String SELECT_HARDLINKINFO_TABLE_BY_BUILDTYPENAME = "select hl.HardLinkFilePathName, hl.SourceFilePathName from HardLinkInfo hl where upper(hl.BuildTypeName) = ?;";
	
	public static final String SELECT_CBDFILEATTRIBUTEINFO_TABLE = "SELECT AttributeName,AttributeValue,CBDBaseFileName,CompositeName FROM CBDFileAttributeInfo ai inner join CompositeNames cn on ai.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID";
	
	public static final String SELECT_PROCESS_INCLUDE_PATHS_VALUE = "SELECT VALUE FROM PROCESSDATA WHERE UPPER(PROCESSNAME)=?";
	
	/**
	 * DISTINCT covers the FILENAME and FILEPATH pair together, and the parentheses do not limit it
	 * to FILENAME, so one name stored under two paths gives two rows.
	 */
	public static final String SELECT_FROM_V_ALLFILESTOOLSPROCESSES_TABLE = "SELECT DISTINCT (FILENAME), FILEPATH FROM V_ALLFILESTOOLSPROCESSES";
	
	/**
	 * The implicit join keeps only timing rows whose ProcessDefinitionID exists in
	 * ProcessDefinitions.
	 */
	public static final String SELECT_TIMEINFODATA_FROM_BUILDPROCESSTIMEINFO_TABLE = "SELECT pd.ProcessName, bpti.StartTime, bpti.EndTime, bpti.ExecutionTimeInMilliSeconds, bpti.BuildProcessType FROM BuildProcessTimeInfo bpti, ProcessDefinitions pd where bpti.ProcessDefinitionID = pd.ProcessDefinitionID";

	public static final String SELECT_MAXNUMBER_FROMBUILDPROCESSTIMEINFO_TABLE = "SELECT MAX(BuildProcessTimeInfoID) FROM BuildProcessTimeInfo" ;

	/**
	 * Returns the same columns as the per-process output-file query but filters only by build
	 * type, so the outputs of every process come back.
	 */
	public static final String SELECT_BUILDTYPE_OUTPUTFILES_TABLE = "SELECT fileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,Timestamp,CBDBaseFileName,CompilerToolID from OUTPUTFILE WHERE BuildTypeName=?";
	
	public static final String SELECT_MAXNUMBER_FROM_COMPOSITE_NAMES_TABLE = "SELECT MAX(CompositeNameID) FROM CompositeNames";

	public static final String SELECT_MAXNUMBER_FROMBUILDPROCESSDEFINITION_TABLE = "SELECT MAX(ProcessDefinitionID) FROM ProcessDefinitions";

}
