/*
 * Decides through SCons whether a process needs rebuilding, then runs the build only when SCons
 * has not left a marker file. execute first prepares a ".scons" directory under the execution
 * path: it empties or creates its "src" folder, hard-links the input files into it and generates
 * SConscript and SConstruct. It then runs scons.bat with --silent in that directory, and a
 * non-zero exit raises TD5Exception. If the marker "__proc_done.txt" then exists, the build is
 * skipped with a log message; otherwise the directories are cleaned, inputs copied, the build
 * performed and the marker created. All paths are derived once in the constructor from the DTO.
 */
package com.velrarix.td5.buildexecutor.dependency;

import com.velrarix.td5.buildengine.DependencyExecutorActionProvider;
import com.velrarix.td5.buildengine.IDependencyChecker;
import com.velrarix.td5.buildengine.util.BuildEngineUtility;
import com.velrarix.td5.buildengine.util.HardLinkUtility;
import com.velrarix.td5.buildexecutor.internal.dto.DependencyCheckerDTO;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.hardlinks.HardLinkResolver;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.sconsdependencygenerator.SConsGeneratorForDependency;
import com.velrarix.td5.sconsgenerator.ISConsGenerator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for executing SCons dependency resolution.
 */
public class SConsDependencyProcessExecutor implements IDependencyChecker 
{
	private final DependencyCheckerDTO dependencyCheckDTO;
	private final DependencyExecutorActionProvider dependencyExecutorActionProvider;
	/**
	 * The same list feeds both the hard-link step and the SCons generator, so both see the inputs
	 * in the same order.
	 */
	private final List<FileProperties> filePropertiesList;
	
	private final String               projectPath;
	private final Path                 prjPath;
	private final BuildProperties      buildProperties;
	private final ProcessDefinitionBean processDefinitionBean;
	/**
	 * Marker file whose presence after the SCons run means the build is skipped; it is also handed
	 * to the SCons generator.
	 */
	private final Path                 targetFileNamePath;
	private final Path                 sconsDependencyBaseDirectoryPath;
	private final Logger               logger;
	
	/**
	 * Constructs an instance of this class.
	 * 
	 * @param dependencyCheckDTO Dependency information DTO.
	 * @param dependencyExecutorActionProvider Provider of the build execution steps.
	 * @param filePropertiesList Properties of the input files of the process.
	 */
	public SConsDependencyProcessExecutor( final DependencyCheckerDTO       dependencyCheckDTO,
			                               final DependencyExecutorActionProvider dependencyExecutorActionProvider,
			                               final List<FileProperties>  filePropertiesList )
	{
		this.dependencyCheckDTO = dependencyCheckDTO;
		this.dependencyExecutorActionProvider = dependencyExecutorActionProvider;
		this.filePropertiesList = filePropertiesList;
		
		projectPath                      = dependencyCheckDTO.getProjectPath();
		logger                           = dependencyCheckDTO.getLogger();
		prjPath                          = Paths.get( projectPath );
		buildProperties                  = dependencyCheckDTO.getSelectedBuildProperties();
		processDefinitionBean            = dependencyCheckDTO.getProcessDefinitionBean();
		// The DTO's execution path must be set before construction, since resolve is called on it
		// here; for an execution path "/b/p" this gives "/b/p/.scons" and then
		// "/b/p/.scons/__proc_done.txt".
		sconsDependencyBaseDirectoryPath = dependencyCheckDTO.getBuildProcessExecutionPath().resolve( ".scons" ); 
		targetFileNamePath               = sconsDependencyBaseDirectoryPath.resolve( "__proc_done.txt" );
	}

	
	/**
	 * Returns true on every normal completion; any failure surfaces as TD5Exception instead.
	 * Dependency resolution must run first because the marker check in executeBuildProcess reads
	 * the state the SCons run leaves behind.
	 */
	@Override
	public boolean execute() throws TD5Exception
	{
		final String processName = dependencyCheckDTO.getProcessDefinitionBean().getProcessName();
		
		resolveBuildProcessDependencyUsingSCons( processName );
		executeBuildProcess( processName );
		
		return true;
	}
	
