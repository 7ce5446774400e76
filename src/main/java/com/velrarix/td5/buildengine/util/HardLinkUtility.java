package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.processdata.ProcessData;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.hardlinks.HardLinkInfoDBManager;
import com.velrarix.td5.hardlinks.HardLinkInfoManager;
import com.velrarix.td5.hardlinks.HardLinkResolver;
import com.velrarix.td5.hardlinks.HardLinkResolverForAbsoluteFilePath;
import com.velrarix.td5.hardlinks.HardLinkResolverForRelativeFilePath;
import com.velrarix.td5.hardlinks.LowerCaseHardLinkResolverDecorator;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.ShadowProcessExecutor;
import com.velrarix.td5.util.Utility;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * This class creates hard link information for the specified file properties.
 */
public class HardLinkUtility
{
	/**
	 * This method creates hard link for an file properties and it's dependent
	 * files.
	 * 
	 * @param sourceFileProperties [in] source file properties whose hard link
	 *            information to be created.
	 * @param projectPath [in] Project path.
	 * @param hardLinkBaseDirectoryPath [in] hard link base directory path.
	 * @param buildTypeName [in] build type name.
	 * @param dbPath [in] database path.
	 * @param selectedBuildProperties [in] build properties.
	 * @return list of error information, currently always null.
	 * @throws TD5Exception throws TD5Exception, if detects any multiple hard
	 *             link.
	 */
	public static List<ErrorInfo> createHardLinksForSourceFileProperties(final FileProperties sourceFileProperties,
		final String projectPath, final Path hardLinkBaseDirectoryPath, final String buildTypeName,
		final String dbPath, BuildProperties selectedBuildProperties) throws TD5Exception
	{
		// The single file is wrapped in a list so it goes through the same resolve, validate and
		// create path as a batch.
		final List<FileProperties> filePropertiesList = new ArrayList<>();

		filePropertiesList.add(sourceFileProperties);

		return createHardLinksForRelativeFolderStructure(filePropertiesList, projectPath, hardLinkBaseDirectoryPath,
			buildTypeName, dbPath, selectedBuildProperties);
	}

	/**
	 * This method creates hard link for ASM and ARXML list files including the
	 * file path information. <p>
	 * Example: $/myproject/Development-1.0. <br>
	 * Source File path: $/myproject/Development-1.0/src/dir11/dir12/file1.asm. <br>
	 * Relative hard link path: ASM/src/dir11/dir12. <br>
	 * hard link file path: ASM/src/dir11/dir12/file1.asm. <br>
	 * Example: Source file path: D:\data\myproject\Development-1.0\src\dir11\dir12\file1.asm.
	 * Relative hard link path: ARXML/src/dir11/dir12. Hard link file path:
	 * ARXML/src/dir11/dir12/file1.asm.
	 * 
	 * @param sourceFilePropertiesList [in] list of source property list. Each
	 *            file property contains either SCM path or absolute file path.
	 * @param projectPath [in] Project path. Example: D:\data\myproject\Development-1.0.
	 * @param hardLinkBaseDirectoryPath [in] base directory path for hard link.
	 * Example: ASM or ARXML
	 * @param buildTypeName [in] build type name.
	 * @param dbPath [in] db path.
	 * @param selectedBuildProperties [in] build properties.
	 * @return error list, currently always null.
	 * @throws TD5Exception throws TD5Exception, if detects any multiple hard
	 *             link information.
	 */
	public static List<ErrorInfo> createHardLinksForRelativeFolderStructure(
			final List<FileProperties> sourceFilePropertiesList, final String projectPath,
			final Path hardLinkBaseDirectoryPath, final String buildTypeName, final String dbPath,
			BuildProperties selectedBuildProperties) throws TD5Exception
	{

		List<ErrorInfo> errorList = null;
		// The resolver is chosen from the first entry only, so every entry in the list must be of
		// the same kind (SCM path or absolute path). A null or empty list gives no resolver, and
		// the method returns null without touching the file system.
		HardLinkResolver hardLinkResolver = getHardLinkResolver(sourceFilePropertiesList, projectPath,
			hardLinkBaseDirectoryPath, buildTypeName, false);
		
		if (null != hardLinkResolver)
		{
			final List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>();

			for (final FileProperties fileProperties : sourceFilePropertiesList)
			{
				hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties));
			}
			
