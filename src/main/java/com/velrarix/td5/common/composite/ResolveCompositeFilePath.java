package com.velrarix.td5.common.composite;

import com.velrarix.td5.dto.cbd.FileTypeDefinition;
import com.velrarix.td5.dto.composite.CompositeFileTypeDefinitionGlobSearchInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Class ResolveCompositeFilePath.
 */
public class ResolveCompositeFilePath {
	
	/** The project path. */
	private final String projectPath;
	
	/** The cbd file absolute path name. */
	private final String cbdFileAbsolutePathName;
	
	/** The cbd file absolute parent path. */
	private final String cbdFileAbsoluteParentPath;
	
	/** The composite type. */
	private final String compositeType;
	
	/** The gen files FPP base name FTD list map. */
	private final Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap;
	
	/** The environment var map. */
	private final Map<String, String> environmentVarMap;
	
	/**
	 * Instantiates a new resolve composite file path.
	 *
	 * @param compositeType the composite type
	 * @param genFilesFPPBaseNameFTDListMap the gen files FPP base name FTD list map
	 */
	public ResolveCompositeFilePath(final String projectPath, final String cbdFileAbsolutePathName, final String cbdFileAbsoluteParentPath, final String compositeType, final Map<String, List<FileTypeDefinition>> genFilesFPPBaseNameFTDListMap, final Map<String, String> environmentVarMap) {
		
		this.projectPath = projectPath;
		this.cbdFileAbsolutePathName = cbdFileAbsolutePathName;
		this.cbdFileAbsoluteParentPath = cbdFileAbsoluteParentPath;
		this.compositeType = compositeType;
		this.genFilesFPPBaseNameFTDListMap = genFilesFPPBaseNameFTDListMap;
		this.environmentVarMap = environmentVarMap;
	}
	