	/**
	 * Responsible for resolving build dependency using SCons(&trade;)
	 * 
	 * @param processName Name of the process to be built.
	 * @throws TD5Exception
	 */
	private void resolveBuildProcessDependencyUsingSCons( final String processName ) throws TD5Exception
	{
		final Path buildProcessExecutionPath = dependencyCheckDTO.getBuildProcessExecutionPath();
		
		createSConsEnvironmentForDependencyResolution( buildProcessExecutionPath );
		callSConsExecutable( buildProcessExecutionPath );
	}


	/**
	 * Performs actual build execution step based on the result of dependency resolution.
	 * 
	 * @param processName Name of the process to be built.
	 */
	private void executeBuildProcess( final String processName )
	{
		// The outcome of the SCons run is read only through whether this file exists at this
		// point.
		final File targetFile = targetFileNamePath.toFile();
		
		if ( targetFile.exists() )
		{
			logger.log( Level.INFO , Messages.msg_3006, new Object[]{ processName } );
		}
		else
		{
			// Execution directories are cleaned before the input copy, so the build step starts
			// from those cleaned directories rather than a previous run's contents.
			BuildEngineUtility.cleanBuildProcessExecutionDirectories( dependencyCheckDTO );
			// Copy Build Process Input File to Execution Source Folder
			dependencyExecutorActionProvider.copyInputFileExecutionStep();
			
			// Build Process Execution.
			dependencyExecutorActionProvider.performBuildProcessExecutionStep();
			
			// The build step may already have produced the marker; an empty one is written only
			// when it is absent.
			if ( !targetFile.exists() )
			{
				// The empty try-with-resources body just creates or truncates the file and closes
				// it; failing to open it is an IOException.
				try ( PrintWriter successTextFileWriter = new PrintWriter(targetFile))
				{
				}
				catch ( IOException e )
				{
					// The message carries the marker path and the process name.
					throw new TD5Exception( Messages.msg_3004 , new Object[] { targetFileNamePath.toString() , processDefinitionBean.getProcessName() } );
				}
			}
		}
	}


	/**
	 * Creates SCons(&trade;) environment for resolving build dependency.
	 * 
	 * @param buildProcessExecutionPath Location of the build process execution.
	 * @throws TD5Exception
	 */
	private void createSConsEnvironmentForDependencyResolution( final Path buildProcessExecutionPath ) throws TD5Exception
	{
		// Hard links for the inputs are placed in ".scons/src".
		Path hardLinkBaseDirectoryPathInsideScons = sconsDependencyBaseDirectoryPath.resolve( "src" );
		
		// Emptying first keeps links left from an earlier run out of the new SCons input set.
		getCleanSConsSourceDir( hardLinkBaseDirectoryPathInsideScons );
		hardlinkInputFilesForDependencyResolution( hardLinkBaseDirectoryPathInsideScons );
		
		// The generator gets the project path, the ".scons" directory, the process definition, the
		// inputs and the marker path; SConscript is written before SConstruct.
		final ISConsGenerator sconsGenerator = new SConsGeneratorForDependency( prjPath , sconsDependencyBaseDirectoryPath ,
			                                                                      processDefinitionBean , filePropertiesList ,
			                                                                      targetFileNamePath );
		sconsGenerator.createSConscript();
		sconsGenerator.createSConstruct();
	}
	