			if (!hardLinkFileInfoList.isEmpty())
			{
				// On the shown path, validateAndCreateHardLinks returns null when it completes and
				// throws otherwise, so this method never returns an error list.
				errorList = validateAndCreateHardLinks(hardLinkFileInfoList, projectPath, buildTypeName, dbPath,
					hardLinkBaseDirectoryPath, selectedBuildProperties);
			}
		}
		
		return errorList;
	}

	/**
	 * This method creates hard link information for an file.
	 * 
	 * @param sourceFileProperties [in] source file properties whose hard link
	 *            information to be created.
	 * @param projectPath [in] Project path.
	 * @param hardLinkBaseDirectoryPath [in] hard link base directory path.
	 * @param buildTypeName [in] build type name.
	 * @param isHardLinkInLowerCase [in] boolean value. true converts hard link
	 *            destination file name into lower case. false will not transform
	 *            hard file link destination file name into lower case.
	 * @return list of hard link file information.
	 */
	public static List<HardLinkFileInfo> createHardLinkInfoListForSourceFileProperties(
		final FileProperties sourceFileProperties, final String projectPath, final Path hardLinkBaseDirectoryPath,
		final String buildTypeName, final boolean isHardLinkInLowerCase) throws TD5Exception
	{
		final List<FileProperties> filePropertiesList = new ArrayList<>();

		filePropertiesList.add(sourceFileProperties);

		return createHardLinkInfoListWithRelativeFilePath(filePropertiesList, projectPath, hardLinkBaseDirectoryPath,
			buildTypeName, isHardLinkInLowerCase);
	}

	/**
	 * This method creates hard link information for ASM and ARXML list files
	 * including the file path information. <p>
	 * Example: $/myproject/Development-1.0. <br>
	 * Source File path: $/myproject/Development-1.0/src/dir11/dir12/file1.asm. <br>
	 * Relative hard link path: ASM/src/dir11/dir12. <br>
	 * hard link file path: ASM/src/dir11/dir12/file1.asm. <br>
	 * Example: Source file path: D:\data\myproject\Development-1.0\src\dir11\dir12\file1.asm.
	 * Relative hard link path: ARXML/src/dir11/dir12. Hard link file path:
	 * ARXML/src/dir11/dir12/file1.asm.
	 * 
	 * @param sourceFilePropertiesList [in] list of source property list. Each
	 *            file property contains either SCM path or absolute file path.
	 * @param projectPath [in] Project path. Example: D:\data\myproject\Development-1.0.
	 * @param hardLinkBaseDirectoryPath [in] base directory path for hard link.
	 * Example: ASM or ARXML
	 * @param buildTypeName [in] build type name.
	 * @param isHardLinkInLowerCase boolean flag to determine hard link
	 *            destination file name is to be transformed into lower case.
	 * @return list of hard link file information.
	 */
	public static List<HardLinkFileInfo> createHardLinkInfoListWithRelativeFilePath(
			final List<FileProperties> sourceFilePropertiesList, final String projectPath,
			final Path hardLinkBaseDirectoryPath, final String buildTypeName,
			final boolean isHardLinkInLowerCase) throws TD5Exception
	{
		final List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>();

		// Unlike the method above, a null or empty input yields an empty list rather than null.
		HardLinkResolver hardLinkResolver = getHardLinkResolver(sourceFilePropertiesList, projectPath,
			hardLinkBaseDirectoryPath, buildTypeName, isHardLinkInLowerCase);

		if (null != hardLinkResolver)
		{
			for (final FileProperties fileProperties : sourceFilePropertiesList)
			{
				hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties));
			}
		}

		return hardLinkFileInfoList;
	}

	/**
	 * This method creates hard link information for the root based selection of
	 * C/CPP/Header or assembler or any other list of files.
	 * <p>
	 * Example: $/myproject/Development-1.0. <br>
	 * Source File path : $/myproject/Development-1.0/src/dir11/dir12/file1.c. <br>
	 * Hard link file path: C/dir11/dir12/file1.c. <br>
	 * Example: Source file path: D:\data\myproject\Development-1.0\src\dir11\dir12\file1.c.
	 * Hard link file path: C/dir11/dir12/file1.c.
	 * 
	 * @param filePropertiesList [in] file properties list. Each file property
	 *            contains either SCM path or absolute file path.
	 * @param projectPath [in] Project path. Example: D:\data\myproject\Development-1.0.
	 * @param hardLinkBaseDirectoryPath [in] base directory path for the hard
	 *            link. Example: For C/CPP/H files hard link base directory is C.
	 * @param hardLinkFileBasePath [in] folder structure under the hard link
	 *            base directory path. Example: For c/cpp/h, it will hold the
	 *            source file path relative to the project path.
	 * @param buildTypeName [in] build type name.
	 * @param isHardLinkInLowerCase [in] boolean value. true converts hard link
	 *            destination file name into lower case. false will not transform
	 *            hard file link destination file name into lower case.
	 * @return list of hard link file information.
	 */
	public static List<HardLinkFileInfo> createHardLinkInfoListForFlatFolder(
		final List<FileProperties> filePropertiesList, final String projectPath,
		final Path hardLinkBaseDirectoryPath, final String hardLinkFileBasePath, final String buildTypeName,
		final boolean isHardLinkInLowerCase)
	{
		final List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>();

		// A null list is checked here because the flat-folder callers may pass none. The result is
		// then an empty list.
		if (filePropertiesList != null)
		{
			HardLinkResolver hardLinkResolver = getHardLinkResolver(filePropertiesList, projectPath,
				hardLinkBaseDirectoryPath, buildTypeName, isHardLinkInLowerCase);

			if (null != hardLinkResolver)
			{
				for (final FileProperties fileProperties : filePropertiesList)
				{
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithFlatFolderStructure(fileProperties,
						hardLinkFileBasePath));
				}
			}
		}

		return hardLinkFileInfoList;
	}

	/**
	 * This method resolves hard link information for the call based selection
	 * of C/CPP and Header files along with the CProcess option information.
	 * 
	 * <p>
	 * SCM-based header file selection: The selection of SCM based header files
	 * relative to C/CPP, contains the file along with folder structure
	 * information.
	 * <p>
	 * Example: $/myproject/Development-1.0 <br>
	 * Source file path : $/myproject/Development-1.0/src/dir11/dir12/file1.c <br>
	 * Hard link file path: HEADER/src/dir11/dir12/file1.c <br>
	 * Header file path: $/myproject/Development-1.0/include/include1.h <br>
	 * Hard link file path: HEADER/include/include1.h <br>
	 * File system base directory path selection: Example: Project path:
	 * D:/data/myproject/Development-1.0 <br>
	 * Source file path : D:/data/myproject/Development-1.0/src/dir11/dir12/file1.c <br>
	 * Hard link file path: HEADER/src/dir11/dir12/file1.c <br>
	 * Header file path: D:/data/myproject/Development-1.0/include/include1.h <br>
	 * Hard link file path: HEADER/include/include1.h <br>
	 * 
	 * <p>
	 * Each of the header files processes according to its CProcess option
	 * specified. <br>
	 * 1. c-process option is blank, PUBLIC or any other value: Header file hard
	 * links will be created for the header files by resolving to a flat folder
	 * structure and the header file hard link path is added to the include paths. <br>
	 * 
	 * <p>
	 * 2. c-process option is PRIVATE or TREE_NOINCPATH: Hard link information
	 * for the header files will be created by resolving to a folder structure.
	 * For PRIVATE the path relative to the project path is added to the
	 * include paths.
	 * <p>
	 * 3. c-process option is PUBLIC_TREE_NOINCPATH: Hard link information for
	 * the header files will be created both by resolving to a folder structure
	 * and to a flat folder structure.
	 * 
	 * @param headerFilePropertiesList [in] header file properties.
	 * @param projectPath [in] Project path.
	 * @param hardLinkBaseDirectoryPath [in] Hard link base directory path
	 *            (HEADER).
	 * @param headerFileHardLinkPath [in] Header file hard link path.
	 * @param buildTypeName [in] build type name.
	 * @param isHardLinkInLowerCase [in] boolean value. true converts hard link
	 *            destination file name into lower case. false will not transform
	 *            hard file link destination file name into lower case.
	 * @return map holding the set of include paths as key and the hard link
	 *         file information list for all header files as value.
	 */
	public static Map<Set<String>, List<HardLinkFileInfo>> resolveIncludePathInfoHardLinkInfoForHeaderFiles(
			final List<FileProperties> headerFilePropertiesList, final String projectPath,
			final Path hardLinkBaseDirectoryPath, final String headerFileHardLinkPath, final String buildTypeName,
			final boolean isHardLinkInLowerCase)
	{
		// The map always holds exactly one entry: the collected include paths mapped to all hard
		// link infos. The LinkedHashSet keeps include paths in first-seen order and drops repeats.
		// For example, ten flat headers add headerFileHardLinkPath only once.
		final Map<Set<String>, List<HardLinkFileInfo>> includeSetHardLinkFileInfoListMap = new HashMap<>();
		final Set<String> includesSet = new LinkedHashSet<>();
		final List<HardLinkFileInfo> hardLinkFileInfoList = new ArrayList<>();

		Path filePath = null;
		// When headerFilePropertiesList is null or empty, the resolver is null. The result is then
		// one entry that maps an empty set to an empty list.
		HardLinkResolver hardLinkResolver = getHardLinkResolver(headerFilePropertiesList, projectPath,
			hardLinkBaseDirectoryPath, buildTypeName, isHardLinkInLowerCase);

		if (null != hardLinkResolver)
		{
			for (final FileProperties fileProperties : headerFilePropertiesList)
			{
			filePath = fileProperties.getFilePath();

			// The option arrives trimmed and upper-cased, with null turned into "". Matching is
			// therefore case-insensitive, and the switch never receives null.
			switch (getValidCheaderProcessOption(fileProperties))
			{
			case "PRIVATE":					
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties));
					// Unlike the flat cases, each PRIVATE header contributes its own include
					// entry, built from its file path and the project path.
					includesSet.add(CompileProcessUtility.getRelativePath(filePath, projectPath));
					break;

			// The tree layout is created but no include path is added.
			case "TREE_NOINCPATH":
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties));
					break;

			// One header yields two hard link infos here, one in the tree layout and one in the
			// flat folder.
			case "PUBLIC_TREE_NOINCPATH":
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithRelativeFilePath(fileProperties));						
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithFlatFolderStructure(
							fileProperties, headerFileHardLinkPath));
					includesSet.add(headerFileHardLinkPath);
					break;

			// This branch covers PUBLIC, a blank or null option, and any unrecognised value.
			default:
					hardLinkFileInfoList.add(hardLinkResolver.hardLinkInfoWithFlatFolderStructure(fileProperties,
							headerFileHardLinkPath));
					includesSet.add(headerFileHardLinkPath);
					
				}//End Switch
				 	
			}//End loop
		}
		// store
		includeSetHardLinkFileInfoListMap.put(includesSet, hardLinkFileInfoList);

		return includeSetHardLinkFileInfoListMap;
	}

	/**
	 * This method converts Cprocess options read from database to valid format.
	 * 
	 * @param fileProperties [in] file properties information.
	 * @return process option always in upper case.
	 */
	private static String getValidCheaderProcessOption(final FileProperties fileProperties)
	{
		// The null-to-"" mapping matters because switching on a null String throws
		// NullPointerException.
		String processOption = fileProperties.getProcessOption();
		if (processOption != null)
		{
			// always in upper case.
			processOption = processOption.trim().toUpperCase();
		}
		else
		{
			processOption = "";
		}

		return processOption;
	}

	/**
	 * This method validates the hard link information, creates the
	 * directories, removes unused hard links and creates the hard links.
	 * 
	 * @param hardLinkFileInfoList hard link file info list.
	 * @param projectPath [in] Project path.
	 * @param buildTypeName [in] build type name.
	 * @param dbPath [in] database path.
	 * @param hardLinkBaseDirectoryPath [in] base directory path for hard link.
	 * @param selectedBuildProperties [in] build properties.
	 * @return error info list, currently always null.
	 * @throws TD5Exception if detects duplication in the hard link information.
	 */
	public static List<ErrorInfo> validateAndCreateHardLinks(final List<HardLinkFileInfo> hardLinkFileInfoList,
			final String projectPath, final String buildTypeName, final String dbPath,
			final Path hardLinkBaseDirectoryPath, BuildProperties selectedBuildProperties) throws TD5Exception
	{
		final Path projPath = Paths.get(projectPath);
		// The build type is upper-cased so that previous and current hard link records use one
		// spelling whatever case the caller passes.
		final String buildTypeNameUC = buildTypeName.toUpperCase();
		final HardLinkInfoManager hardLinkInfoManager = new HardLinkInfoDBManager(buildTypeNameUC, dbPath);
		final Set<HardLinkFileInfo> previousHardLinkFileInfoSet = hardLinkInfoManager.getPreviousHardLinkProcessInfo();
		// No previous record is treated as a first build. The whole base directory under the
		// project is emptied, so files not tracked in the database cannot survive.
		if (previousHardLinkFileInfoSet.isEmpty())
		{
			// First Build. Empty hardlinkdir
			FileUtil.emptyDir(projPath.resolve(hardLinkBaseDirectoryPath), null);
		}
		// Duplicate detection throws before cleanup, store and creation. A conflicting run
		// therefore leaves the stored record of the previous run unchanged, although the
		// directories may already exist.
		final Set<HardLinkFileInfo> resolvedHardLinkFileInfoSet = validateAndCreateDirectoriesForHardLinks(hardLinkFileInfoList, projPath, selectedBuildProperties);

		// Cleanup must compare against the previous set before the store on the next line replaces
		// it.
		cleanUpUnusedHardLinks(resolvedHardLinkFileInfoSet, previousHardLinkFileInfoSet, projPath);
		hardLinkInfoManager.storeCurrentHardLinkProcessInfo(resolvedHardLinkFileInfoSet);
		// Links are created only after the new set is stored.
		createHardLinks(resolvedHardLinkFileInfoSet, projPath, selectedBuildProperties);

		return null;
	}

	/**
	 * This method validates the hard link information and creates the
	 * directories. The hard link file information will be added to the set,
	 * apart from copying the file.
	 * 
	 * @param hardLinkFileInfoList hard link file information list.
	 * @param projectPath [in] Project path.
	 * @param selectedBuildProperties [in] build properties.
	 * @return hard link file information set.
	 * @throws TD5Exception if detects duplication in the hard link information.
	 */
	public static Set<HardLinkFileInfo> validateAndCreateDirectoriesForHardLinks(
		final List<HardLinkFileInfo> hardLinkFileInfoList, final Path projectPath, BuildProperties selectedBuildProperties) throws TD5Exception
	{

		Path hardLinkDestinationFileNamePath = null;
		String hardLinkDestinationFilePathName = null;
		final Set<HardLinkFileInfo> resolvedHardLinkFileInfoSet = new HashSet<>();
		Map<String, HardLinkFileInfo> filePathNameHardLinkInfoMap = new HashMap<>();
		List<ErrorInfo> errorList = new ArrayList<>();
		
		for (HardLinkFileInfo hardLinkFileInfo : hardLinkFileInfoList)
		{
			hardLinkDestinationFileNamePath = hardLinkFileInfo.getHardLinkDestinationFileNamePath();
			hardLinkDestinationFilePathName = hardLinkDestinationFileNamePath.toString().toLowerCase();

			// create a new destination directory.
			FileUtil.createDirectories(projectPath.resolve(hardLinkFileInfo.getHardLinkDestinationDirectoryPath()));

			try
			{
				// The first entry for a destination wins. Each later one becomes an error naming
				// the destination and both sources. All conflicts are collected so they can be
				// logged together.
				if (filePathNameHardLinkInfoMap.containsKey(hardLinkDestinationFilePathName))
				{
					throw new TD5Exception(Messages.msg_3201, new Object[] {
							projectPath.resolve(hardLinkDestinationFileNamePath),
							projectPath.resolve(hardLinkFileInfo.getHardLinkSourceFileNamePath()), projectPath.resolve(filePathNameHardLinkInfoMap.get(hardLinkDestinationFilePathName).getHardLinkSourceFileNamePath()) });
				}
				else
				{
					resolvedHardLinkFileInfoSet.add(hardLinkFileInfo);
					filePathNameHardLinkInfoMap.put(hardLinkDestinationFilePathName, hardLinkFileInfo);
				}
			}
			catch (TD5Exception e)
			{
				errorList.add(new ErrorInfo(e.getMessage(), e.getParams()));
			}
		}
		
		if (!errorList.isEmpty())
		{
			// This call always throws, so the method returns only when no duplicate was found.
			multipleHardLinkDestinationFileErrorHandling(errorList, selectedBuildProperties);
		}

		return resolvedHardLinkFileInfoSet;
	}
	
	/**
	 * Logs every collected conflict at SEVERE level, then always throws msg_2446.
	 */
	private static void multipleHardLinkDestinationFileErrorHandling(List<ErrorInfo> errorList, BuildProperties buildProperties)
	{
		for (ErrorInfo hardLinkResolveError : errorList)
		{
			buildProperties.getLogger().log(Level.SEVERE, hardLinkResolveError.getMessage(), hardLinkResolveError.getParams());
		}

		throw new TD5Exception(Messages.msg_2446);
	}

	/*
	 * Provides HardLinkResolver
	 */
	public static HardLinkResolver getHardLinkResolver(List<FileProperties> sourceFilePropertiesList, String projectPath,
			Path hardLinkBaseDirectoryPath, String buildTypeName, boolean isHardLinkInLowerCase)
	{
		HardLinkResolver hardLinkResolver = null;
		
		if (sourceFilePropertiesList != null)
		{
			FileProperties testFileProperty = null;

			if (sourceFilePropertiesList.size() > 0)
			{
				testFileProperty = sourceFilePropertiesList.get(0);
			}
			
			if (testFileProperty != null)
			{
				// Path.startsWith compares whole name elements, so D:\data\proj2 does not count as
				// lying under D:\data\proj. The first entry's file path must be non-null.
				if (testFileProperty.getFilePath().startsWith(Paths.get(projectPath)))
				{
					hardLinkResolver = new HardLinkResolverForAbsoluteFilePath(projectPath, 
							hardLinkBaseDirectoryPath, buildTypeName);
				}
				else
				{
					hardLinkResolver = new HardLinkResolverForRelativeFilePath(hardLinkBaseDirectoryPath, 
							buildTypeName);
				}
				
				if (isHardLinkInLowerCase)
				{
					// The lower-case decorator wraps either resolver kind.
					hardLinkResolver = new LowerCaseHardLinkResolverDecorator(hardLinkResolver);
				}
			}
		}
		
		return hardLinkResolver;
	}

	/**
	 * This method creates hard link for the specified file set.
	 * 
	 * @param hardLinkFileInfoSet [in] hard link file info set.
	 * @param projectPath [in] Project path.
	 * @param selectedBuildProperties [in] build properties.
	 * @throws TD5Exception TD5Exception will be thrown, if any issue on creating
	 *             hard link.
	 */
	public static void createHardLinks(final Set<HardLinkFileInfo> hardLinkFileInfoSet, final Path projectPath, 
			BuildProperties selectedBuildProperties) throws TD5Exception
	{
		String fileCopyOption = selectedBuildProperties.getFileCopyOption();

		//use copy process executor
		ShadowProcessExecutor shadowProcessExecutor = null;
  
		// Only "cp" selects copying, compared after trimming and ignoring case. A null or any
		// other value uses hard links.
		if(null != fileCopyOption && fileCopyOption.trim().equalsIgnoreCase("cp")){
			shadowProcessExecutor = new CopyProcessExecutor(hardLinkFileInfoSet, projectPath);
		}
		else{
			//use os hard link process executor
			shadowProcessExecutor = new HardLinkProcessExecutor(hardLinkFileInfoSet, projectPath);
		}
		
		
		try
		{
			shadowProcessExecutor.execute();
		}
		catch (Exception e)
		{
			// Any failure from the executor, checked or not, is rethrown as TD5Exception with the
			// cause attached.
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating hardlinks."), e);
		}
	}

	/**
	 * This method removes unused hard link information.
	 * 
	 * @param currentHardLinkFileInfoSet [in] hard link file info set of current
	 *            hard link process.
	 * @param previousHardLinkFileInfoSet [in] hard link file info set of
	 *            previous hard link process which is retrieved from database.
	 * @param projectPath [in] Project path.
	 * @throws TD5Exception throws TD5Exception, if it detects any exception on
	 *             removing hard link.
	 */
	private static void cleanUpUnusedHardLinks(final Set<HardLinkFileInfo> currentHardLinkFileInfoSet,
		final Set<HardLinkFileInfo> previousHardLinkFileInfoSet, final Path projectPath) throws TD5Exception
	{
		// The removal works on a copy, so the caller's previous set is not modified. For example,
		// previous {a, b, c} minus current {b, c, d} leaves {a} to delete.
		final Set<HardLinkFileInfo> previousHardLinkFileInfoSetTmp = new HashSet<HardLinkFileInfo>(previousHardLinkFileInfoSet);
		// store the current hard link info in local set before removing current
		// hard file link set which contain current hard file info from previous
		// hard link set which will contain unused hard link information.
		previousHardLinkFileInfoSetTmp.removeAll(currentHardLinkFileInfoSet);

		Path hardLinkFilePath = null;

		for (final HardLinkFileInfo hardLinkFileInfo : previousHardLinkFileInfoSetTmp)
		{
			hardLinkFilePath = projectPath.resolve(hardLinkFileInfo.getHardLinkDestinationDirectoryPath()).resolve(
				hardLinkFileInfo.getHardLinkDestinationFile());
			// Files already gone are skipped, so a link removed outside the build does not make
			// cleanup fail.
			if (Files.exists(hardLinkFilePath))
			{
				// delete the file only if it exists.
				FileUtil.deletePath(hardLinkFilePath);
			}
		}
	}

	/**
	 * This method transforms hard link destination file name to lower case.
	 * <p>
	 * Examples: eB_Calculation.c will be transformed to eb_calculation.c
	 * 
	 * @param hardLinkFileInfo [in] hard link file information.
	 */
	public static void transformHardLinkDestinationFileToLowerCase(final HardLinkFileInfo hardLinkFileInfo)
	{
		// Only the file name is lower-cased; the directory part keeps its case. The combined name
		// path is rebuilt so both fields agree. For example, C/Src plus eB_Calculation.c becomes
		// C/Src/eb_calculation.c.
		final Path lowerCaseHardLinkDestinationFile = Paths.get(hardLinkFileInfo.getHardLinkDestinationFile().toString()
			.toLowerCase());
		hardLinkFileInfo.setHardLinkDestinationFile(lowerCaseHardLinkDestinationFile);
		hardLinkFileInfo.setHardLinkDestinationFileNamePath(hardLinkFileInfo.getHardLinkDestinationDirectoryPath()
			.resolve(lowerCaseHardLinkDestinationFile));
	}

	/**
	 * This method gets the hard link file case (Upper Case or Lower case) from
	 * the TD5_OPTIONS utility configuration, or the default case if it is not
	 * specified there.
	 * 
	 * @return true, if the hard link is in lower case. Else return false.
	 */
	public static boolean getTargetDefinedHardLinkFileCase(String dbPath)
	{
		// Only the first TD5_OPTIONS configuration is examined, and within it only the first
		// HARDLINK_FILE_CASE option. "lowercase", in any case, gives true. Any other value gives
		// false.
		final List<UtilityConfigurationBean> utilityConfigurationBeanList = DataAccessManager.getInstance()
			.getUtilityConfigurations(dbPath);
		List<UtilityOptionBean> utilityOptionBeanList = null;

		for (final UtilityConfigurationBean utilityConfigurationBean : utilityConfigurationBeanList)
		{
			if (utilityConfigurationBean.getUtilityConfigurationName().equalsIgnoreCase("TD5_OPTIONS"))
			{
				utilityOptionBeanList = utilityConfigurationBean.getUtilityOptionBeans();

				for (UtilityOptionBean utilityOptionBean : utilityOptionBeanList)
				{
					if (utilityOptionBean.getUtilityOptionName().equalsIgnoreCase("HARDLINK_FILE_CASE"))
					{
						if (utilityOptionBean.getUtilityOptionValue().equalsIgnoreCase("lowercase"))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
				}

				// The search stops at the first TD5_OPTIONS configuration even if it lacks the
				// option. The default case then applies.
				break;
			}
		}

		return Utility.getHardLinkFileDefaultCase();
	}

	public static void insertProcessData(final Set<String> includesSet, final String buildTypeName, final String dbPath)
		throws TD5Exception
	{
		final String value = convertSetToString(includesSet);

		// Include paths are stored as a single comma-separated value under the "hardlink" process
		// and the INCLUDE_PATHS key.
		final ProcessData processData = new ProcessData("hardlink", "INCLUDE_PATHS", value);

		final HardLinkInfoManager hardLinkInfoManager = new HardLinkInfoDBManager(buildTypeName, dbPath);

		hardLinkInfoManager.storeProcessData(processData);
	}

	private static String convertSetToString(final Set<String> includesSet)
	{
		// Set.toString gives "[a, b]", so removing the brackets gives "a, b". For example,
		// {HEADER, src/inc} becomes "HEADER, src/inc", and an empty set becomes "".
		final String includesSetString = includesSet.toString();
		return includesSetString.substring(1, includesSetString.length() - 1);
	}
}