	/**
	 * Resolve composite file type definition file path.
	 *
	 * @param compositeFileTypeName the composite file type name
	 * @param compositeFileTypesDefinition the composite file types definition
	 * @return the composite file type definition glob search info
	 * @throws TD5Exception the TD 5 exception
	 */
	public CompositeFileTypeDefinitionGlobSearchInfo resolveCompositeFileTypeDefinitionFilePath(final String compositeFileTypeName, final FileTypeDefinition compositeFileTypesDefinition) throws TD5Exception {
		
		final CompositeFileTypeDefinitionGlobSearchInfo compositeFileTypeDefinitionGlobSearchInfo = new CompositeFileTypeDefinitionGlobSearchInfo();
		
		try {
			
			String filePattern = CompositeUtilities.resolveEnvironmentVariables(compositeFileTypesDefinition.getFilePattern().trim(), this.environmentVarMap, this.cbdFileAbsolutePathName);
			if(filePattern.length() > 0) {
				
				try {
					
					final String filePatternPath = CompositeUtilities.resolveEnvironmentVariables(Utility.changePathSeparatorReverse(compositeFileTypesDefinition.getFilePatternPath().trim()), this.environmentVarMap, this.cbdFileAbsolutePathName);
					if(filePatternPath.length() > 0) {
						
						final List<String> globSearchStringList = new ArrayList<>();
						// Empty entries between commas are rejected. String.split drops trailing
						// empty strings, so a trailing comma passes unnoticed.
						for(String filePatternPathInstance : filePatternPath.split(",")) {
							
							filePatternPathInstance = filePatternPathInstance.trim();
							if(filePatternPathInstance.length() > 0) {
								
								String effectiveFilePattern = filePattern;
								final int index = filePatternPathInstance.indexOf("?");
								if(index != -1) {
									
									validateFilePatternPathInstance(index, compositeFileTypeName, filePatternPathInstance);
									
									// setting ? to .
									filePatternPathInstance = filePatternPathInstance.replace("?", ".");
									
									// Only '?' paths widen the pattern to match in subdirectories;
									// other paths keep the pattern as written.
									effectiveFilePattern = getEffectiveFilePattern(filePattern, compositeFileTypeName);
								}
								
								// These paths are not globbed. They become separate definitions
								// registered for generated files, so the glob flag is not set for
								// them.
								if(filePatternPathInstance.startsWith("-") || filePatternPathInstance.startsWith("[")) {
									
									// handle file type definition for process generated files
									// only if file pattern path starts with [ or -
									final FileTypeDefinition fileTypeDefinition = handleFileTypeDefinitionForProcessGeneratedFiles(compositeFileTypesDefinition, effectiveFilePattern, filePatternPathInstance);
									addFileTypeDefinitionForGeneratedFiles(filePatternPathInstance, fileTypeDefinition);
								}
								else {
									
									// Set as soon as any single entry needs a glob, even if other
									// entries are generated-file paths.
									compositeFileTypeDefinitionGlobSearchInfo.setGlobSearchNeeded(true);
									final String normalizedPath;
									
									try {
										
										// Paths starting with "." are relative to the CBD file's
										// directory; all others are relative to the project source
										// path.
										if(filePatternPathInstance.startsWith(".")) {
											normalizedPath = Utility.changePathSeparatorReverse(normalizeFilePath(this.cbdFileAbsoluteParentPath, filePatternPathInstance));
										}
										else {
											normalizedPath = Utility.changePathSeparatorReverse(normalizeFilePath(Utility.getProjectSourcePath(this.projectPath), filePatternPathInstance));
										}
									}
									catch(final InvalidPathException e) {
										throw new TD5Exception(Messages.msg_2441, new Object[] {compositeFileTypeName, this.cbdFileAbsolutePathName, e.getMessage()}, e);
									}
									
									// Braces make each part a glob alternative list, e.g. "src/a"
									// and "*.c,foo.h" give "glob:{src/a}/{*.c,foo.h}".
									globSearchStringList.add("glob:{" + normalizedPath + "}/" + "{" + effectiveFilePattern + "}");
								}
							}
							else {
								throw new TD5Exception(Messages.msg_2435, new Object[] {this.cbdFileAbsolutePathName, compositeFileTypeName});
							}
						}
						
						compositeFileTypeDefinitionGlobSearchInfo.setGlobSearchStringList(globSearchStringList);
					}
					else {
						throw new TD5Exception(Messages.msg_2434, new Object[] {compositeFileTypeName, this.cbdFileAbsolutePathName});
					}
				}
				catch(final NullPointerException e) {
					// Inside this block a NullPointerException, such as from a missing file
					// pattern path, becomes a TD5Exception instead of the silent fallback below.
					throw new TD5Exception(Messages.msg_2442, new Object[] {compositeFileTypeName, this.cbdFileAbsolutePathName}, e);
				}
			}
			else {
				compositeFileTypeDefinitionGlobSearchInfo.setGlobSearchNeeded(false);
			}
		}
		catch(final NullPointerException e) {
			// A null file pattern, or any other NullPointerException before the inner try, is not
			// an error here: the result simply reports that no glob search is needed.
			compositeFileTypeDefinitionGlobSearchInfo.setGlobSearchNeeded(false);
		}
		
		return compositeFileTypeDefinitionGlobSearchInfo;
	}
	
	/**
	 * Normalize file path
	 *
	 * @throws InvalidPathException
	 *
	 */
	
	private String normalizeFilePath(String parentPath, String filePath) throws InvalidPathException
	{
		String newPath = Paths.get(parentPath,filePath).normalize().toString();
		return  newPath;
		
	}
	
	/**
	 * Validate file pattern path instance.
	 *
	 * @param index the index
	 * @param compositeFileTypeName the composite file type name
	 * @param filePatternPathInstance the file pattern path instance
	 * @throws TD5Exception the TD 5 exception
	 */
	private void validateFilePatternPathInstance(final int index, final String compositeFileTypeName, final String filePatternPathInstance) throws TD5Exception {
		
		if(index == 0 && compositeType.equalsIgnoreCase("composite")) {
			throw new TD5Exception(Messages.msg_2436, new Object[] {this.cbdFileAbsolutePathName, compositeFileTypeName});
		}
		else if(index + 1 != filePatternPathInstance.length()) {
			throw new TD5Exception(Messages.msg_2437, new Object[] {this.cbdFileAbsolutePathName, compositeFileTypeName});
		}
		else if(index > 0 && !filePatternPathInstance.endsWith("/?")) {
			throw new TD5Exception(Messages.msg_2438, new Object[] {this.cbdFileAbsolutePathName, compositeFileTypeName});
		}
	}
	
