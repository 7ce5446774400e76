/*
 * Runs the crc_pp.exe tool once for a build process and fails the build if the tool exits with a
 * non-zero code. callExecutors creates the output folder, reads the process options and assembles
 * the command line. The command holds the tool folder, one input file found through the database,
 * an end address, an output path and, for non-release builds, extra -b, -v and -d switches. The
 * input file is found only when there is exactly one candidate under process CKSCALC, or exactly
 * one of several whose process option names this process; otherwise the candidates are logged and
 * TD5Exception is thrown.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.adas.crcpp.utility.CRCPPUtility;
import com.velrarix.td5.adas.pdoprocess.PDOProcessUitility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class CRCPPProcessExecutor extends BuildProcessExecutor {
	public CRCPPProcessExecutor(ProcessDefinitionBean processDefinitionBean,
			BuildProperties selectedBuildProperties,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		super(processDefinitionBean, selectedBuildProperties,
				activeBuildTargetDescriptionInfo);
	}

	@Override
	public boolean callExecutors() throws TD5Exception {
		// Create the required output folder for the process to generate result
		// File
		FileUtil.createDirectories(buildProcessExecutionOutPath);

		final Map<String, String> processOptionsMap = PDOProcessUitility
				.getProcessOptions(processDefinitionBean);

		String command = createCRCPPCommand(getProjectPath(),
				processOptionsMap, environmentVarMap, getBuildProperties());

		// Runs the command synchronously with the shared environment map and waits for it to end.
		// Any exit code other than 0 becomes a TD5Exception carrying the full command line.
		int returnValue = TD5RuntimeUtility.executeSynchronousProcess(command,
				environmentVarMap, getProjectName(), getTargetName(),
				getLogger(), null);

		if (returnValue != 0) {
			throw new TD5Exception("Error executing the command line [" + command + "].");
		}

		return true;
	}
	
	private String createCRCPPCommand(String projectPath,
			final Map<String, String> processOptionsMap,
			Map<String, String> environmentVarMap,
			BuildProperties selectedBuildProperties)
			throws TD5Exception {
		// The tool's file name is appended with no separator, so the folder string from
		// getCRCPPExeFilePath has to end with one.
		StringBuilder sb = new StringBuilder(CRCPPUtility.getCRCPPExeFilePath(environmentVarMap));

		sb.append("crc_pp.exe");
		sb.append(" ");
		sb.append(getInFile());
		sb.append(" ");
		sb.append(CRCPPUtility.getEndAddress(processOptionsMap));
		sb.append(" ");
		sb.append(CRCPPUtility.getOutputFilePath(projectPath,
				environmentVarMap, selectedBuildProperties.getTargetName()));
		sb.append(" ");
		// The release test uses contains and comes first, so a type such as ci_release gets no
		// extra switches and the command ends with the trailing space.
		if (selectedBuildProperties.getBuildType().contains("release")) {
			return sb.toString();
		} else {
			sb.append("-b=");
			// Build type ci_debug with BUILD_NUMBER 42 gives -b=03 -v=420000 -d, while a type that
			// is neither ci nor release gives -b=02 -v=999999 -d.
			if (selectedBuildProperties.getBuildType().startsWith("ci")) {
				sb.append("03");
				sb.append(" -v=");
				sb.append(getCIBuildNumber(environmentVarMap));
			} else {
				sb.append("02");
				sb.append(" -v=");
				sb.append("999999");
			}
			sb.append(" -d");
		}

		return sb.toString();
	}
	
	/**
	 * Produces a six-character value for -v. A missing BUILD_NUMBER logs msg_5100 and falls back
	 * to 999999.
	 */
	private String getCIBuildNumber(Map<String, String> environmentVarMap) {
		String buildnumber = environmentVarMap.get("BUILD_NUMBER");
		if (null == buildnumber) {
			getLogger().log(
					Level.WARNING,
					Messages.msg_5100,
					new Object[] { "BUILD_NUMBER", "BUILD_NUMBER",
							"999999" });
			buildnumber = "999999";
		}
		else
		{
			final int svl = 6;
			int legth = buildnumber.length();
			StringBuffer buildnum = new StringBuffer(buildnumber);
			// Short values are padded with zeros on the right, so 42 becomes 420000. A value of
			// exactly six characters is kept as it is.
			if (legth < svl) {
				legth = svl - legth;
				for (int i = 0; i < legth; i++) {
					buildnum = buildnum.append("0");
				}
				buildnumber = buildnum.toString();
			} else if (legth > svl) {
				// Long values drop their first character and keep the next six, so 1234567 becomes
				// 234567 and 12345678 also becomes 234567.
				buildnumber = buildnumber.substring(1, svl + 1);
			}
		}
	
		return buildnumber;
	}
	
	/**
	 * Candidates are the files registered under process name CKSCALC for this project in the
	 * target database. With none, msg_5101 is thrown; with one, its folder resolved against its
	 * file name is used; with more, resolveCRCPPInputFile narrows them.
	 */
	private String getInFile() throws TD5Exception {
		final List<FileProperties> crcppInputFilesPropertiesList = DataAccessManager
				.getInstance().getFilePropertiesFromProcessName(dbPath,
						"CKSCALC", getProjectPath());

		if (crcppInputFilesPropertiesList.size() == 0) {
			throw new TD5Exception(Messages.msg_5101);
		} else if (crcppInputFilesPropertiesList.size() == 1) {
			final FileProperties fileProperties = crcppInputFilesPropertiesList
					.get(0);

			return fileProperties.getFilePath()
					.resolve(fileProperties.getFileName()).toString();
		}

		return resolveCRCPPInputFile(crcppInputFilesPropertiesList);
	}	
	
	private String resolveCRCPPInputFile(
			List<FileProperties> crcppInputFilesPropertiesList)
			throws TD5Exception {
		final List<FileProperties> validFilePropertiesList = new ArrayList<>();

		for (FileProperties fileProperties : crcppInputFilesPropertiesList) {
			// Entries without a process option cannot be tied to a process and are skipped. The
			// rest match only when their trimmed option equals this executor's process name
			// exactly.
			if (fileProperties.getProcessOption() == null
					|| fileProperties.getProcessOption().isEmpty()) {
				continue;
			}

			if (fileProperties.getProcessOption().trim()
					.equals(buildProcessName)) {
				validFilePropertiesList.add(fileProperties);
			}
		}

		if (validFilePropertiesList.size() == 1) {
			final FileProperties fileProperties = validFilePropertiesList.get(0);

			return fileProperties.getFilePath()
					.resolve(fileProperties.getFileName()).toString();
		}

		// Reaching here means zero or several matches. Any matches are listed first, and if there
		// were none every candidate is listed instead, before msg_5104 is thrown.
		getLogger().log(Level.SEVERE, Messages.msg_5102);

		for (FileProperties fileProperties : validFilePropertiesList) {
			getLogger().log(
					Level.SEVERE,
					Messages.msg_5103,
					new Object[] { fileProperties.getFileName(),
							fileProperties.getCBDBaseFileName() });
		}

		if (validFilePropertiesList.isEmpty()) {
			for (FileProperties fileProperties : crcppInputFilesPropertiesList) {
				getLogger().log(
						Level.SEVERE,
						Messages.msg_5103,
						new Object[] { fileProperties.getFileName(),
								fileProperties.getCBDBaseFileName() });
			}
		}

		throw new TD5Exception(Messages.msg_5104);
	}
}
