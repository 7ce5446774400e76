package com.velrarix.td5.common.composite;

import com.velrarix.td5.common.targetcomposite.GenFilesInfo;
import com.velrarix.td5.common.targetcomposite.PlatformCBDContentResolverInfo;
import com.velrarix.td5.dto.cbd.Attribute;
import com.velrarix.td5.dto.cbd.Attributes;
import com.velrarix.td5.dto.cbd.Cbd;
import com.velrarix.td5.dto.cbd.Composite;
import com.velrarix.td5.dto.cbd.CompositeFileTypes;
import com.velrarix.td5.dto.cbd.FileDefinition;
import com.velrarix.td5.dto.cbd.FileType;
import com.velrarix.td5.dto.cbd.FileTypeDefinition;
import com.velrarix.td5.dto.cbd.FileTypes;
import com.velrarix.td5.dto.cbd.Files;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.cbd.ProcessDefinitions;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CBDGenFilesFDInfo;
import com.velrarix.td5.dto.composite.CBDGenFilesFTDInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.CompositeFileTypeDefinitionGlobSearchInfo;
import com.velrarix.td5.dto.composite.CompositeFileTypeDefinitionInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * 
 * This class is used to read and parse the CBD file contents and resolves the
 * given CBD file.
 * 
 */
public class CompositeUtilities {

	/**
	 * The context is built once per instance and reused by every readCBDFile call.
	 */
	private final JAXBContext jaxbContext;

	/**
	 * This constructor creates the JAXB context for the Cbd type.
	 */
	public CompositeUtilities() {
		try {
			this.jaxbContext = JAXBContext.newInstance(Cbd.class);
		} catch (JAXBException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating JAXBContext in CompositeUtilities."), e);
		}
	}

	/**
	 * This method unmarshals the given CBD file.
	 * 
	 * @param cbdFilePathName
	 *            - CBD file path name
	 * @return <code>CBDCompositeInfo</code> object
	 * @throws TD5Exception
	 */
	public CBDCompositeInfo readCBDFile(String cbdFilePathName)
			throws TD5Exception {
		
		File file = new File(cbdFilePathName);
		try {
			// The JAXBContext is shared, but an Unmarshaller is created for each read.
			Unmarshaller jaxbUnmarshaller = this.jaxbContext.createUnmarshaller();

			// External entities and DTDs are not resolved while parsing
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			// Namespace awareness is needed so JAXB can bind namespaced elements of the CBD
			// schema.
			saxParserFactory.setNamespaceAware(true);
			saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader xmlReader = saxParserFactory.newSAXParser().getXMLReader();

			// Passing the file URI as the system id lets the parser report positions for this
			// file.
			Cbd cbd = (Cbd) jaxbUnmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(file.toURI().toString())));

			Composite composite = cbd.getComposite();
			
