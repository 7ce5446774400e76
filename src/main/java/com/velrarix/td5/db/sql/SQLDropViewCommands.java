/*
 * Holds one DROP VIEW statement for each view in SQLCreateViewCommands. IF EXISTS makes dropping
 * an absent view a no-op. A drop removes only the view definition, never the tables or rows it
 * reads. Running a drop before the matching create lets a changed view definition take effect.
 */
package com.velrarix.td5.db.sql;

/**
 * <p>
 * Class is responsible for providing the SQL queries for dropping the views in
 * {@link DbHandler} class.
 */
public class SQLDropViewCommands {

  public static final String DROP_TOOLENVIRONMENTVIEW = "drop view if exists V_ToolEnvironment";

  public static final String DROP_TOOLOPTIONVIEW = "drop view if exists V_ToolOption";

  public static final String DROP_ALLFILESTOOLSPROCESSESVIEW = 
      "drop view if exists V_AllFilesToolsProcesses";

  public static final String DROP_COMPILEROPTIONSVIEW = "drop view if exists V_CompilerOptions";

  public static final String DROP_GENERALENVVIEW = "drop view if exists V_GeneralEnv";

  public static final String DROP_PROJECTINFOVIEW = "drop view if exists V_ProjectInfo";

  public static final String DROP_TOOLVIEW = "drop view if exists V_Tool";

  public static final String DROP_PROCESSDATAVIEW = "drop view if exists V_ProcessData";

  public static final String DROP_PROCESSDEFINITIONSVIEW = "drop view if exists V_ProcessDefinitions";

  public static final String DROP_COMPOSITEATTRIBUTESVIEW = "drop view if exists V_CompositeAttributes";

}
