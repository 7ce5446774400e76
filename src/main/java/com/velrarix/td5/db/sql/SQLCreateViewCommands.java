/*
 * Holds CREATE VIEW statements that join the schema's tables into flat read views, mostly keyed by
 * UniqueToolID, file or process name. Because of IF NOT EXISTS, a changed definition reaches an
 * existing database only after the matching SQLDropViewCommands statement drops the old view. A
 * view can be queried only once the tables it reads exist.
 */
package com.velrarix.td5.db.sql;

/**
 * <p>
 * Class is responsible for providing the SQL queries for creating the view tables in
 * {@link DbHandler} class.
 */
public class SQLCreateViewCommands {

  public static final String CREATE_TOOLENVIRONMENTVIEW =
      "create view if not exists V_ToolEnvironment as " +
          "select ti.EnvVariable, ti.EnvValue, t.UniqueToolID " +
          "FROM Tool t, ToolInfo ti " +
          "where t.ToolID = ti.ToolID";

  public static final String CREATE_TOOLOPTIONVIEW =
      "create view if not exists V_ToolOption as " +
          "select topt.ToolOptionName, topt.ToolOptionValue,  t.UniqueToolID, t.ToolName, t.ToolVersion " +
          "FROM Tool t, ToolOptions topt " +
          "where t.ToolID = topt.ToolID";

  /**
   * Yields one row for each FileProcess row of a file and each tool whose ToolCBDCL list holds the
   * file's CBD base name. The LIKE needs commas around the name: ',a.cbd,b.cbd,' matches b.cbd,
   * but 'a.cbd,b.cbd' does not. CompilerOption is the ProcessOption of that file's process named
   * CCOMP in any letter case, and is NULL if the file has none. The inner joins drop any file
   * whose CompositeNameID has no CompositeNames or CBDFileInfo row.
   */
  public static final String CREATE_ALLFILESTOOLSPROCESSESVIEW =
      "create view if not exists V_AllFilesToolsProcesses as " +
          "select f.FileName, f.FileExtension, f.FilePath, f.IsDisabled as IsFileDisabled, cbdfi.CBDBaseFileName, " +
          "cn.CompositeName, f.CompilerToolID, " +
          "(select ProcessOption from FileProcess fp where fp.FileID = f.FileID and upper(fp.ProcessName) = 'CCOMP') " +
          "CompilerOption, fp.ProcessName, fp.ProcessOption, fp.isDisabled as IsProcessDisabled, " +
          "t.ToolName, t.ToolVersion, t.UniqueToolID , f.BuildProcessName, f.isRebuild as IsRebuild  "
          +
          "FROM File f, FileProcess fp, (select * from Tool a, ToolCBDCL b where a.UniqueToolID = b.ToolUniqueID) t "
          +
          "inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID " +
          "inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID " +
          "where t.CBDCLBaseFileName LIKE '%,' || cbdfi.CBDBaseFileName || ',%' " +
          "and fp.FileID = f.FileID";

  public static final String CREATE_COMPILEROPTIONSVIEW =
      "create view if not exists V_CompilerOptions as " +
          "select opt.OptionName as CompilerOptionName, opt.DecomposedOptionValue as CompilerOptionValue, t.UniqueToolID "
          +
          "FROM DecomposedOptions opt, Tool t " +
          "where opt.ToolID = t.ToolID";
  public static final String CREATE_GENERALENVVIEW =
      "create view if not exists V_GeneralEnv as " +
          "select gen.EnvVariable, gen.EnvValue " +
          "FROM GeneralEnv gen";

  public static final String CREATE_PROJECTINFOVIEW =
      "create view if not exists V_ProjectInfo as " +
          "select pi.ProjectInfoVariable,pi.ProjectInfoValue " +
          "FROM ProjectInfo pi";

  public static final String CREATE_TOOLVIEW = "create view if not exists V_Tool as "
      + "select t.TOOLNAME,t.TOOLVERSION, t.ISDISABLED, t.UNIQUETOOLID "
      + "from TOOL t";
  public static final String CREATE_PROCESSDATAVIEW = "create view if not exists V_ProcessData as "
      + "select pd.ProcessName, pd.Key, pd.Value "
      + "from ProcessData pd";

  /**
   * The LEFT OUTER JOIN keeps a definition with no options as one row with NULL option columns. A
   * definition with three options gives three rows.
   */
  public static final String CREATE_PROCESSDEFINITIONSVIEW =
      "create view if not exists V_ProcessDefinitions as " +
          "select pd.ProcessName, pd.StandardProcessName, pd.Comment, pd.ProcessCommand, po.ProcessOptionName, po.ProcessOptionValue "
          +
          "from ProcessDefinitions pd " +
          "LEFT OUTER JOIN ProcessOptions po ON po.ProcessDefinitionID = pd.ProcessDefinitionID";

  /**
   * The inner join leaves out attribute rows whose CompositeNameID is NULL or has no matching
   * CompositeNames row.
   */
  public static final String CREATE_COMPOSITEATTRIBUTESVIEW =
      "create view if not exists V_CompositeAttributes as " +
          "select CompositeName, AttributeName, AttributeValue from CBDFileAttributeInfo ai inner join CompositeNames cn on ai.CompositeNameID=cn.CompositeNameID";

}
