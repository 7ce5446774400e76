package com.velrarix.td5.sconsdependencygenerator;

import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.sconsconfigurator.Value;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.sconsgenerator.ISConsGenerator;
import com.velrarix.td5.sconsgenerator.SConscriptCreator;
import com.velrarix.td5.sconsgenerator.SConscriptUtil;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;

/**
 * an object of this class can generate the SConscript and SConstruct script files for resolving the dependency of a <br>
 * CBD configured build process.
 * 
 */
public class SConsGeneratorForDependency implements ISConsGenerator {

	/**
	 * Input file paths are made relative to this; it must match them in kind (absolute or
	 * relative, same root) or relativize throws.
	 */
	private final Path projectPath;
	private final ProcessDefinitionBean processDefinitionBean;
	private final List<FileProperties> buildProcessInputFilePropertiesList;
	private final String buildProcessName;
	private final Path sconsDependencyBaseDirectoryPath;
	private final Path targetFileNamePath;

	private static final Logger logger = LoggerManager.getInstance().getTD5Logger();

	/**
	 * Constructor of this class.
	 * 
	 * @param prjPath
	 *            - Path of the project, the input files are made relative to it.
	 * @param sconsDependencyBaseDirectoryPath
	 *            - Path of the segment scons dependency base directory.
	 * @param processDefinitionBean
	 *            - An object of com.velrarix.td5.dto.db.ProcessDefinitionBean that holds the properties information for the
	 *            configured file and its corresponding Process.
	 * @param buildProcessInputFilePropertiesList
	 *            -
	 *            <ul>
	 *            <li>A List of the input files defined for the build process or dependency corresponding to the configured <br>
	 *            file in the CBD.</li>
	 *            <li>List of FileProperties object, FileProperties is a DTO to hold required properties for a file</li>
	 *            </ul>
	 * @param targetFileNamePath
	 *            - Path of the target file.
	 */
	public SConsGeneratorForDependency(Path prjPath, Path sconsDependencyBaseDirectoryPath, ProcessDefinitionBean processDefinitionBean,
			List<FileProperties> buildProcessInputFilePropertiesList, Path targetFileNamePath) {
		this.projectPath = prjPath;
		this.processDefinitionBean = processDefinitionBean;
		this.buildProcessInputFilePropertiesList = buildProcessInputFilePropertiesList;
		// Lower-cased once here; the process_name variable and every error message use this form.
		this.buildProcessName = processDefinitionBean.getProcessName().toLowerCase();
		this.sconsDependencyBaseDirectoryPath = sconsDependencyBaseDirectoryPath;
		this.targetFileNamePath = targetFileNamePath;

	}

	/**
	 * This method will call all the function for creating the content of scons script. The function will be called in a well <br>
	 * defined order for generating proper scons content. After creating the string, it will be dumped to the Sconscript file in <br>
	 * the scons dependency base directory.
	 */
	@Override
	public boolean createSConscript() throws TD5Exception {

		// building the import section
		StringBuilder sconscript = new StringBuilder();
		// Created without a Target; only its import section is used here.
		sconscript.append(new SConscriptCreator(null).generateImportSection());
		sconscript.append("\n");
		// building var part
		sconscript.append(SConscriptUtil.generateVariable(SConscriptForDepConstants.PROCESS_NAME,Value.fromString(buildProcessName))
				+ "\n");
		sconscript.append("\n");
		// building the process options
		String retString = addBuildProcessOption(processDefinitionBean);
		// Options are optional: when none yield a line, no extra blank line is added.
		if (retString.length() > 0){
			sconscript.append(retString);
			sconscript.append("\n");
		}
		// building the additional files that is the input files of the build process
		sconscript.append(addBuildProcessInputFiles());
		sconscript.append("\n");

		//building additional files that is the target file of the  build process
		sconscript.append(addBuildProcessTargetFile());
		sconscript.append("\n");

		// building the build line
		sconscript.append(addBuildLine());
		try {

			// dumping the whole string to the Sconscript file
			dumpToSConscript(sconsDependencyBaseDirectoryPath.toString(), sconscript);
		} catch (IOException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while dumping scons dependency base directory to sconscript."), e);
		}
		// Returns false on success too; failure is signalled only by the TD5Exception.
		return false;
	}

	/**
	 * This method will copy the Sconstruct script file in the scons dependency base directory
	 * 
	 */

	@Override
	public boolean createSConstruct() throws TD5Exception {

		// Getting the source path
		String td5BuildType = Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE");
		// Template path is TD5_LOCAL_TOOLS_DRIVE/launch
		// type/TD5_VERSION/config/templates/SConstruct_dep; Paths.get throws NullPointerException
		// if either environment variable is unset.
		Path sconstructSrcPath = Paths.get(System.getenv("TD5_LOCAL_TOOLS_DRIVE"), td5BuildType,
				System.getenv().get("TD5_VERSION"), "config", "templates",
				SConscriptForDepConstants.DEPENDENCY_RESOLVER_SCONSTRUCT_FILE);
		try {
			// The template is copied under the name SConstruct, replacing any existing file in the
			// base directory.
			FileUtils.copyFile(new File(sconstructSrcPath.toUri()), new File(Paths.get(sconsDependencyBaseDirectoryPath.toString(), SConscriptForDepConstants.SCONSTRUCT_FILE).toUri()));
		} catch (IOException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while coping file " + sconstructSrcPath.toUri() + "."), e);
		}

		return false;
	}

	private void dumpToSConscript(String location, StringBuilder content) throws IOException {
		// Replaces any existing SConscript in the directory; the text is written with the platform
		// default charset.
		File sconscriptFile = new File(Paths.get(location, SConscriptForDepConstants.SCONSCRIPT_FILE).toUri());
		try (FileWriter sconscriptFileWritter = new FileWriter(sconscriptFile)) {
			sconscriptFileWritter.write(content.toString());
			sconscriptFileWritter.flush();
		}
	}

