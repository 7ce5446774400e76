package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.GenFilesInfo;
import com.velrarix.td5.dto.cbd.FileTypeDefinition;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CBDGenFilesFDInfo;
import com.velrarix.td5.dto.composite.CBDGenFilesFTDInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Resolves the files that a build process produced against the generated files that the CBD files
 * define, and records the resolved files in the target database.
 * <p>
 * A CBD defines a generated file with a path whose first element names the producing process in
 * brackets, e.g. FilePath "[LINK]/bin" with FileName "app.elf" (a FileDefinition), or
 * FilePatternPath "[LINK]/bin" with FilePattern "*.hex" (a FileTypeDefinition). The bracketed name
 * stands for the output folder of that process. Each produced file that such a definition names
 * is recorded as a File row with the processes the definition assigns to it, so later processes of
 * the rule find it like any source file, and as an OutputFile row of the build type.
 */
public class BuildProcessOutputResolver {

	private final String projectPath;
	private final ProcessDefinitionBean processDefinitionBean;
	private final BuildProperties buildProperties;
	private final GenFilesInfo genFilesInfo;

	public BuildProcessOutputResolver(final String projectPath, final String projectName,
			final ProcessDefinitionBean processDefinitionBean, final BuildProperties buildProperties,
			final GenFilesInfo genFilesInfo) {
		this.projectPath = projectPath;
		this.processDefinitionBean = processDefinitionBean;
		this.buildProperties = buildProperties;
		this.genFilesInfo = genFilesInfo;
	}

	/**
	 * Resolves every file under the output folder of the process.
	 *
	 * @param buildProcessOutputPath output folder of the process
	 * @throws TD5Exception
	 */
	public void performBuildProcessExecutionPostSteps(final Path buildProcessOutputPath) throws TD5Exception {
		final List<String> outputFiles = new ArrayList<String>();
		if (Files.isDirectory(buildProcessOutputPath)) {
			try (Stream<Path> paths = Files.walk(buildProcessOutputPath)) {
				outputFiles.addAll(paths.filter(Files::isRegularFile).map(Path::toString).collect(Collectors.toList()));
			} catch (IOException e) {
				throw new TD5Exception("Unable to list the output files of the build process ["
						+ processDefinitionBean.getProcessName() + "] in [" + buildProcessOutputPath + "].", e);
			}
		}
		final List<Path> outputBasePaths = new ArrayList<Path>();
		outputBasePaths.add(buildProcessOutputPath);
		outputFileResolutionAndDBUpdation(outputBasePaths, outputFiles);
	}

	/**
	 * Resolves the given output files, each taken relative to the output folder that holds it, and
	 * records them in the target database.
	 *
	 * @param outputBasePaths output folders of the process
	 * @param outputFilePathNames absolute path names of the files the process produced
	 * @throws TD5Exception
	 */
	public void outputFileResolutionAndDBUpdation(final List<Path> outputBasePaths,
			final List<String> outputFilePathNames) throws TD5Exception {
		final String processNameUC = processDefinitionBean.getProcessName().toUpperCase();
		final Map<String, CompositeFileInfo> resolvedFiles = new LinkedHashMap<String, CompositeFileInfo>();
		final List<Path> outputFiles = outputFilePathNames.stream().map(Paths::get).collect(Collectors.toList());
		for (Path outputBasePath : outputBasePaths) {
			resolveOutputFiles(outputFiles.stream().filter(outputFile -> outputFile.startsWith(outputBasePath))
					.collect(Collectors.toList()), outputBasePath, processNameUC, resolvedFiles);
		}
		for (CompositeFileInfo compositeFileInfo : resolvedFiles.values()) {
			compositeFileInfo.setBuildProcessName(processNameUC);
		}
		DataAccessManager.getInstance().insertBuildOutputFile(new ArrayList<CompositeFileInfo>(resolvedFiles.values()),
				processNameUC, buildProperties.getTargetDBName(), buildProperties.getBuildType().toUpperCase(),
				projectPath);
	}

