/*
 * Runs a configured PDO process for one build target by producing PDO launcher inputs and then
 * calling an external Python launcher. readProcessDefination is the entry point: it loads the
 * process options and picks a preparation path from OUTPUT_FILE_FORMAT. It then runs merge mode
 * once per requested output type. Preparation either builds fresh input files and runs scan mode,
 * or reuses the launcher config of an earlier SDL process. The GMC tool runs for any format except
 * plain "sdl". The shared state is launchConfigMap: preparation fills it, it is written out as the
 * launcher config file, and the stored config path is read by every later launcher command.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.adas.gmc.GMCLauncher;
import com.velrarix.td5.adas.pdoprocess.IPDOProcessResolver;
import com.velrarix.td5.adas.pdoprocess.PDOProcessUitility;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolsBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;

/**
 * @brief Runs the PDO process.
 * 1. Reads the process definition options.<br>
 * 2. Prepares the PDO input files (scan list, merge list, include headers list) and the PDO launcher config file.<br>
 * 3. Executes the scan mode of the PDO launcher and, where needed, the GMC tool.<br>
 * 4. Executes the merge mode of the PDO launcher for each requested SDL or A2L output.<br>
 */
public class PDOProcessExecutor
      extends BuildProcessExecutor
      implements IPDOProcessResolver
{
   /**
    * Insertion-ordered because createLauncherConfigFie writes the entries in map order, so each
    * section header must be put before the keys that belong under it.
    */
   Map<String, String> launchConfigMap = new LinkedHashMap<String, String>();
   
   /**
    * Target database name from the build properties; the list and include-header queries read from
    * it.
    */
   private final String dbPath;
   
   private final ProcessDefinitionBean processDefinitionBean;
   
   /**
    * Set only by readProcessDefination; every later step reads options from it, so no other step
    * may run before that call.
    */
   private Map<String, String> processOptionsMap;
   
   /**
    * Holds the output type of the current merge run; readProcessDefination sets it just before
    * each executePDO call.
    */
   private String pdo_fileType;
   
   private final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo;
   
   /**
    * Constructs an instance.
    * 
    * @param processDefinitionBean
    * @param selectedBuildProperties
    * @param activeBuildTargetDescriptionInfo 
    */
   public PDOProcessExecutor( ProcessDefinitionBean processDefinitionBean,
               BuildProperties selectedBuildProperties,
               final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo )
   {
      // The base executor is built from the same three inputs; the paths, environment map and
      // logger used below come from it.
      super( processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo );
      this.dbPath = selectedBuildProperties.getTargetDBName();
      this.processDefinitionBean = processDefinitionBean;
      this.activeBuildTargetDescriptionInfo = activeBuildTargetDescriptionInfo;
   }
   
   /**
    * @brief Call executors.
    * @return true, if successful
    * @throws TD5Exception the TD5 Exception
    */
   
   @Override
   public boolean callExecutors()
            throws TD5Exception
   {
      // Always returns true once the process finishes, because every failure inside
      // readProcessDefination is raised as an exception.
      this.readProcessDefination();
      return true;
   }
   
   @Override
   public void readProcessDefination()
            throws TD5Exception
   {
      // The option map is needed by all later steps, so it is loaded before the format is
      // examined.
      this.processOptionsMap = PDOProcessUitility.getProcessOptions( this.processDefinitionBean );
      // The value may list several types, for example "sdl,a2l", which matches neither single-type
      // branch and falls to the final else.
      final String output_file_format = PDOProcessUitility.getPDOFileType( this.processOptionsMap );
      if ( "sdl".equalsIgnoreCase( output_file_format ) )
      {
         this.executeSDLFileSteps();
      }
      else if ( "a2l".equalsIgnoreCase( output_file_format ) )
      {
         // With SDL_PROCESS_NAME the A2L run reuses that SDL process's launcher config and skips
         // scanning; without it a full scan is done first.
         final String sdl_process_name = this.processOptionsMap.get( "SDL_PROCESS_NAME" );
         if ( null == sdl_process_name )
         {
            this.executeSDLFileSteps();
         }
         else
         {
            this.executeA2lFileSteps( sdl_process_name );
         }
         // GMC needs the converted_map_file entry, which either preparation path leaves in
         // launchConfigMap.
         this.executeGMC();
      }
      else
      {
         // Handles combined or unknown formats. For "sdl,a2l" this runs the SDL steps and GMC, and
         // the loop below then runs merge mode for sdl and then for a2l.
         this.executeSDLFileSteps();
         this.executeGMC();
      }
      // execute PDO with "SDL" or "A2L" options.
      for ( final String filetype : output_file_format.split( "," ) )
      {
         // Tokens are not trimmed, so "sdl, a2l" yields " a2l" and throws; an unknown token throws
         // only after the preparation steps above have run.
         if ( "sdl".equalsIgnoreCase( filetype ) || "a2l".equalsIgnoreCase( filetype ) )
         {
            this.pdo_fileType = filetype;
            this.executePDO();
         }
         else
         {
            throw new TD5Exception(
                     "Process option OUTPUT_FILE_FORMAT " + filetype + " is incorrect. Please change to " + "sdl" + " or " + "a2l" );
         }
      }
   }
   
   /**
    * @brief Execute sdl file steps.
    *
    */
   private void executeSDLFileSteps()
   {
      /**1. Execute hardlink process*/
      this.executeHardlinkProcess();
      /**2. Create required Directories*/
      this.createDirectories();
      /**3. Create PDO input files*/
      this.createPDOInputFiles();
      /**4. Execute Scan list*/
      this.executeScanListCommand();
   }
   
   /**
    * @brief Execute Hard link process Executor.
    *
    */
   private void executeHardlinkProcess()
   {
      // Runs before the directories and input files are created, using the same process definition
      // and build target.
      final BuildProcessExecutor hardLinkProcessExecutor = new HardLinkForCompilationProcessExecutor( this.processDefinitionBean, this.getBuildProperties(),
               this.activeBuildTargetDescriptionInfo );
      hardLinkProcessExecutor.callExecutors();
   }
   
   /**
    * @brief Create required Directories.
    *
    */
   private void createDirectories()
   {
      // Runs first so the execution directories exist before the DAT folder and list files are
      // created under the source path.
      this.createBuildProcessExecutionDirectories();
      /**Create DAT Directory*/
      FileUtil.createDirectories( PDOProcessUitility.getDATFolderPath( this.buildProcessExecutionSourcePath ) );
      /**Create Scan list file*/
      PDOProcessUitility.createScanListFile( this.buildProcessExecutionSourcePath );
      /**Create Merge list file*/
      PDOProcessUitility.createMergeListFile( this.buildProcessExecutionSourcePath );
      /**Create Include Directory file*/
      PDOProcessUitility.createIncludeDirectoriesFile( this.buildProcessExecutionSourcePath );
   }
   
   /**
    * @brief Creates the PDO Input files and PDO Launcher Configuration file.
    */
   public void createPDOInputFiles()
   {
      // "[PATH]" and "[INPUT]" open sections of the config file; their empty values are never
      // written because they are printed as bare headers.
      this.launchConfigMap.put( "[PATH]", "" );
      this.launchConfigMap.put( "temp_folder", PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionSourcePath.toString() ) );
      this.launchConfigMap.put( "pdo_package", this.environmentVarMap.get( "PDO_PATH" ) );
      this.launchConfigMap.put( "logs_out", PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionLogPath.toString() ) );
      this.launchConfigMap.put( "dat_out",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), PDOProcessUitility.getDATFolderPath( this.buildProcessExecutionSourcePath ).toString() ) );
      this.launchConfigMap.put( "a2l_sdl_out", PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionOutPath.toString() ) );
      this.launchConfigMap.put( "[INPUT]", "" );
      this.launchConfigMap.put( "scan_list",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), PDOProcessUitility.getScanListFilePath( this.buildProcessExecutionSourcePath ).toString() ) );
      this.launchConfigMap.put( "merge_list",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), PDOProcessUitility.getMergeListFilePath( this.buildProcessExecutionSourcePath ).toString() ) );
      this.launchConfigMap.put( "include_headers_list",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), PDOProcessUitility.getIncludeDirectoriesFile( this.buildProcessExecutionSourcePath ).toString() ) );
      this.launchConfigMap.put( "converted_map_file",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), PDOProcessUitility.getPdoMapFilePath( this.buildProcessExecutionSourcePath, this.getTargetName() ) ) );
      /**Create the Merge list*/
      this.getLogger().log( Level.INFO, Messages.msg_5014 );
      // The merge list is written on this thread before the pool starts, with the CBD process name
      // from the options selecting the data.
      PDOProcessUitility.createMergeListFile( this.dbPath, this.getProjectPath(),
               PDOProcessUitility.getMergeListFilePath( this.buildProcessExecutionSourcePath ).toString(),
               PDOProcessUitility.getCBDProcessName( this.processOptionsMap ) );
      this.getLogger().log( Level.INFO, Messages.msg_5015 );
      /**Create the Launch config file,scan list and include headers list for PDO*/
      final ExecutorService executorService = Executors.newFixedThreadPool( Utility.getOptimumNumOfThreads() );
      final List<Future<?>> futures = new ArrayList<>();
      futures.add( executorService.submit( new Runnable()
      {
         
         @Override
         public void run()
         {
            PDOProcessExecutor.this.createLauncherConfigFie();
         }
      } ) );
      futures.add( executorService.submit( new Runnable()
      {
         
         @Override
         public void run()
         {
            PDOProcessExecutor.this.getLogger().log( Level.INFO, Messages.msg_5002 );
            // Only a trimmed, case-insensitive "TRUE" selects the incremental scan list; null or
            // any other value fills the scan list path with the same routine that built the merge
            // list.
            final String pdoincrementalbuild = PDOProcessExecutor.this.processOptionsMap.get( "ALLOW_INCREMENTAL_BUILD" );
            if ( null != pdoincrementalbuild && pdoincrementalbuild.trim().equalsIgnoreCase( "TRUE" ) )
            {
               PDOProcessUitility.createScanListFile( PDOProcessExecutor.this.dbPath, PDOProcessExecutor.this.getProjectPath(),
                        PDOProcessUitility.getScanListFilePath( PDOProcessExecutor.this.buildProcessExecutionSourcePath ).toString(), PDOProcessUitility.getCBDProcessName( PDOProcessExecutor.this.processOptionsMap ) );
            }
            else
            {
               PDOProcessUitility.createMergeListFile( PDOProcessExecutor.this.dbPath, PDOProcessExecutor.this.getProjectPath(),
                        PDOProcessUitility.getScanListFilePath( PDOProcessExecutor.this.buildProcessExecutionSourcePath ).toString(), PDOProcessUitility.getCBDProcessName( PDOProcessExecutor.this.processOptionsMap ) );
            }
            PDOProcessExecutor.this.getLogger().log( Level.INFO, Messages.msg_5003 );
         }
      } ) );
      futures.add( executorService.submit( new Runnable()
      {
         
         @Override
         public void run()
         {
            PDOProcessExecutor.this.getLogger().log( Level.INFO, Messages.msg_5004 );
            final Set<String> includeDirSet;
            final String includeDirs = PDOProcessUitility.getPDOIncludeDirsOption( PDOProcessExecutor.this.processOptionsMap );
            // A null or unrecognised option matches neither constant and falls through to the
            // CHEADER headers for all files.
            if ( "ALL_COMPILER".equalsIgnoreCase( includeDirs ) )
            {
               includeDirSet = PDOProcessUitility.getIncludeHeadersForCompilerAndAll( PDOProcessExecutor.this.dbPath, PDOProcessExecutor.this.getProjectPath() );
            }
            else if ( "COMPILER".equalsIgnoreCase( includeDirs ) )
            {
               includeDirSet = PDOProcessUitility.getIncludeHeadersForCompiler( PDOProcessExecutor.this.dbPath, "hardlink" );
            }
            else
            {
               includeDirSet = PDOProcessUitility.getIncludeHeadersListForAll( PDOProcessExecutor.this.dbPath, "CHEADER", PDOProcessExecutor.this.getProjectPath() );
            }
            PDOProcessUitility.createIncludeHeadersFile(
                     PDOProcessUitility.getIncludeDirectoriesFile( PDOProcessExecutor.this.buildProcessExecutionSourcePath ).toString(),
                     includeDirSet );
            PDOProcessExecutor.this.getLogger().log( Level.INFO, Messages.msg_5005 );
         }
      } ) );
      // shutdown stops new submissions; the loop then spins until all three jobs have finished, so
      // every future is complete before it is read.
      executorService.shutdown();
      // wait until job be done
      while ( !executorService.isTerminated() )
      {
      }
      // Results are checked in submission order and the first failure ends the loop, so only one
      // error is reported even if several jobs failed.
      for ( final Future<?> future : futures )
      {
         try
         {
            future.get();
         }
         catch ( final InterruptedException e )
         {
            Thread.currentThread().interrupt();
            throw new TD5Exception( "Interrupted while creating the PDO input files." );
         }
         catch ( final ExecutionException e )
         {
            // Runtime exceptions from a job are rethrown as they are, keeping their type and
            // message; any other cause is wrapped in a TD5Exception.
            if ( e.getCause() instanceof RuntimeException )
            {
               throw (RuntimeException) e.getCause();
            }
            throw new TD5Exception( "Error creating the PDO input files: " + e.getCause() );
         }
      }
   }
   
   /**
    * @brief Execute a2l file steps.
    *
    * @param sdl_process_name the SDL File Name.
    */
   private void executeA2lFileSteps( final String sdl_process_name )
   {
      this.createBuildProcessExecutionDirectories();
      final Path sdl_processPath = PDOProcessUitility.getSDLProcessPath( this.buildProcessExecutionPath, sdl_process_name );
      // Replaces the whole map with the config map obtained for the earlier SDL process's path, so
      // its input entries, including converted_map_file, are reused.
      this.launchConfigMap = PDOProcessUitility.getPdoLauncherConfigFileMap( sdl_processPath );
      // Only the working, package, log and output entries are redirected to this process's own
      // folders before the file is rewritten.
      this.launchConfigMap.put( "temp_folder",
               PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionSourcePath.toString() ) );
      this.launchConfigMap.put( "pdo_package", this.environmentVarMap.get( "PDO_PATH" ) );
      this.launchConfigMap.put( "logs_out", PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionLogPath.toString() ) );
      this.launchConfigMap.put( "a2l_sdl_out", PDOProcessUitility.getFileRelativePath( this.getProjectPath(), this.buildProcessExecutionOutPath.toString() ) );
      this.createLauncherConfigFie();
   }
   
   /**
    * @brief Creates the launcher config file.
    *
    */
   private void createLauncherConfigFie()
   {
      this.getLogger().log( Level.INFO, Messages.msg_5000 );
      final Path pdo_launcher_ConfigFilePathPath = PDOProcessUitility.getPdoLauncherConfigPath( this.buildProcessExecutionPath );
      final File pdo_launcherconfig_file = pdo_launcher_ConfigFilePathPath.toFile();
      // The writer truncates any existing file, so the config is rebuilt in full on each call.
      try ( PrintWriter compilerIncludeTextFileWriter = new PrintWriter( pdo_launcherconfig_file ); )
      {
         for ( final Map.Entry<String, String> entry : this.launchConfigMap.entrySet() )
         {
            if (null != entry.getKey() )
            {
               // Section headers are printed alone; every other entry becomes "key = value", with
               // replaceSlashes applied to the value.
               if ( "[INPUT]".equals( entry.getKey() ) || "[PATH]".equals( entry.getKey() ) )
               {
                  compilerIncludeTextFileWriter.println( entry.getKey() );
               }
               else
               {
                  compilerIncludeTextFileWriter.println( entry.getKey() + " = " + Utility.replaceSlashes( entry.getValue() ) );
               }
            }
         }
      }
      catch ( final IOException e )
      {
         throw new TD5Exception( "Error creating the " + pdo_launcher_ConfigFilePathPath.toString() + " PDO launcher config file." );
      }
      // Added after the file is written, so the path is not part of the file content;
      // executeScanListCommand and executePDO read it from here.
      this.launchConfigMap.put( "PDO_LAUNCHER_CONFIG_FILE_PATH", pdo_launcher_ConfigFilePathPath.toString() );
      this.getLogger().log( Level.INFO, Messages.msg_5001 );
   }
   
   /**
    * @brief Executes the Scan mode command for the PDO with the process options.
    * @throws TD5Exception If exception occurs during the step.
    */
   private void executeScanListCommand()
            throws TD5Exception
   {
      final StringBuilder sb = new StringBuilder();
      sb.append( getPythonExe() );
      sb.append( " " );
      sb.append( this.environmentVarMap.get( "PDO_PATH" ) + "/" + "pdo_launcher/pdo_launcher.py" );
      sb.append( " " );
      sb.append( "-config_path" );
      sb.append( " " );
      // Depends on createLauncherConfigFie having run during createPDOInputFiles in the same SDL
      // sequence.
      sb.append( this.launchConfigMap.get( "PDO_LAUNCHER_CONFIG_FILE_PATH" ) );
      sb.append( " " );
      sb.append( "-scan_mode" );
      sb.append( " -c " );
      // Example: project path /p and COMPILER_CONFIG_FILE cfg/comp.json give "-c
      // /p/cfg/comp.json".
      sb.append(this.getProjectPath()+"/"+this.processOptionsMap.get("COMPILER_CONFIG_FILE"));
      // execute the command.
      this.getLogger().log( Level.INFO, Messages.msg_5006 );
      final int returnValue = TD5RuntimeUtility.executeSynchronousProcess( sb.toString(), this.environmentVarMap, this.getProjectName(), this.getTargetName(), this.getLogger(), null );
      // A nonzero exit status stops the build; the exception quotes the full command line for
      // diagnosis.
      if ( returnValue != 0 )
      {
         throw new TD5Exception( "Error executing the command line [" + sb + "]." );
      }
      else
      {
         this.getLogger().log( Level.INFO, Messages.msg_5007 );
      }
   }

   
   /**
    * @brief Execute GMC merge process.
    *
    */
   private void executeGMC()
   {
      this.checkForGMCTool();
      this.getLogger().log( Level.INFO, Messages.msg_5008 );
      // The map stores the converted map file relative to the project, so it is joined back to the
      // project path for GMC.
      final String gmcPath = Paths.get( this.getProjectPath(), this.launchConfigMap.get( "converted_map_file" ) ).toString();
      final GMCLauncher gmcLauncher = new GMCLauncher( this.getProjectPath(), this.environmentVarMap, gmcPath, this.processOptionsMap.get("COMPILER_NAME") );
      gmcLauncher.executeGMC();
      this.getLogger().log( Level.INFO, Messages.msg_5009 );
   }
   
   /**
    * @brief Check for gmc tool.
    * Checks that the GMC tool is configured for the active build target.
    * 
    * @throws TD5Exception if the GMC tool is not configured.
    */
   private void checkForGMCTool()
            throws TD5Exception
   {
      boolean gmcexists = false;
      // A target with no tools bean counts as having no GMC tool and fails the check below.
      final ToolsBean toolBean = this.activeBuildTargetDescriptionInfo.getToolsBean();
      if ( null != toolBean )
      {
         for ( final ToolBean tool : toolBean.getToolBeans() )
         {
            // Tool names are matched after trimming and ignoring case, so " GMC " counts as
            // configured.
            if ( "gmc".equalsIgnoreCase( tool.getToolName().trim() ) )
            {
               gmcexists = true;
               break;
            }
         }
      }
      if ( !gmcexists )
      {
         throw new TD5Exception( "GMC Tool is not configured for the current target. Please configured GMC tool and build again." );
      }
   }
   
   private String getPythonExe()
            throws TD5Exception
   {
      // The interpreter comes from the process environment map rather than the system environment,
      // and both launcher commands fail early when it is absent.
      final String pythonExe = this.environmentVarMap.get( "PYTHON_TD5_EXE" );
      if ( null == pythonExe )
      {
         throw new TD5Exception( "Environment variable PYTHON_TD5_EXE do not exists." );
      }
      return pythonExe;
   }

   /**
    * @brief Execute pdo.
    * Executes the merge mode of the PDO launcher for the current file type.
    *
    * @throws TD5Exception the TD5 Exception
    */
   private void executePDO()
            throws TD5Exception
   {
      // Builds "python <PDO_PATH>/pdo_launcher/pdo_launcher.py -config_path <config> -merge_mode
      // <mode> --config <filter>"; sdl maps to mode sdl2.0 with SDL_CUSTOM_FILTER_FILE, and a2l
      // maps to asap2 with A2L_CUSTOM_FILTER_FILE.
      final StringBuilder sb = new StringBuilder( getPythonExe() );
      sb.append( " " );
      sb.append( this.environmentVarMap.get( "PDO_PATH" ) + "/" + "pdo_launcher/pdo_launcher.py" );
      sb.append( " " );
      sb.append( "-config_path" );
      sb.append( " " );
      sb.append( this.launchConfigMap.get( "PDO_LAUNCHER_CONFIG_FILE_PATH" ) );
      sb.append( " " );
      sb.append( "-merge_mode" );
      // readProcessDefination only sets pdo_fileType to an sdl or a2l token, so one of these two
      // branches always adds the mode and filter.
      if ( this.pdo_fileType.equalsIgnoreCase( "sdl" ) )
      {
         sb.append( " sdl2.0 --config " );
         sb.append(this.getProjectPath()+"/"+this.processOptionsMap.get( "SDL_CUSTOM_FILTER_FILE" ));
      }
      else if ( this.pdo_fileType.equalsIgnoreCase( "a2l" ) )
      {
         sb.append( " asap2 --config ");
         sb.append(this.getProjectPath()+"/"+this.processOptionsMap.get( "A2L_CUSTOM_FILTER_FILE" ));
      }
      this.getLogger().log( Level.INFO, Messages.msg_5010 );
      final int returnValue = TD5RuntimeUtility.executeSynchronousProcess( sb.toString(), this.environmentVarMap, this.getProjectName(), this.getTargetName(), this.getLogger(), null );
      if ( returnValue != 0 )
      {
         throw new TD5Exception( "Error executing the command line [" + sb + "]." );
      }
      else
      {
         this.getLogger().log( Level.INFO, Messages.msg_5011 );
         this.getLogger().log( Level.INFO, Messages.msg_5011 );
         // On success, tells the user where the generated SDL/A2L output and the launcher logs
         // are.
         this.getLogger().log( Level.INFO, Messages.msg_5012, new Object[] { this.buildProcessExecutionOutPath } );
         this.getLogger().log( Level.INFO, Messages.msg_5013, new Object[] { this.buildProcessExecutionLogPath } );
      }
   }
}