			String cbdFileBaseName = Utility
					.getFileNameWithoutExtension(file.getName());
			// The composite name is stored upper-cased.
			return new CBDCompositeInfo(
					composite.isIsDisabled(), 
					cbdFilePathName, 
					composite
							.getCompositeName().toUpperCase(), 
					composite.getCompositeType(), 
					cbd, 
					cbdFileBaseName);
		} catch (JAXBException e) {
			// A linked SAXParseException gives line and column for msg_2477. Other JAXB failures
			// fall back to msg_2476.
			if (e.getLinkedException() instanceof org.xml.sax.SAXParseException) {
				SAXParseException saxParseException = (SAXParseException) e.getLinkedException();
				throw new TD5Exception(Utility
						.bindMessage(
								Messages.msg_2477, 
								new Object[] { cbdFilePathName, saxParseException.getLineNumber(),
										saxParseException.getColumnNumber(),
										e.getCause().getMessage() 
								}),
						e);
			} else {
				throw new TD5Exception(Utility
						.bindMessage(
								Messages.msg_2476, 
								new Object[] { cbdFilePathName,
										e.getCause().getMessage() }), e);
			}
		} catch (ParserConfigurationException | SAXException e) {
			throw new TD5Exception(Utility
					.bindMessage(
							Messages.msg_2476, 
							new Object[] { cbdFilePathName,
									e.getMessage() }), e);
		} catch (NullPointerException e) {
			// A missing Composite element or composite name surfaces here as msg_2432.
			throw new TD5Exception(Utility
					.bindMessage(
							Messages.msg_2432, 
							new Object[] {
									cbdFilePathName, 
									ExceptionUtilities.getExceptionParams(e, "Null reference for Cbd/Composite.")}), e);
		}
	}

	/**
	 * This method resolves the CompositeFileTypes Section of the CBD File.
	 * 
	 * @param projectPath
	 *            - LBL project path
	 * @param cbdFileAbsolutePathName
	 *            - CBD file path name
	 * @param rootDirectoryForSearch
	 *            - CompositeFileTypeDefinitionGlobSearchInfo will search in this
	 *            path
	 * @param compositeFileTypes
	 *            - compositeFileTypes pattern is validated & resolved
	 * @param projectFilesList
	 *            - list of files present under LBL project
	 * @param composite
	 *            - this contains the CBD composite details
	 * @param genFilesFPPBaseNameFTDListMap 
	 *            - FileTypeDefinitions of generated files grouped by base name
	 * @param cbdResolveErrorList 
	 *            - list collecting the errors found while resolving
	 * @param environmentVarMap
	 *            - Map object containing all environment variables
	 * @return <code>Map<String, CompositeFileTypeDefinitionInfo></code> object
	 *         containing {@link CompositeFileTypeDefinitionInfo} grouped by
	 *         {@link FileTypeDefinition} Name.
	 * @throws TD5Exception
	 */
	public static Map<String, CompositeFileTypeDefinitionInfo> resolveCompositeFileTypesDefinitionList(
			final String projectPath, final String cbdFileAbsolutePathName, final String rootDirectoryForSearch, final CompositeFileTypes compositeFileTypes, final List<String> projectFilesList,
			Composite composite,
			Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap, List<ErrorInfo> cbdResolveErrorList, final Map<String, String> environmentVarMap)
			throws TD5Exception {

		Map<String, CompositeFileTypeDefinitionInfo> compositeFileTypeDefinitionInfoMap = new LinkedHashMap<>();
		// A missing CompositeFileTypes section gives an empty map. Otherwise composite must be
		// non-null, since its type is read below.
		if (compositeFileTypes != null) {
			int count = 0;
			ResolveCompositeFilePath resolveCompositeFilePath = new ResolveCompositeFilePath(
					projectPath, cbdFileAbsolutePathName, rootDirectoryForSearch, composite.getCompositeType(), genFilesFPPBaseNameFTDListMap, environmentVarMap);
			for (FileTypeDefinition compositeFileTypesDefinition : compositeFileTypes
					.getFileTypeDefinition()) {
				try {
					if (compositeFileTypesDefinition != null
							&& !compositeFileTypesDefinition.isIsDisabled()) {
						String compositeFileTypeName = getCompositeFileTypeName(compositeFileTypesDefinition);
						
						// A definition without a usable FileTypeName still needs a distinct map
						// key. The counter rises only for unnamed definitions, so in one call the
						// first gets "___TD5__FTD___1", the second "___TD5__FTD___2", and so on.
						if(compositeFileTypeName.length() == 0) {
							StringBuilder stringBuilder = new StringBuilder();
							stringBuilder.append("_");
							stringBuilder.append("_");
							stringBuilder.append("_");
							stringBuilder.append("TD5");
							stringBuilder.append("_");
							stringBuilder.append("_");
							stringBuilder.append("FTD");
							stringBuilder.append("_");
							stringBuilder.append("_");
							stringBuilder.append("_");
							stringBuilder.append(++count);
							compositeFileTypeName = stringBuilder.toString();
						}

						// Names are compared after trim and upper-casing, so "abc " and "ABC"
						// collide. The first definition is kept, and the later one is reported and
						// skipped.
						if (compositeFileTypeDefinitionInfoMap
								.containsKey(compositeFileTypeName)) {
							throw new TD5Exception(
									Messages.msg_2433,
									new Object[] { compositeFileTypeName,
											cbdFileAbsolutePathName });
						}
						CompositeFileTypeDefinitionGlobSearchInfo compositeFileTypeDefinitionGlobSearchInfo = resolveCompositeFilePath
								.resolveCompositeFileTypeDefinitionFilePath(
										compositeFileTypeName,
										compositeFileTypesDefinition);

						CompositeFileTypeDefinitionInfo compositeFileTypeDefinitionInfo = new CompositeFileTypeDefinitionInfo();
						if (compositeFileTypeDefinitionGlobSearchInfo
								.isGlobSearchNeeded()) {
							
							for(String globSearchString : compositeFileTypeDefinitionGlobSearchInfo.getGlobSearchStringList())
							{
								// getPathMatcher expects the "syntax:pattern" form. A string
								// without a known syntax throws IllegalArgumentException, which
								// leaves this method.
								PathMatcher matcher = FileSystems.getDefault()
										.getPathMatcher(
												globSearchString);

								// The matcher tests each project path string as a whole. A file
								// that matches several glob strings is passed to setProjectFile
								// once per matching pattern.
								for (String projectFilePathName : projectFilesList) {
									if (matcher.matches(Paths
											.get(projectFilePathName))) {

										compositeFileTypeDefinitionInfo
										.setProjectFile(projectFilePathName);
									}
								}
							}

						}

						ProcessDefinitions processDefinitions = compositeFileTypesDefinition
								.getProcessDefinitions();
						if (processDefinitions != null) {
							List<ProcessDefinition> processDefinitionList = getEnvResolvedProcessDefinitionList(processDefinitions.getProcessDefinition(), environmentVarMap, cbdFileAbsolutePathName);
							// The process set is only set when at least one definition is present.
							// An empty section leaves the info object's default in place.
							if (processDefinitionList != null
									&& processDefinitionList.size() > 0) {
								compositeFileTypeDefinitionInfo
										.setProcessDefinitionsSet(new HashSet<ProcessDefinition>(
												processDefinitionList));
							}
						}
						compositeFileTypeDefinitionInfoMap.put(
								compositeFileTypeName,
								compositeFileTypeDefinitionInfo);
					}
				} catch (TD5Exception e) {
					// One failing definition is recorded and the loop moves on. Entries already
					// put in the map stay there.
					cbdResolveErrorList.add(new ErrorInfo(e.getMessage(), e.getParams()));
				}
			}

		}
		return compositeFileTypeDefinitionInfoMap;
	}

	private static String getCompositeFileTypeName(
			FileTypeDefinition compositeFileTypesDefinition) {
		String compositeFileTypeName = compositeFileTypesDefinition
				.getFileTypeName();
		// A missing name becomes "", which makes the caller generate a numbered name.
		if (compositeFileTypeName != null) {
			compositeFileTypeName = compositeFileTypeName.trim().toUpperCase();
		} 
		else
		{
			compositeFileTypeName = "";
		}
		return compositeFileTypeName;
	}

	/**
	 * This method resolves the Files Section of the CBD File.
	 * 
	 * @param projectPath
	 *            - LBL project path
	 * @param cbdFileAbsolutePathName
	 *            - CBD file path name
	 * @param compositeName
	 *            - this is the name of the composite section in the CBD file
	 * @param targetCompositeListName
	 *            - this contains the target composite list
	 * @param files
	 *            - {@link Files} object containing {@link FileDefinition} list
	 * @param compositeFileTypeDefinitionInfoMap
	 *            - Map object containing the
	 *            {@link CompositeFileTypeDefinitionInfo} grouped by
	 *            com.velrarix.td5.dto.cbd.FileTypeDefinition Name
	 * @param compositeFileInfoMap
	 *            - Map object containing the CompositeFileInfo list
	 * @param projectFileNameFilePathNameListMap
	 *            - this contains project file name with its respective list of
	 *            file path name
	 * @param genFilesFPBaseNameCFIListMap 
	 *            - CompositeFileInfo of generated files grouped by base name
	 * @param cbdResolveErrorList 
	 *            - list collecting the errors found while resolving
	 * @param cbdBaseFileName
	 *            - base name of the CBD file
	 * @param environmentVarMap 
	 *            - Map object containing all environment variables
	 * @throws TD5Exception
	 */
	public static void resolveFileDefinitionList(final String projectPath,
			final String cbdFileAbsolutePathName, final String compositeName,
			final String targetCompositeListName, final Files files,
			final Map<String, CompositeFileTypeDefinitionInfo> compositeFileTypeDefinitionInfoMap,
			Map<String, CompositeFileInfo> compositeFileInfoMap, final Map<String, List<String>> projectFileNameFilePathNameListMap, 
			Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap,
			final List<ErrorInfo> cbdResolveErrorList, final String cbdBaseFileName, final String compilerToolID, final Map<String, String> environmentVarMap)
			throws TD5Exception {

		if (files == null) {
			return;
		}
		List<FileDefinition> fileDefinitionList = files.getFileDefinition();
		for (FileDefinition fileDefinition : fileDefinitionList) {
			try {
				if (fileDefinition == null) {
					continue;
				}
	
				String fileDefinitionName = fileDefinition
						.getFileName();
				if (fileDefinitionName == null) {
					continue;
				}
				// Names that are empty after trimming and resolution are skipped without an error.
				fileDefinitionName = resolveEnvironmentVariables(fileDefinitionName.trim(), environmentVarMap, cbdFileAbsolutePathName);
				if (fileDefinitionName.length() < 1) {
					continue;
				}
		
				String filePath = fileDefinition
						.getFilePath();
				if (filePath != null) {
					filePath = (resolveEnvironmentVariables(filePath.trim(), environmentVarMap, cbdFileAbsolutePathName));
					// A "?" left in the path after variable resolution is rejected for this
					// definition.
					if (filePath.contains("?")) {
						throw new TD5Exception(
								Messages.msg_2448,
								new Object[] { fileDefinitionName });
					} else if (filePath.startsWith("-")
							|| filePath.startsWith("[")) {
		
						// Paths starting with "-" or "[" are not looked up on disk. The entry
						// keeps the raw path with timestamp "0" and is grouped only by base name
						// in genFilesFPBaseNameCFIListMap. It is never added to
						// compositeFileInfoMap.
						CompositeFileInfo compositeFileInfo = new CompositeFileInfo(
								fileDefinitionName,
								Utility.getFileExtensionWithLastIndex(fileDefinitionName),
								filePath,
								fileDefinition.isIsDisabled(), 
								compositeName,
								targetCompositeListName, 
								resolveFileProcessDefinitions(
										cbdFileAbsolutePathName,
												fileDefinition,
												compositeFileTypeDefinitionInfoMap, environmentVarMap),
								cbdBaseFileName,
								"0",
								compilerToolID);
						
						addCompositeFileInfoForGeneratedFiles(filePath, compositeFileInfo, genFilesFPBaseNameCFIListMap);
		
						continue;
					}
				}
		
				String cbdFileAbsoluteParentPath = new File(
						cbdFileAbsolutePathName).getParent();
		
				String resolvedFilePath = resolveFileDefinitionFilePath(
						fileDefinition,
						projectFileNameFilePathNameListMap,
						Utility.getProjectSourcePath(projectPath),
						cbdFileAbsolutePathName, cbdFileAbsoluteParentPath, environmentVarMap);
		
				// "" comes back only for a disabled definition whose file was not found, and it is
				// skipped.
				if (resolvedFilePath.length() == 0) {
					continue;
				} else {
					StringBuilder sb = new StringBuilder();
					sb.append(resolvedFilePath);
					sb.append(Utility.getPathSeparator());
					sb.append(fileDefinitionName);
					filePath = sb.toString();
				}
		
				// toRealPath needs the file to exist, so a missing file lands in the IOException
				// branch. The real path becomes both the map key and the recorded name and parent,
				// so two definitions that reach one file through different spellings merge into
				// one entry.
				try {
					Path filePathTmp = FileSystems.getDefault()
							.getPath(filePath).toRealPath();
					filePath = filePathTmp.toString();
					String fileName = filePathTmp.getFileName().toString();
					CompositeFileInfo compositeFileInfo = new CompositeFileInfo(
							fileName,
							Utility.getFileExtensionWithLastIndex(fileName),
							filePathTmp.getParent().toString(),
							fileDefinition.isIsDisabled(),
							compositeName, 
							targetCompositeListName,
							resolveFileProcessDefinitions(cbdFileAbsolutePathName,
												fileDefinition,
												compositeFileTypeDefinitionInfoMap, environmentVarMap),
							cbdBaseFileName,
							FileUtil.getFileTimeStamp(filePath),
							compilerToolID);
		
					populateCompositeFileInfoMapForFileDefinition(
							filePath, compositeFileInfo,
							compositeFileInfoMap);
				} catch (IOException e) {
					// A disabled definition whose file cannot be resolved is dropped silently.
					if (!fileDefinition.isIsDisabled()) {
						throw new TD5Exception(Messages.msg_2449,
								new Object[] { filePath,
										cbdFileAbsolutePathName }, e);
					}
					
				}
			} catch (TD5Exception e) {
				// Each failing FileDefinition is recorded, and the remaining ones are still
				// processed.
				cbdResolveErrorList.add(new ErrorInfo(e.getMessage(), e.getParams()));
			}
		}

	}

	private static Set<ProcessDefinition> resolveFileProcessDefinitions(
			final String cbdFileAbsolutePathName, final FileDefinition fileDefinition,
			final Map<String, CompositeFileTypeDefinitionInfo> compositeFileTypeDefinitionInfoMap, final Map<String, String> environmentVarMap) throws TD5Exception {
		
		final Set<ProcessDefinition> processDefinitionsSet = new HashSet<>();

		FileTypes fileTypes = fileDefinition.getFileTypes();

		if (fileTypes == null) {
			return processDefinitionsSet;
		}

		List<FileType> fileTypeList = fileTypes.getFileType();
		for (FileType fileType : fileTypeList) {
			if (fileType == null)
				continue;
			
			// The FileType's own process definitions are collected before its name is checked. A
			// FileType with no name or a blank name still contributes them.
			ProcessDefinitions processDefinitions = fileType.getProcessDefinitions();
	        if (processDefinitions != null) {
	            List<ProcessDefinition> resolvedProcessDefinitionList =  getEnvResolvedProcessDefinitionList(processDefinitions.getProcessDefinition(), environmentVarMap, cbdFileAbsolutePathName);
	            if (resolvedProcessDefinitionList != null) {
	            	processDefinitionsSet.addAll(resolvedProcessDefinitionList);
	            }
	        }

			String fileTypeName = fileType.getFileTypeName();
			
			if (fileTypeName == null) {
				continue;
			}

			fileTypeName = fileTypeName.trim().toUpperCase();

			if (fileTypeName.length() < 1) {
				continue;
			}

			// Names are trimmed and upper-cased the same way as the keys built by
			// getCompositeFileTypeName, so a reference matches its definition regardless of case
			// or surrounding blanks.
			if (compositeFileTypeDefinitionInfoMap
					.containsKey(fileTypeName)) {

				Set<ProcessDefinition> fileTypeDefinitionPprocessDefinitionsSet = compositeFileTypeDefinitionInfoMap
						.get(fileTypeName).getProcessDefinitionsSet();
				
				if (fileTypeDefinitionPprocessDefinitionsSet != null) {

					processDefinitionsSet
							.addAll(fileTypeDefinitionPprocessDefinitionsSet);
				}
			} else {
				// An unknown file type fails only an enabled file. The exception ends the whole
				// FileDefinition in the caller, so that file is not added.
				if (!fileDefinition.isIsDisabled()) {
					throw new TD5Exception(Messages.msg_2450,
							new Object[] { fileTypeName,
									cbdFileAbsolutePathName });
				}

			}

		}
		
		return processDefinitionsSet;
	}

	/**
	 * File path is used as a key to populate CompositeFileInfo for Files
	 * Section.
	 * 
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 * @param compositeFileInfo
	 *            - it contains the information of the respective file object
	 * @param compositeFileInfoMap
	 *            - Map object for containing CompositeFileInfo
	 */
	public static void populateCompositeFileInfoMap(String filePath,
			CompositeFileInfo compositeFileInfo,
			Map<String, CompositeFileInfo> compositeFileInfoMap) {

		if (compositeFileInfo == null || compositeFileInfoMap == null)
			return;

		// On an existing key, only the process sets are joined, without any conflict checks. The
		// entry already in the map keeps all its other fields.
		if (compositeFileInfoMap.containsKey(filePath)) {
			CompositeFileInfo compositeFileInfoFromMap = compositeFileInfoMap
					.get(filePath);
			if (compositeFileInfoFromMap != null) {
				compositeFileInfoFromMap.getProcessDefinitionsSet().addAll(
						compositeFileInfo.getProcessDefinitionsSet());
			}
		} else {
			compositeFileInfoMap.put(filePath, compositeFileInfo);
		}
	}

	/**
	 * CompositeFileInfo will be created for all matching project files for each
	 * FileTypeDefinition present in the CBD File.
	 * 
	 * @param compositeName
	 *            - this is the name of the composite section in the CBD file
	 * @param targetCompositeListName
	 *            - this contains the target composite list
	 * @param compositeFileTypeDefinitionInfoMap
	 *            - Map object containing the
	 *            {@link CompositeFileTypeDefinitionInfo} grouped by
	 *            com.velrarix.td5.dto.cbd.FileTypeDefinition Name
	 * @param compositeFileInfoMap
	 *            - Map object containing the CompositeFileInfo list
	 * @param cbdResolveErrorList 
	 *            - list collecting the errors found while merging
	 * @param cbdBaseFileName 
	 *            - base name of the CBD file
	 */
	public static void mergeCompositeFileTypeDefinitionFileList(
			final String compositeName, final String targetCompositeListName,
			final Map<String, CompositeFileTypeDefinitionInfo> compositeFileTypeDefinitionInfoMap,
			final Map<String, CompositeFileInfo> compositeFileInfoMap, final  List<ErrorInfo> cbdResolveErrorList,
					final String cbdBaseFileName, final String compilerToolID) {

		for(Entry< String, CompositeFileTypeDefinitionInfo > compositeFileTypeDefinitionInfoMapEntry : compositeFileTypeDefinitionInfoMap.entrySet())
		{
			try {
				CompositeFileTypeDefinitionInfo compositeFileTypeDefinitionInfo = compositeFileTypeDefinitionInfoMapEntry.getValue();
				if (compositeFileTypeDefinitionInfo == null) {
					continue;
				}
		
				List<String> projectFiles = compositeFileTypeDefinitionInfo
						.getProjectFilesList();
				if (projectFiles == null) {
					continue;
				}
		
				for (String activeProjectFile : projectFiles) {
					File filePathName = new File(activeProjectFile);
		
					Set<ProcessDefinition> processDefinitionsSet = null;
					Set<ProcessDefinition> compositeFileTypeDefinitionProcessDefinitionsSet = compositeFileTypeDefinitionInfo
							.getProcessDefinitionsSet();
					if (compositeFileTypeDefinitionProcessDefinitionsSet != null) {
						// Each file gets its own copy of the FTD's process set. Later merges add
						// into an existing entry's set, and without the copy they would change the
						// FTD and every other file sharing it.
						processDefinitionsSet = new HashSet<>(
								compositeFileTypeDefinitionProcessDefinitionsSet);
					}
		
					// Entries from FileTypeDefinitions are always enabled. The disabled flag only
					// comes from FileDefinitions.
					CompositeFileInfo compositeFileInfo = new CompositeFileInfo(
							filePathName.getName(),
							Utility.getFileExtensionWithLastIndex(activeProjectFile),
							filePathName.getParent(),
							false,
							compositeName,
							targetCompositeListName,
							processDefinitionsSet, 
							cbdBaseFileName,
							FileUtil.getFileTimeStamp(activeProjectFile),
							compilerToolID);
					
					populateCompositeFileInfoMapForFileTypeDefinition(activeProjectFile,	compositeFileInfo, compositeFileInfoMap);
				}
			} catch (TD5Exception e) {  
				// A failure stops the remaining files of this FileTypeDefinition, and the loop
				// goes on with the next one.
				cbdResolveErrorList.add(new ErrorInfo(e.getMessage(), e.getParams()));
			}

		}
	}

	/**
	 * If the FilePath or FileName is having some variables then this method
	 * replaces all those variables with the equivalent generic environment
	 * variables.
	 * 
	 * @param fileDefinition
	 *            - {@link FileDefinition} object to get the FileName and
	 *            FilePath
	 * @param projectFileNameFilePathNameListMap
	 *            - this contains project file name with its respective list of
	 *            file path name
	 * @param projectSourcePath
	 *            - absolute path of project folder
	 * @return resolved file path (after replacing the variables if any) for the
	 *         given file object
	 * @throws TD5Exception
	 */
	private static String resolveFileDefinitionFilePath(
			FileDefinition fileDefinition,
			final Map<String, List<String>> projectFileNameFilePathNameListMap,
			String projectSourcePath, String cbdFileAbsolutePathName,
			String cbdFileAbsoluteParentPath, final Map<String, String> environmentVarMap) throws TD5Exception {

		String fileName = resolveEnvironmentVariables(fileDefinition.getFileName().trim(), environmentVarMap, cbdFileAbsolutePathName);
		// This avoid the NullPointer check while trimming if the filePath is
		// null
		String filePath = resolveEnvironmentVariables(fileDefinition.getFilePath(), environmentVarMap, cbdFileAbsolutePathName);
		try {
			filePath = filePath.trim();
		}catch(NullPointerException e){
			filePath = "";
		}
		if (filePath.length() == 0) {
			filePath = findFileFromProjectFilesList(fileName,
					projectFileNameFilePathNameListMap, cbdFileAbsolutePathName,
					fileDefinition);
		} else {
			try {
				// Any path beginning with "." is taken relative to the CBD file's directory, every
				// other path relative to the project source path. normalize folds ".." away. For
				// example, with the CBD in "/p/src/a", FilePath "../inc" becomes "/p/src/inc".
				if (filePath.startsWith("."))
					filePath = Paths.get(cbdFileAbsoluteParentPath, filePath)
							.normalize().toString();
				else
					filePath = Paths.get(projectSourcePath, filePath)
							.normalize().toString();
			} catch (InvalidPathException e) {
				throw new TD5Exception(Messages.msg_2451, new Object[] {
						fileName, cbdFileAbsolutePathName, e.getMessage() }, e);
			}
		}
		return filePath;
	}

	private static String findFileFromProjectFilesList(String fileName,
			final Map<String, List<String>> projectFileNameFilePathNameListMap,
			String cbdFileAbsolutePathName, FileDefinition fileDefinition)
			throws TD5Exception {
		List<String> projectSourceFileList = null;
		String fileNameLC = fileName.toLowerCase();
		// Keys of projectFileNameFilePathNameListMap are matched against the lower-cased name, so
		// lookup by file name ignores case.
		if (projectFileNameFilePathNameListMap.containsKey(fileNameLC))
			projectSourceFileList = projectFileNameFilePathNameListMap
					.get(fileNameLC);
		try {
			// A file name that is not a key leaves the list null, and size() then throws the
			// NullPointerException handled below. Exactly one match returns its parent directory.
			// Several matches raise msg_2452 with the candidates, and that exception is not caught
			// by the NullPointerException handler.
			if (projectSourceFileList.size() == 1)
				return new File(projectSourceFileList.get(0)).getParent();
			else {
				throw new TD5Exception(Messages.msg_2452, new Object[] {
						fileName, cbdFileAbsolutePathName,
						projectSourceFileList });
			}
		} catch (NullPointerException e) {
			// A missing file is an error only for enabled definitions. A disabled one returns "",
			// which makes the caller skip it.
			if (fileDefinition.isIsDisabled())
				return "";
			else
				throw new TD5Exception(Messages.msg_2447, new Object[] {
						fileName, cbdFileAbsolutePathName }, e);
		}
	}

	/**
	 * This method resolves the file pattern for each CompositeFileTypeDefinition
	 * from PlatformCBD File and populates the processes list associated with
	 * each file present under the FileTypeDefinition in PlatformCBD File.
	 * 
	 * @param projectPath
	 *            - LBL project path
	 * @param rootDirectoryForSearch
	 *            - CompositeFileTypeDefinitionGlobSearchInfo will search in this
	 *            path
	 * @param platformCBDFilePathName
	 *            - platform CBD file path name
	 * @param projectFilesList
	 *            - list of files present under LBL project
	 * @param environmentVarMap
	 *            - Map object containing all environment variables
	 * @return <code> PlatformCBDContentResolverInfo </code> Object
	 * @throws TD5Exception
	 */
	public PlatformCBDContentResolverInfo readAndAnalyzePlatformCBDContent(final String projectPath,
			final String rootDirectoryForSearch, final String platformCBDFilePathName,
			final List<String> projectFilesList, final Map<String, String> environmentVarMap)
			throws TD5Exception {
		final List<ErrorInfo> cbdResolveErrorList = new ArrayList<>();
		final Map<String, Set<ProcessDefinition>> platformCBDFilePathNameProcessDefinitionSetMap = new LinkedHashMap<>();	
		
		// A missing platform CBD is not an error: the result then has no errors and an empty map,
		// as it also does for a disabled platform CBD.
		if (new File(platformCBDFilePathName).exists()) {
			try {
				CBDCompositeInfo platformCBDCompositeInfo = this.readCBDFile(platformCBDFilePathName);
				if (!platformCBDCompositeInfo.isDisabled()) {
					
					Composite composite = platformCBDCompositeInfo.getCbd().getComposite();
					// The platform CBD passes null as genFilesFPPBaseNameFTDListMap.
					Map<String, CompositeFileTypeDefinitionInfo> platformCBDCompositeFileTypeDefinitionInfoMap = CompositeUtilities
							.resolveCompositeFileTypesDefinitionList(
									projectPath, platformCBDFilePathName,
									rootDirectoryForSearch,
									composite.getCompositeFileTypes(),
									projectFilesList, 
									composite, null, cbdResolveErrorList, environmentVarMap);
					analyzePlatformCBDCompositeFileTypeDefinitionInfo(
							platformCBDCompositeFileTypeDefinitionInfoMap,
							platformCBDFilePathNameProcessDefinitionSetMap);
				}
			} catch (NullPointerException e) {
				throw new TD5Exception(Messages.msg_2432, new Object[] {
						platformCBDFilePathName, e.getMessage() }, e);
			}
		}
		PlatformCBDContentResolverInfo platformCBDContentResolverInfo = new PlatformCBDContentResolverInfo(
						cbdResolveErrorList,
						platformCBDFilePathNameProcessDefinitionSetMap);

		return platformCBDContentResolverInfo;
	}

	/**
	 * This method contains the logic to associate each file present under the
	 * FileTypeDefinition in PlatformCBD File with the processes list.
	 * 
	 * @param platformCBDCompositeFileTypeDefinitionInfoMap
	 *            - resolved FileTypeDefinitions of the PlatformCBD File
	 * @param platformCBDFilePathNameProcessDefinitionSetMap
	 *            - map receiving each file with its processes
	 */
	public static void analyzePlatformCBDCompositeFileTypeDefinitionInfo(
			final Map<String, CompositeFileTypeDefinitionInfo> platformCBDCompositeFileTypeDefinitionInfoMap,
			final Map<String, Set<ProcessDefinition>> platformCBDFilePathNameProcessDefinitionSetMap) {
		for (CompositeFileTypeDefinitionInfo platformCBDCompositeFileTypeDefinitionInfo : platformCBDCompositeFileTypeDefinitionInfoMap.values()) {
			if (platformCBDCompositeFileTypeDefinitionInfo == null)
				continue;

			List<String> projectFilesList = platformCBDCompositeFileTypeDefinitionInfo
					.getProjectFilesList();
			if (projectFilesList == null)
				continue;
			
			for (String projectFile : projectFilesList) {
				if (projectFile == null)
					continue;

				Set<ProcessDefinition> processDefinitionsSet = platformCBDCompositeFileTypeDefinitionInfo
						.getProcessDefinitionsSet();
				// A FileTypeDefinition without a process set contributes no entry for its files.
				if (processDefinitionsSet == null)
					continue;

				if (platformCBDFilePathNameProcessDefinitionSetMap
						.containsKey(projectFile)) {
					platformCBDFilePathNameProcessDefinitionSetMap
							.get(projectFile).addAll(processDefinitionsSet);
				} else {
					// The first FTD that lists a file stores a copy of its set, and later FTDs add
					// into that copy. The FTD's own set is never changed.
					platformCBDFilePathNameProcessDefinitionSetMap.put(
							projectFile, new HashSet<>(
									processDefinitionsSet));
				}
			}
		}
	}

	/**
	 * This method adds the processes present in the PlatformCBD's
	 * FileTypeDefinition to the Process List which is associated with the
	 * corresponding File present under the selected CBD's FileTypeDefinition.
	 * 
	 * @param compositeFileInfoMap
	 *            - it contains the information of the respective file object
	 * @param platformCBDFilePathNameProcessDefinitionSetMap
	 *            - this map contains each file present under the
	 *            FileTypeDefinition from PlatformCBD.xml and their respective
	 *            processes which are associated with them
	 */
	public static void inheritProcessesFromPlatformCBDFileTypeDefinition(
			final Map<String, CompositeFileInfo> compositeFileInfoMap,
			final Map<String, Set<ProcessDefinition>> platformCBDFilePathNameProcessDefinitionSetMap) {
		if (compositeFileInfoMap == null)
			return;

		for (Entry<String, CompositeFileInfo> compositeFileInfoMapEntry : compositeFileInfoMap
				.entrySet()) {
			CompositeFileInfo compositeFileInfo = compositeFileInfoMapEntry
					.getValue();
			if (compositeFileInfo == null)
				continue;

			String projectFile = compositeFileInfoMapEntry.getKey();
			// Matching is by exact string equality between this map's key and the project file
			// string from the platform CBD.
			if (platformCBDFilePathNameProcessDefinitionSetMap
					.containsKey(projectFile)) {
				Set<ProcessDefinition> processDefinitionsSet = platformCBDFilePathNameProcessDefinitionSetMap
						.get(projectFile);
				if (processDefinitionsSet == null)
					continue;
				compositeFileInfo.getProcessDefinitionsSet().addAll(processDefinitionsSet);
			}
		}
	}

	/**
	 * Merging process is carried by CBD level priority. If two CompositeFileInfo
	 * objects are having the same FilePath then the file will be added once but
	 * process list will be added up.
	 * 
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 * @param compositeFileInfo
	 *            - it contains the information of the respective file object
	 * @param compositeFileInfoMap
	 *            - Map object for containing CompositeFileInfo
	 * @throws TD5Exception
	 */
	public static void populateCompositeFileInfoMapForFileDefinition(
			String filePath, CompositeFileInfo compositeFileInfo,
			Map<String, CompositeFileInfo> compositeFileInfoMap)
			throws TD5Exception {
		if (compositeFileInfoMap == null) {
			return;
		} else if (compositeFileInfoMap.containsKey(filePath)) {
			CompositeFileInfo existingCompositeFileInfo = compositeFileInfoMap
					.get(filePath);
			if (existingCompositeFileInfo == null || compositeFileInfo == null)
				return;

			// The same real path may not be enabled in one FileDefinition and disabled in another.
			// The message names the CBD files involved.
			if (existingCompositeFileInfo.isDisabled() != compositeFileInfo
					.isDisabled()) {
				
				String errorMessageParameter = getErrorMessageSubString(existingCompositeFileInfo, compositeFileInfo);
				throw new TD5Exception(Messages.msg_2454, new Object[] {
						filePath, errorMessageParameter });
			}

			mergeProcessDefinitionsWithSamePriority(
					existingCompositeFileInfo, compositeFileInfo, filePath);

		} else {
			compositeFileInfoMap.put(filePath, compositeFileInfo);

		}
	}

	/**
	 * If two CompositeFileInfo objects are having the same FilePath then the
	 * file will be added once but process list will be added up.
	 * 
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 * @param compositeFileInfo
	 *            - it contains the information of the respective file object
	 * @param compositeFileInfoMap
	 *            - Map object for containing CompositeFileInfo
	 * @throws TD5Exception
	 */
	public static void populateCompositeFileInfoMapForFileTypeDefinition(
			String filePath, CompositeFileInfo compositeFileInfo,
			Map<String, CompositeFileInfo> compositeFileInfoMap)
			throws TD5Exception {
		if (compositeFileInfoMap == null) {
			return;
		} else if (compositeFileInfoMap.containsKey(filePath)) {
			mergeProcessDefinitionsForFTDWithSamePriority(
					compositeFileInfoMap.get(filePath), compositeFileInfo, filePath);
		} else {
			compositeFileInfoMap.put(filePath, compositeFileInfo);
		}
	}

	/**
	 * Merging process is carried when two CompositeFileInfo objects are
	 * belonging to the same priority (Ex: From FileDefinition at project/target
	 * composite/variant level).
	 * 
	 * @param existingCompositeFileInfo
	 *            - CompositeFileInfo object present in the Map
	 * @param compositeFileInfo
	 *            - new CompositeFileInfo object which has to be added/merged
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 * @throws TD5Exception
	 */
	private static void mergeProcessDefinitionsWithSamePriority(
			CompositeFileInfo existingCompositeFileInfo,
			CompositeFileInfo compositeFileInfo, String filePath) {
		
		validateAndMergeProcessDefinitionsWithSamePriority(
				existingCompositeFileInfo, compositeFileInfo, filePath,
				Messages.msg_2455, Messages.msg_2456);

	}

	/**
	 * If two CompositeFileInfo objects are having the same FilePath then the
	 * file will be added once but process list will be added up.
	 * 
	 * @param existingCompositeFileInfo
	 *            - CompositeFileInfo object present in the Map
	 * @param compositeFileInfo
	 *            - new CompositeFileInfo object which has to be added/merged
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 * @param errorMsgForIsDisabled
	 *            - this is the error message to be used if two information are
	 *            conflicting for ProcessDefinition object's isDisabled field
	 * @param errorMsgForProcessOption
	 *            - this is the error message to be used if two information are
	 *            conflicting for ProcessDefinition object's process option
	 */
	private static void validateAndMergeProcessDefinitionsWithSamePriority(
			CompositeFileInfo existingCompositeFileInfo,
			CompositeFileInfo compositeFileInfo, String filePath,
			String errorMsgForIsDisabled, String errorMsgForProcessOption) {
		if (existingCompositeFileInfo == null || compositeFileInfo == null) {
			return;
		}

		Set<ProcessDefinition> existingProcessDefinitionsSet = existingCompositeFileInfo
				.getProcessDefinitionsSet();

		Set<ProcessDefinition> newProcessDefinitionsSet = compositeFileInfo
				.getProcessDefinitionsSet();

		for (ProcessDefinition newProcessDefinition : newProcessDefinitionsSet) {
			if (newProcessDefinition == null) {
				continue;
			}

			// A false return from add means an equal ProcessDefinition is already present. Only
			// then is the existing set scanned for the first process with the same name, ignoring
			// case, and the two are checked for conflicts. If the disabled flags differ, or the
			// existing option is non-null and differs ignoring case, a TD5Exception is thrown.
			// Processes added before the conflict stay in the existing set.
			if (!existingProcessDefinitionsSet.add(newProcessDefinition)) {

				for (ProcessDefinition existingProcessDefinition : existingProcessDefinitionsSet) {
					if (existingProcessDefinition == null)
						continue;
					
					String existingProcessName = existingProcessDefinition
							.getProcessName();
					if (existingProcessName == null)
						continue;
					
					String procesName = newProcessDefinition.getProcessName();
					if (existingProcessName.equalsIgnoreCase(procesName)) {

						if (existingProcessDefinition.isIsDisabled() != newProcessDefinition
								.isIsDisabled()) {

							String errorMessageParameter = getErrorMessageSubString(existingCompositeFileInfo, compositeFileInfo);
							throw new TD5Exception(
									errorMsgForIsDisabled,new Object[] { filePath, procesName, 
											errorMessageParameter });

						}
						else
						{
							String existingProcessOption = existingProcessDefinition
									.getProcessOption();
							if (existingProcessOption != null
									&& !existingProcessOption
											.equalsIgnoreCase(newProcessDefinition
													.getProcessOption())) {
								
								String errorMessageParameter = getErrorMessageSubString(existingCompositeFileInfo, compositeFileInfo);
								throw new TD5Exception(
										errorMsgForProcessOption,
										new Object[] { filePath, procesName,
												errorMessageParameter });
							}							
						}
						break;						
					}
				}
			}
		}
	}

	/**
	 * CBD priority level is the major key in merging the CompositeFileInfo
	 * (Ex: CBD level file configuration information has higher priority over
	 * FTD level configuration).
	 * 
	 * @param compositeFileInfoMapWithHigherPriorityLevel
	 *            - the map object containing CompositeFileInfo with the
	 *            higher priority
	 * @param compositeFileInfoMapWithLowerPriorityLevel
	 *            - the map object containing the CompositeFileInfo with the
	 *            lower priority which has to be added into
	 *            compositeFileInfoMapWithHigherPriorityLevel if any new entry
	 *            exists.
	 */
	public static void mergeCompositeFileInfoMapsWithDifferentPriorityLevels(
			Map<String, CompositeFileInfo> compositeFileInfoMapWithHigherPriorityLevel,
			Map<String, CompositeFileInfo> compositeFileInfoMapWithLowerPriorityLevel) {
		if (compositeFileInfoMapWithLowerPriorityLevel == null)
			return;
		
		for (Entry<String, CompositeFileInfo> compositeFileInfoMapFromFTDEntry : compositeFileInfoMapWithLowerPriorityLevel
				.entrySet()) {

			String filePath = compositeFileInfoMapFromFTDEntry.getKey();
			CompositeFileInfo compositeFileInfo = compositeFileInfoMapFromFTDEntry
					.getValue();
			// Entries of the higher-priority map are kept, and lower-priority entries for the same
			// path only add their processes. New paths are inserted as they are.
			CompositeUtilities.populateCompositeFileInfoMap(filePath,
					compositeFileInfo, compositeFileInfoMapWithHigherPriorityLevel);
		}
	}

	/**
	 * CompositeFileInfo having the same FilePath then the file will be added
	 * once but process list will be added up.
	 * 
	 * @param existingCompositeFileInfo
	 *            - CompositeFileInfo object present in the Map
	 * @param compositeFileInfo
	 *            - new CompositeFileInfo object which has to be added/merged
	 * @param filePath
	 *            - this is the major/unique key to check if two
	 *            CompositeFileInfo objects are same or not
	 */
	private static void mergeProcessDefinitionsForFTDWithSamePriority(
			CompositeFileInfo existingCompositeFileInfo,
			CompositeFileInfo compositeFileInfo, String filePath) {
		
		validateAndMergeProcessDefinitionsWithSamePriority(
				existingCompositeFileInfo, compositeFileInfo, filePath,
				Messages.msg_2457, Messages.msg_2458);		

	}

	/**
	 * Builds the CBD file names part of a conflict error message.
	 * 
	 * @param existingCompositeFileInfo
	 *            - CompositeFileInfo object present in the Map
	 * @param compositeFileInfo
	 *            - new CompositeFileInfo object which has to be added/merged
	 * @return the CBD file name(s) involved in the conflict
	 */
	private static String getErrorMessageSubString(CompositeFileInfo existingCompositeFileInfo, CompositeFileInfo compositeFileInfo) {
		String existingCBDFileName = existingCompositeFileInfo.getCBDBaseFileName();
		StringBuilder sb = new StringBuilder(existingCBDFileName);
		sb.append(".cbd");
		String newCBDFileName = compositeFileInfo.getCBDBaseFileName();
		// For CBD base names "a" and "b" the result is "a.cbd, b.cbd". When the names are equal
		// ignoring case, it is only "a.cbd".
		if(!existingCBDFileName.equalsIgnoreCase(newCBDFileName)){
			sb.append(",");
			sb.append(" ");
			sb.append(newCBDFileName);
			sb.append(".cbd");
		}
		return sb.toString();
	}

	/**
	 * This method gets the base file name from FilePattern/FilePath (Example:
	 * path "[TD5_BLD_PATH]/Resources" - base file name "TD5_BLD_PATH").
	 * 
	 * @param filePatternPath
	 *            - file pattern or file path
	 * @return the upper case base name, or null if the path is null
	 */
	public static String getBaseNameFromFilePatternPath(String filePatternPath) {
		try {
			// The first path element is trimmed, upper-cased and stripped of every "[", "," and
			// "]". For example, "[td5_bld_path]/Resources" yields "TD5_BLD_PATH".
			return filePatternPath == null 
					? null  
					: Paths.get(filePatternPath).getName(0).toString().trim().toUpperCase().replaceAll("[\\[,\\]]", "");
		}catch(NullPointerException e) {
			return null;
		}
	}
	
	/**
	 * Each base name is used as a key. Any generated file is belonging to this combination.
	 * 
	 * @param filePath
	 * @param compositeFileInfo
	 * @param genFilesFPBaseNameCFIListMap
	 */
	private static void addCompositeFileInfoForGeneratedFiles(
			String filePath,
			CompositeFileInfo compositeFileInfo,
			Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap) {

		String baseName = getBaseNameFromFilePatternPath(filePath);
		// A null or empty base name drops the entry without an error.
		if(baseName != null && baseName.length() > 0) {
			if (genFilesFPBaseNameCFIListMap.containsKey(baseName)) {
				genFilesFPBaseNameCFIListMap.get(baseName).add(compositeFileInfo);
			} else {
				List<CompositeFileInfo> compositeFileInfoList = new ArrayList<>();
				compositeFileInfoList.add(compositeFileInfo);
				genFilesFPBaseNameCFIListMap.put(baseName, compositeFileInfoList);
			}
		}
	}
	
	public static void populateGenFilesInfo(ResolvedCBDInfo resolvedCBDInfo, GenFilesInfo genFilesInfo) {
		
		Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap = resolvedCBDInfo.getGenFilesFPPBaseNameFTDListMap();
		// Each base name maps to its FileTypeDefinitions and CompositeFileInfos, each wrapped
		// together with the resolved CBD they came from.
		for(Entry <String, List<FileTypeDefinition> > genFilesFPPBaseNameFTDListMapEntry : genFilesFPPBaseNameFTDListMap.entrySet()) {
			CBDGenFilesFTDInfo cbdGenFilesFTDInfo = new CBDGenFilesFTDInfo(genFilesFPPBaseNameFTDListMapEntry.getValue(), resolvedCBDInfo);
			genFilesInfo.addCBDGenFilesFTDInfo(genFilesFPPBaseNameFTDListMapEntry.getKey(), cbdGenFilesFTDInfo);
		}
		
		Map<String, List<CompositeFileInfo>> genFilesFPBaseNameCFIListMap = resolvedCBDInfo.getGenFilesFPBaseNameCFIListMap();
		for(Entry <String, List<CompositeFileInfo> > genFilesFPBaseNameCFIListMapEntry : genFilesFPBaseNameCFIListMap.entrySet()) {
			CBDGenFilesFDInfo cbdGenFilesFDInfo = new CBDGenFilesFDInfo(genFilesFPBaseNameCFIListMapEntry.getValue(), resolvedCBDInfo);
			genFilesInfo.addCBDGenFilesFDInfo(genFilesFPBaseNameCFIListMapEntry.getKey(), cbdGenFilesFDInfo);
		}
	}

	public static List<CBDAttributeInfoBean> resolveCBDAttributes(final String cbdFileAbsolutePathName, final Attributes attributes,
			final List<ErrorInfo> cbdResolveErrorList, final String cbdBaseFileName, final Map<String, String> environmentVarMap,
			final String compositeOrVariantName) throws TD5Exception {
		List<CBDAttributeInfoBean> cbdAttributeInfoBeanList = new ArrayList<>();
		if(attributes == null) {
			return cbdAttributeInfoBeanList;
		}
		List<Attribute> attributeList = attributes.getAttribute();
		boolean isComponentnameexists = false;
		for(Attribute attribute : attributeList)
		{
			if(attribute == null) {
				continue;
			}
			String attributeName = attribute.getName();
			if(attributeName == null) {
				continue;
			}

			try {
			
				attributeName = (resolveEnvironmentVariables(attributeName.trim(), environmentVarMap, cbdFileAbsolutePathName));
			
				// An attribute whose name is blank after resolution is skipped silently. A null or
				// blank value for a named attribute is reported with msg_2467.
				if(attributeName.length() > 0) {

					String attributeValue = attribute.getValue();
					if (attributeValue == null)
					{
						throw new TD5Exception(Messages.msg_2467,new Object[] {
								attributeName, cbdFileAbsolutePathName });
					}
					attributeValue = (resolveEnvironmentVariables(attributeValue.trim(), environmentVarMap, cbdFileAbsolutePathName));
					
					if(attributeValue.length() > 0) {
						// The comparison is exact and case-sensitive. The flag is set before
						// validation, so a second COMPONENT_NAME is rejected even when the first
						// one failed validation.
						if("COMPONENT_NAME".equals(attributeName))
						{
							if(isComponentnameexists)
							{
								throw new TD5Exception(Messages.msg_2475, new Object[] {
										attributeName, 
										compositeOrVariantName,
										cbdFileAbsolutePathName });
								
							}
							else {
								isComponentnameexists = true;
							}
							attributeValue = validateComponentNameAttribute(attributeValue, cbdBaseFileName);
						}
						cbdAttributeInfoBeanList.add(new CBDAttributeInfoBean(cbdBaseFileName, attributeName, attributeValue, compositeOrVariantName));
						
					}
					else
					{
						throw new TD5Exception(Messages.msg_2467,new Object[] {
								attributeName, cbdFileAbsolutePathName });
					}
				}
			} catch (TD5Exception e) {
		
				// Errors are collected per attribute, so one bad attribute does not hide the
				// others.
				cbdResolveErrorList.add(new ErrorInfo(e.getMessage(), e.getParams()));
			}
		
		}
		
		return cbdAttributeInfoBeanList;
	}

	private static String validateComponentNameAttribute(String attributeValue, String cbdFileName) throws TD5Exception {
		String regEx = "^[a-zA-Z0-9_-]+$";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(attributeValue);	
		// The pattern is anchored at both ends, so find() acts as a full match. Only letters,
		// digits, "_" and "-" are allowed. For example, "ab-1_C" is accepted and returned as
		// "AB-1_C", while "a b" is rejected.
		if( !m.find()) {
			throw new TD5Exception(Messages.msg_2474,
					new Object[] { attributeValue, regEx, "COMPONENT_NAME", cbdFileName });
		}
		return attributeValue.toUpperCase();
	}

	
	public static String resolveEnvironmentVariables(String unresolvedValue, Map<String, String> environmentVarMap, String cbdFileAbsolutePathName) throws TD5Exception {
		// Null and empty values are returned unchanged.
		if(environmentVarMap == null || unresolvedValue == null || unresolvedValue.length() <= 0) {
			return unresolvedValue;
		}
		else
		{
			// No substitution is done at all unless the map holds a TD5_BLD_PATH key. Without it,
			// the value is returned exactly as written, placeholders included.
			if(!(environmentVarMap.containsKey("TD5_BLD_PATH"))) {
				return unresolvedValue;
			}
			else {
				return checkAndReplaceEnvironmentVariables(unresolvedValue, environmentVarMap, cbdFileAbsolutePathName);
			}
		}
	}
	
	private static String checkAndReplaceEnvironmentVariables(final String unresolvedValue, final Map<String, String> environmentVarMap, final String cbdFileAbsolutePathName) {
		String resolvedValue = Utility.replaceWithGenericEnvironment(unresolvedValue, environmentVarMap);
		List<String> unResolvedTempList = Utility.isUnResolvedVariablePresent(resolvedValue);
		// Any variable still unresolved after replacement fails the value. The HashSet lists each
		// name once in the message, in no fixed order.
		if(unResolvedTempList.size()>0) {
			throw new TD5Exception(Messages.msg_2472,
					new Object[] { new HashSet<>(unResolvedTempList).toString(), cbdFileAbsolutePathName });
		}
		return resolvedValue;
	}
	
	public static ProcessDefinitions resolveProcessDefinitionsSectionEnvVariables(ProcessDefinitions unresolvedProcessDefinitions, Map<String, String> environmentVarMap, final String cbdFileAbsolutePathName) {

		if(environmentVarMap == null || unresolvedProcessDefinitions == null) {
			return unresolvedProcessDefinitions;
		}
		
		List<ProcessDefinition> unresolvedProcessDefinitionList = unresolvedProcessDefinitions.getProcessDefinition();
		List<ProcessDefinition> resolvedProcessDefinitionList = getEnvResolvedProcessDefinitionList(unresolvedProcessDefinitionList, environmentVarMap, cbdFileAbsolutePathName);
		if(resolvedProcessDefinitionList != null) {
			// A new ProcessDefinitions is returned, and the passed section is left unchanged.
			ProcessDefinitions processDefinitions = new ProcessDefinitions();
			processDefinitions.getProcessDefinition().addAll(resolvedProcessDefinitionList);
			return processDefinitions;
		}else {
			return unresolvedProcessDefinitions;
		}
		
	}
	
	public static List<ProcessDefinition>  getEnvResolvedProcessDefinitionList(final List<ProcessDefinition> unresolvedProcessDefinitionList, Map<String, String> environmentVarMap, final String cbdFileAbsolutePathName) {
		
		// Without a map, the same list object is returned, not a copy.
		if(environmentVarMap == null || unresolvedProcessDefinitionList == null) {
			return unresolvedProcessDefinitionList;
		}
		else
		{
			List<ProcessDefinition> resolvedProcessDefinitionList = new ArrayList<>();
			for(ProcessDefinition unresolvedProcessDefinition : unresolvedProcessDefinitionList) {
				if(unresolvedProcessDefinition != null) {
					resolvedProcessDefinitionList.add(resolveProcessDefinitionEnvVariables(unresolvedProcessDefinition, environmentVarMap, cbdFileAbsolutePathName));
				}
				else {
					// Null entries keep their position in the new list.
					resolvedProcessDefinitionList.add(unresolvedProcessDefinition);
				}
			}
			return resolvedProcessDefinitionList;
		}
	}

	private static ProcessDefinition resolveProcessDefinitionEnvVariables(ProcessDefinition unresolvedProcessDefinition, Map<String, String> environmentVarMap, String cbdFileAbsolutePathName) {
		// The copy gets the resolved name and option plus the disabled flag and comment. The
		// source object is not modified.
		ProcessDefinition processDefinition = new ProcessDefinition();
		processDefinition.setProcessName(resolveEnvironmentVariables(unresolvedProcessDefinition.getProcessName(), environmentVarMap, cbdFileAbsolutePathName));
		processDefinition.setProcessOption(resolveEnvironmentVariables(unresolvedProcessDefinition.getProcessOption(), environmentVarMap, cbdFileAbsolutePathName));
		processDefinition.setIsDisabled(unresolvedProcessDefinition.isIsDisabled());
		processDefinition.setComment(unresolvedProcessDefinition.getComment());
		return processDefinition;
		
	}

}