	/**
	 * Gets the effective file pattern.
	 *
	 * @param filePattern the file pattern
	 * @param compositeFileTypeName the composite file type name
	 * @return the effective file pattern
	 * @throws TD5Exception the TD 5 exception
	 */
	private String getEffectiveFilePattern(final String filePattern, final String compositeFileTypeName) throws TD5Exception {
		
		try {
			
			final StringBuilder sb = new StringBuilder();
			for(String filePatternInstance : filePattern.split(",")) {
				
				filePatternInstance = filePatternInstance.trim();
				if(filePatternInstance.length() > 0) {
					
					if(filePatternInstance.startsWith("*")) {
						sb.append("*");
						sb.append(filePatternInstance);
						sb.append(",");
					}
					else {
						sb.append(filePatternInstance);
						sb.append(",");
						sb.append("**/");
						sb.append(filePatternInstance);
						sb.append(",");
					}
				}
				else {
					throw new TD5Exception(Messages.msg_2439, new Object[] {this.cbdFileAbsolutePathName, compositeFileTypeName});
				}
			}

			// Drops the trailing comma. Input such as "," splits into nothing, so the substring
			// end becomes -1 and the exception is rewrapped below.
			return sb.toString().substring(0, (sb.length() - 1));
		}
		catch(final Exception e) {
			throw new TD5Exception(Messages.msg_2440, new Object[] {compositeFileTypeName, this.cbdFileAbsolutePathName}, e);
		}
	}
	
	/**
	 * Handle file type definition for process generated files.
	 *
	 * @param compositeFileTypesDefinition the composite file types definition
	 * @param effectiveFilePattern the effective file pattern
	 * @param filePatternPathInstance the file pattern path instance
	 * @return the file type definition
	 */
	private FileTypeDefinition handleFileTypeDefinitionForProcessGeneratedFiles(final FileTypeDefinition compositeFileTypesDefinition, final String effectiveFilePattern, final String filePatternPathInstance) {
		
		final FileTypeDefinition fileTypeDefinition = new FileTypeDefinition();
		fileTypeDefinition.setFilePattern(effectiveFilePattern);
		fileTypeDefinition.setFilePatternPath(filePatternPathInstance);
		fileTypeDefinition.setFileTypeName(compositeFileTypesDefinition.getFileTypeName());
		fileTypeDefinition.setComment(compositeFileTypesDefinition.getComment());
		// The derived definition is always enabled, whatever the composite definition says.
		fileTypeDefinition.setIsDisabled(false);
		fileTypeDefinition.setProcessDefinitions(CompositeUtilities.resolveProcessDefinitionsSectionEnvVariables(compositeFileTypesDefinition.getProcessDefinitions(), this.environmentVarMap, this.cbdFileAbsolutePathName));
		
		return fileTypeDefinition;
	}
	
	/**
	 * Adds the file type definition for generated files.
	 *
	 * @param filePatternPath the file pattern path
	 * @param fileTypeDefinition the file type definition
	 */
	private void addFileTypeDefinitionForGeneratedFiles(final String filePatternPath, final FileTypeDefinition fileTypeDefinition) {
		
		final String baseName = CompositeUtilities.getBaseNameFromFilePatternPath(filePatternPath);
		// With no base name or no map, the definition is silently dropped.
		if(baseName != null && baseName.length() > 0 && this.genFilesFPPBaseNameFTDListMap != null) {
		
			// This map is the instance passed to the constructor, so additions are visible to its
			// owner. Definitions for the same base name accumulate in one list.
			if(this.genFilesFPPBaseNameFTDListMap.containsKey(baseName)) {
				this.genFilesFPPBaseNameFTDListMap.get(baseName).add(fileTypeDefinition);
			}
			else {
				final List<FileTypeDefinition> fileTypeDefinitionList = new ArrayList<>();
				fileTypeDefinitionList.add(fileTypeDefinition);
				this.genFilesFPPBaseNameFTDListMap.put(baseName, fileTypeDefinitionList);
			}
		}
	}
}