	/**
	 * Emits one add_process_option call per option as "name:value", both parts trimmed; a null
	 * option list gives an empty string.
	 */
	private String addBuildProcessOption(ProcessDefinitionBean processDefinitionBean) throws TD5Exception {

		StringBuilder sconscript = new StringBuilder();
		List<ProcessOptionBean> processOptionBeans = getProcessOptionBeans(processDefinitionBean);
		if (processOptionBeans == null) {
			return sconscript.toString();
		}
		for (ProcessOptionBean processOptionBean : processOptionBeans) {

			StringBuilder strBldr = new StringBuilder();
			String tmpString;

			tmpString = processOptionBean.getProcessOptionName();
			if (tmpString != null) {
				strBldr.append(tmpString.trim());
			}
			// The colon is always written, so an option with only a name gives "name:" and one
			// with only a value gives ":value".
			strBldr.append(SConscriptForDepConstants.FULL_COLON_DELIMITER);

			tmpString = processOptionBean.getProcessOptionValue();
			if (tmpString != null) {
				strBldr.append(tmpString.trim());
			}

			// only the delimiter means neither name nor value is set
			if (strBldr.length() > 1) {

				List<Value> params = new ArrayList<Value>();
				params.add(Value.fromString(strBldr.toString()));

				sconscript.append(SConscriptUtil.generateMethod(SConscriptForDepConstants.ADD_PROCESS_OPTION_KEY, params) + "\n");
			}
		}
		return sconscript.toString();
	}
	/**
	 * Any exception while reading the options is caught and turned into null, which the caller
	 * treats as no options.
	 */
	private List<ProcessOptionBean> getProcessOptionBeans(ProcessDefinitionBean processDefinitionBean) {
		try {
			return processDefinitionBean.getProcessOptionBeans();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds an add_command_line call from the process command, trimmed and with backslashes
	 * turned into forward slashes; a null or blank command throws TD5Exception.
	 */
	private String addCustomProcessCommandLine(ProcessDefinitionBean processDefinitionBean) throws TD5Exception {

		String processCommand = processDefinitionBean.getProcessCommand();
		if (processCommand != null) {
			processCommand = processCommand.trim().replace("\\", "/");

			if (processCommand.length() < 1) {
				throw new TD5Exception("Could not determine the custom process command line to execute the custom process [" + buildProcessName
						+ "]. Custom process command seems to be empty");
			}
		} else {
			throw new TD5Exception("Could not determine the custom process command line to execute the custom process [" + buildProcessName + "].");
		}
		List<Value> params = new ArrayList<Value>();
		Value v = Value.fromString(processCommand);
		params.add(v);

		return SConscriptUtil.generateMethod(SConscriptForDepConstants.ADD_COMMAND_LINE_KEY, params) + "\n";
	}

	/**
	 * Requires at least one input file, else throws. Each file becomes src/ plus its path relative
	 * to the project, e.g. project /p and file /p/a/b.c give "src/a/b.c".
	 */
	private String addBuildProcessInputFiles() throws TD5Exception {

		StringBuilder sconscript = new StringBuilder();
		if (buildProcessInputFilePropertiesList.size() < 1) {
			throw new TD5Exception("Could not determine the input files configured for the build process [" + buildProcessName
					+ "] in CBD. Please update the CBD with input files for the build process [" + buildProcessName + "].");
		}
		Set<String> absoluteFilePathSet = new HashSet<>();

		for (FileProperties fileProperties : buildProcessInputFilePropertiesList) {
			List<Value> params = new ArrayList<Value>();
			Path absoluteFilePath = Paths.get(fileProperties.getFilePath().toString(), fileProperties.getFileName());
			String absoluteFilePathStr = absoluteFilePath.toString();
			// Duplicates are detected on the joined path string, so two different spellings of one
			// file are both written.
			if (!absoluteFilePathSet.contains(absoluteFilePathStr)) {
				absoluteFilePathSet.add(absoluteFilePathStr);
				Path relativePath = projectPath.relativize(absoluteFilePath);
				// Backslashes are turned into forward slashes so the written path is the same on
				// every platform.
				params.add(Value.fromString(Paths.get(SConscriptForDepConstants.SOURCE_FOLDER_FOR_SCONS_DEPENDENCY, relativePath.toString()).toString().replace("\\", "/")));
				sconscript.append(SConscriptUtil.generateMethod(SConscriptForDepConstants.ADD_INPUT_FILE_KEY, params) + "\n");
			}
		}
		return sconscript.toString();
	}

	private String addBuildLine() throws TD5Exception {

		List<Value> params = new ArrayList<Value>();
		// Refers to the process_name variable written near the top of the script rather than
		// repeating the name.
		params.add(Value.fromVarParam(SConscriptForDepConstants.PROCESS_NAME));
		return SConscriptUtil.generateMethod(SConscriptForDepConstants.BUILD_KEY, params) + "\n";
	}


	private String addBuildProcessTargetFile() throws TD5Exception {

		List<Value> params = new ArrayList<Value>();
		// Target is written relative to the dependency base directory, e.g. base /w/.scons and
		// target /w/.scons/out/__proc_done.txt give "out/__proc_done.txt".
		params.add(Value.fromString(sconsDependencyBaseDirectoryPath.relativize(targetFileNamePath).toString().replace("\\", "/")));
		return SConscriptUtil.generateMethod(SConscriptForDepConstants.ADD_TARGET_FILE_KEY, params) + "\n";
	}

}