	/**
	 * Resolves the output files under one output folder, each definition of the process taken once.
	 */
	private void resolveOutputFiles(final List<Path> outputFiles, final Path outputBasePath, final String processNameUC,
			final Map<String, CompositeFileInfo> resolvedFiles) {
		final List<CBDGenFilesFDInfo> fdInfoList = genFilesInfo.getBaseProcessNameCBDFDInfoListMap().get(processNameUC);
		if (fdInfoList != null) {
			for (CBDGenFilesFDInfo fdInfo : fdInfoList) {
				for (CompositeFileInfo definition : fdInfo.getGenFilesFDCompositeFileInfoList()) {
					final Path definedFile = getDefinitionFolder(outputBasePath, definition.getFilePath())
							.resolve(definition.getFileName());
					if (outputFiles.contains(definedFile)) {
						addResolvedFile(resolvedFiles, definedFile, definition.isDisabled(),
								definition.getProcessDefinitionsSet(), fdInfo.getResolvedCBDInfo());
					}
				}
			}
		}
		final List<CBDGenFilesFTDInfo> ftdInfoList = genFilesInfo.getBaseProcessNameCBDFTDInfoListMap().get(processNameUC);
		if (ftdInfoList != null) {
			for (CBDGenFilesFTDInfo ftdInfo : ftdInfoList) {
				for (FileTypeDefinition definition : ftdInfo.getGenFilesFTDList()) {
					final Path folder = getDefinitionFolder(outputBasePath, definition.getFilePatternPath());
					// the same glob form as the project files are searched with
					final PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:{"
							+ Utility.changePathSeparatorReverse(folder.toString()) + "}/{" + definition.getFilePattern() + "}");
					for (Path outputFile : outputFiles) {
						if (matcher.matches(outputFile)) {
							addResolvedFile(resolvedFiles, outputFile, false, definition.getProcessDefinitions() == null ? null
									: new HashSet<ProcessDefinition>(definition.getProcessDefinitions().getProcessDefinition()),
									ftdInfo.getResolvedCBDInfo());
						}
					}
				}
			}
		}
	}

	/**
	 * @return the folder that a generated-file path names: its bracketed first element stands for
	 *         the output folder, the rest is relative to it ("." included)
	 */
	private static Path getDefinitionFolder(final Path outputBasePath, final String generatedFilePath) {
		final Path path = Paths.get(generatedFilePath);
		if (path.getNameCount() < 2) {
			return outputBasePath;
		}
		return outputBasePath.resolve(path.subpath(1, path.getNameCount())).normalize();
	}

	/**
	 * A file named by several definitions is recorded once, with the processes of all of them.
	 */
	private static void addResolvedFile(final Map<String, CompositeFileInfo> resolvedFiles, final Path outputFile,
			final boolean isDisabled, final Set<ProcessDefinition> processDefinitions,
			final ResolvedCBDInfo resolvedCBDInfo) {
		final CompositeFileInfo existing = resolvedFiles.get(outputFile.toString());
		if (existing != null) {
			if (processDefinitions != null) {
				existing.getProcessDefinitionsSet().addAll(processDefinitions);
			}
			return;
		}
		final String fileName = outputFile.getFileName().toString();
		final CompositeFileInfo compositeFileInfo = new CompositeFileInfo(fileName,
				Utility.getFileExtensionWithLastIndex(fileName), outputFile.getParent().toString(), isDisabled,
				resolvedCBDInfo.getCompositeName(), resolvedCBDInfo.getTargetCompositeListName(),
				processDefinitions == null ? new HashSet<ProcessDefinition>() : new HashSet<ProcessDefinition>(processDefinitions),
				resolvedCBDInfo.getCBDBaseFileName(), FileUtil.getFileTimeStamp(outputFile.toString()),
				resolvedCBDInfo.getCompilerToolID());
		resolvedFiles.put(outputFile.toString(), compositeFileInfo);
	}
}
