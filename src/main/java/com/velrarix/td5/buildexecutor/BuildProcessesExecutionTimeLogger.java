/*
 * Writes an XML report of how long each build process took for the current target. The constructor
 * captures the build properties, the target database name and the report path.
 * logBuildProcessesExecutionTime then removes any earlier report, makes sure its folder exists,
 * and marshals a BuildTimeInfo tree with two parts: general build attributes plus the version read
 * from the database, and one entry per timing row the database returns. JAXB errors are only
 * logged as warnings, while failures to delete the old file or create the folder surface as
 * TD5Exception.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.buildengine.util.BuildEngineUtility;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.buildtimeinfo.BuildProcessTimeInfo;
import com.velrarix.td5.dto.buildtimeinfo.BuildRuleExecutionInfo;
import com.velrarix.td5.dto.buildtimeinfo.BuildTimeInfo;
import com.velrarix.td5.dto.buildtimeinfo.GeneralInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.BuildProcessTimeInfoData;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.FileManager;
import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class BuildProcessesExecutionTimeLogger {
	private static final Logger logger = LoggerManager.getInstance()
			.getTD5Logger();
	private final BuildProperties buildProperties;
	private final String dbPath;
	private final Path buildTimeXMLFilePath;

	public BuildProcessesExecutionTimeLogger(BuildProperties buildProperties) {
		this.buildProperties = buildProperties;
		this.dbPath = buildProperties.getTargetDBName();
		this.buildTimeXMLFilePath = BuildEngineUtility
				.getBuildProcessesExecutionTimeLogFileNamePath(buildProperties);
	}

	/**
	 * Deletion and folder creation both run before marshalling. A TD5Exception from either is not
	 * caught here, because only JAXBException is handled below, so it reaches the caller.
	 */
	public void logBuildProcessesExecutionTime() {
		deleteLogFileIfExists();
		createBuildProcessesExecutionTimeLogFilePath();

		try {
			JAXBContext jaxbContext = JAXBContext
					.newInstance(BuildTimeInfo.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(getBuildTimeInfo(), buildTimeXMLFilePath.toFile());
		} catch (JAXBException e) {
			logger.log(
					Level.WARNING,
					ExceptionUtilities.getExceptionMessage(e,
							" Error occured while logging the build process execution time."),
					e);
		}
	}

	/**
	 * A missing file is not an error. An IOException while deleting is rethrown as TD5Exception
	 * with msg_3010 and the report path as its argument.
	 */
	private void deleteLogFileIfExists() throws TD5Exception {
		try {
			Files.deleteIfExists(buildTimeXMLFilePath);
		} catch (IOException e) {
			throw new TD5Exception(Messages.msg_3010,
					new Object[] { buildTimeXMLFilePath });
		}
	}

	private void createBuildProcessesExecutionTimeLogFilePath()
			throws TD5Exception {
		String directoryPath = buildTimeXMLFilePath.getParent().toString();

		boolean result = FileManager.createDirectory(directoryPath);

		// A false result from FileManager.createDirectory counts as failure and is reported with
		// msg_1801 and the folder path.
		if (result == false) {
			throw new TD5Exception(Messages.msg_1801,
					new Object[] { directoryPath });
		}
	}

	private BuildTimeInfo getBuildTimeInfo() {
		BuildTimeInfo buildTimeInfo = new BuildTimeInfo();
		buildTimeInfo.setGeneralInfo(getGeneralInfo());
		buildTimeInfo.setBuildRuleExecutionInfo(getBuildRuleExecutionInfo());
		return buildTimeInfo;
	}

	/**
	 * Every field except the version comes straight from the build properties. The version is
	 * looked up in the target database, so that database must be reachable when the report is
	 * written.
	 */
	private GeneralInfo getGeneralInfo() {
		GeneralInfo generalInfo = new GeneralInfo();
		generalInfo.setBuildRuleName(buildProperties.getBuildRule());
		generalInfo.setBuildTypeName(buildProperties.getBuildType());
		generalInfo.setProjectName(buildProperties.getProjectName());
		generalInfo.setProjectPath(buildProperties.getProjectPath());
		generalInfo.setTargetDBPath(dbPath);
		generalInfo.setTargetName(buildProperties.getTargetName());
		generalInfo.setTD5Version(DataAccessManager.getInstance()
				.getTD5Version(dbPath));
		return generalInfo;
	}

	private BuildRuleExecutionInfo getBuildRuleExecutionInfo() {
		BuildRuleExecutionInfo buildRuleExecutionInfo = new BuildRuleExecutionInfo();
		List<BuildProcessTimeInfoData> buildProcessTimeInfoDataList = DataAccessManager
				.getInstance().getBuildProcessExecutionTimeInfo(dbPath);

		// Rows are copied one to one in the order the data access layer returns them. An empty
		// list yields an execution block with no entries.
		for (BuildProcessTimeInfoData buildProcessTimeInfoData : buildProcessTimeInfoDataList) {
			BuildProcessTimeInfo buildProcessTimeInfo = new BuildProcessTimeInfo();
			buildProcessTimeInfo.setBuildProcessName(buildProcessTimeInfoData
					.getBuildProcessName());
			buildProcessTimeInfo
					.setBuildProcessType(buildProcessTimeInfoData
							.getBuildProcessType());
			// Start and end are held as strings of epoch milliseconds. They are parsed and
			// rendered with Date.toString in the JVM's default time zone, so "0" becomes "Thu Jan
			// 01 00:00:00 GMT 1970" under GMT. A non-numeric value throws NumberFormatException,
			// which the JAXB catch does not handle.
			buildProcessTimeInfo.setExecutionEndTime(new Date(Long
					.parseLong(buildProcessTimeInfoData.getEndTime()))
					.toString());
			buildProcessTimeInfo.setExecutionStartTime(new Date(Long
					.parseLong(buildProcessTimeInfoData.getStartTime()))
					.toString());
			// The duration string is passed through unchanged, not parsed.
			buildProcessTimeInfo
					.setExecutionTimeMilliSeconds(buildProcessTimeInfoData
							.getExecutionTimeInMilliSeconds());

			buildRuleExecutionInfo
					.getBuildProcessTimeInfo().add(buildProcessTimeInfo);
		}
		return buildRuleExecutionInfo;
	}
}