	/**
	 * Responsible for creating <i>hardlinks</i> inside SCons(&trade;)
	 * execution directory. 
	 * 
	 * @param hardLinkBaseDirectoryPath Directory in which the hardlinks are created.
	 * @throws TD5Exception
	 */
	private void hardlinkInputFilesForDependencyResolution( final Path hardLinkBaseDirectoryPath ) throws TD5Exception
	{
		final HardLinkResolver hardLinkResolver = HardLinkUtility.getHardLinkResolver( filePropertiesList        ,  projectPath,
				                                                                       hardLinkBaseDirectoryPath , buildProperties.getBuildType(),
				                                                                       false                     );
		
		// With a null resolver no links are created and no error is raised; the SConscript and
		// SConstruct are still generated afterwards.
		if ( hardLinkResolver != null )
		{
			List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>();
			
			for ( FileProperties fileProperties : filePropertiesList )
			{
				// One entry per input file, in list order, each with a path relative to the link
				// base.
				hardLinkFileInfoList.add( hardLinkResolver.hardLinkInfoWithRelativeFilePath( fileProperties ) );
			}

			// Directories are validated and created before any link is made; the result is a Set,
			// so entries that compare equal are linked once.
			final Set<HardLinkFileInfo> resolvedHardLinkFileInfoSet = HardLinkUtility.validateAndCreateDirectoriesForHardLinks( hardLinkFileInfoList , prjPath , buildProperties );
			HardLinkUtility.createHardLinks( resolvedHardLinkFileInfoSet , prjPath , buildProperties );
		}
	}
	
	
	/**
	 * Cleans up SCons(&trade;) dependency build environment.
	 * 
	 * @param hardLinkBaseDirectoryPath SCons source directory.
	 */
	private void getCleanSConsSourceDir( final Path hardLinkBaseDirectoryPath )
	{
		// An existing folder is emptied with no exclusions, so nothing in it is kept; a missing
		// one is created.
		if ( hardLinkBaseDirectoryPath.toFile().exists() )
		{
			final String[] excludes = new String[] {};
			FileUtil.emptyDir( hardLinkBaseDirectoryPath , excludes );
		}
		else
		{
			FileUtil.createDirectories( hardLinkBaseDirectoryPath );
		}
	}
	
	/**
	 * It is responsible for running SCons(&trade;) executable.
	 * 
	 * @param buildProcessExecutionPath Location of the build process execution.
	 * @throws TD5Exception
	 */
	private void callSConsExecutable( final Path buildProcessExecutionPath ) throws TD5Exception
	{
		// Resolves to the same ".scons" directory held in sconsDependencyBaseDirectoryPath; it is
		// used as the process working directory so SCons finds the generated SConstruct there.
		final Path sconsDirectoryPath = Paths.get( buildProcessExecutionPath.toString() , ".scons" );
		
		final String sconsSilentExecutionCommandLine = getSConsSilentExecutionCommandLine();
		final int returnValue = TD5RuntimeUtility.executeSynchronousProcess( sconsSilentExecutionCommandLine , dependencyCheckDTO.getEnvironmentVarMap() ,
				                                                             dependencyCheckDTO.getProjectName()  , dependencyCheckDTO.getTargetName() ,
				                                                             logger ,  new File( sconsDirectoryPath.toString() ) );
		
		// A non-zero exit stops execute before executeBuildProcess, so no build or marker step
		// runs.
		if ( returnValue != 0 )
		{
			throw new  TD5Exception( "Error executing the command line [" + sconsSilentExecutionCommandLine  + "]." ); 
		}
	}
	
	/**
	 * Returns silent running command for SCons(&trade;). 
	 * 
	 * @return Silent running command for SCons(&trade;).
	 * @throws TD5Exception
	 */
	private String getSConsSilentExecutionCommandLine() throws TD5Exception
	{
		// Yields "<resolved scons.bat path> --silent" as one string.
		final StringBuilder sb = new StringBuilder( getSConsExecutablePath() );
		
		sb.append( " " ).append( "--silent" );
		
		return sb.toString();
	}
	
	
	
	/**
	 * Returns SCons(&trade;) executable path.
	 * 
	 * @return SCons(&trade;) executable path.
	 * @throws TD5Exception
	 */
	private String getSConsExecutablePath() throws TD5Exception
	{
		Path sconsPath = null;
		
		try
		{
			// The tool base directory comes from the PYTHON_TD5_PATH value for the target database
			// and is joined with "Scripts/scons.bat"; toRealPath then requires the file to exist
			// and resolves it to its real path.
			sconsPath = Paths.get( DataAccessManager.getInstance().getEnvValueForTool( buildProperties.getTargetDBName() , "PYTHON_TD5_PATH" ) , "Scripts/scons.bat" );
			sconsPath =  sconsPath.toRealPath();
		}
		catch ( IOException e)
		{
			// When toRealPath fails, sconsPath still holds the joined but unresolved path, which
			// goes into the message.
			throw new TD5Exception( Messages.msg_1009 , new Object[]{ sconsPath } );
		}
		return sconsPath.toString();
	}
}
