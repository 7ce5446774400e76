/*
 * Collects locator (LOCATE process) descriptor data for a build into a LocateInfo.
 * handleLocatorFilePreProcessing fills it in two steps. The first reads the LOCATE file properties
 * from the target database and sorts them by process option into one master file and a list of
 * project-specific files. The second gathers the LOCATOR_DEFINES switches from the process
 * definition. HardLinkForCompilationProcessExecutor hard-links the returned file list into its
 * "_lcf" folder.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.sconsconfigurator.LocateInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LocatorDescriptorPreProcessExecutor {

	private final static Logger logger = LoggerManager.getInstance().getTD5Logger();

	private final String projectPath;
	private final ProcessDefinitionBean processDefinitionBean;
	private final String dbPath;

	/**
	 * Stored as the master name when no GEN_LOCATE file is found, so the master name set on
	 * LocateInfo is never null.
	 */
	private final String DEFAULT_MASTER_LOCATOR_FILE_NAME = "locator_file_undefined";

	public LocatorDescriptorPreProcessExecutor(String projectPath, String dbPath,
			ProcessDefinitionBean processDefinitionBean) {
		this.projectPath = projectPath;
		this.dbPath = dbPath;
		this.processDefinitionBean = processDefinitionBean;
	}

	/**
	 * Builds a new LocateInfo on every call. Database errors stop the build as TD5Exception, while
	 * missing define options only log a warning.
	 */
	public LocateInfo handleLocatorFilePreProcessing() throws TD5Exception {
		LocateInfo locateInfo = new LocateInfo();

		// Find the Master and project specific locator file lists for
		// current build
		this.validateAndCreateHardLinks(locateInfo);

		// Resolve and setup the locator preprocessing switches from
		// the process options.
		this.resolveLocatorDefines(locateInfo);

		return locateInfo;
	}

	/*
	 * 7. Find the Master and project specific locator file lists for current build
	 */
	private void validateAndCreateHardLinks(LocateInfo locateInfo) throws TD5Exception {

		final String locatorProcessName = "LOCATE";
		final String genericLocatorDescriptorFileProcessOption = "GEN_LOCATE";
		final String projectSpecificLocatorDescriptorFileProcessOption = "PRJ_LOCATE";

		String masterLocatorDescriptorFileName = null;
		List<String> projectSpecificLocatorDescriptorFileNameList = new ArrayList<>();
		List<FileProperties> locatorFilePropertiesList = null;
		List<FileProperties> filePropertiesList = new ArrayList<>();

		try {
			locatorFilePropertiesList = DataAccessManager.getInstance()
					.getFilePropertiesFromProcessName(this.dbPath, locatorProcessName, this.projectPath);
		} catch (TD5Exception e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while reading db for the process " + locatorProcessName + "."), e);
		}

		for (FileProperties fileProperties : locatorFilePropertiesList) {
			String processOption = fileProperties.getProcessOption();
			// Files without a process option are skipped. Option names are compared without regard
			// to case.
			if (processOption == null) {
				continue;
			}
			if (processOption.equalsIgnoreCase(genericLocatorDescriptorFileProcessOption)) {
				// Only the first GEN_LOCATE file becomes the master. A second one throws, so the
				// build never goes ahead with two master locator files.
				if (masterLocatorDescriptorFileName == null) {
					masterLocatorDescriptorFileName = generateLocatorDescriptorFileName(fileProperties.getFileName());
					filePropertiesList.add(fileProperties);
				} else {
					throw new TD5Exception("There are multiple master locator files (Process name ["
							+ locatorProcessName + "]; Process Option [" + genericLocatorDescriptorFileProcessOption
							+ "]) enabled for the target build. Please update the target and build again.");
				}
			} else if (processOption.equalsIgnoreCase(projectSpecificLocatorDescriptorFileProcessOption)) {
				// Every PRJ_LOCATE file is kept in database order. Files with any other option are
				// left out of both the name lists and the hard-link file list.
				projectSpecificLocatorDescriptorFileNameList
						.add(generateLocatorDescriptorFileName(fileProperties.getFileName()));
				filePropertiesList.add(fileProperties);
			}
		}

		if (masterLocatorDescriptorFileName == null) {
			masterLocatorDescriptorFileName = this.DEFAULT_MASTER_LOCATOR_FILE_NAME;
		}

		locateInfo.setMasterLocatorDescriptorFileName(masterLocatorDescriptorFileName);
		locateInfo.setProjectSpecificLocatorDescriptorFileNameList(projectSpecificLocatorDescriptorFileNameList);
		locateInfo.setFilePropertiesList(filePropertiesList);

	}
	
	/**
	 * Prefixes the file name with the "_lcf" folder. For example, "map.lcf" becomes
	 * "_lcf/map.lcf".
	 */
	private String generateLocatorDescriptorFileName(String fileName) {
		StringBuilder strBldr = new StringBuilder();
		strBldr.append("_lcf");
		strBldr.append("/");
		strBldr.append(fileName);
		return strBldr.toString();
	}

	/*
	 * 8. Resolve and setup the locator preprocessing switches from
	 * the process options.
	 */
	private void resolveLocatorDefines(LocateInfo locateInfo) {

		List<String> locatorDefineSwitchesList = new ArrayList<>();

		try {
			final String locatorDefinesKeyword = "LOCATOR_DEFINES";

			for (ProcessOptionBean processOptionBean : this.processDefinitionBean.getProcessOptionBeans()) {
				// Every LOCATOR_DEFINES option contributes switches. Its value is split on commas,
				// trimmed, and empty pieces are dropped. For example, "A, ,B" gives [A, B].
				if (processOptionBean.getProcessOptionName().equalsIgnoreCase(locatorDefinesKeyword)) {

					for (String locatorSwitch : processOptionBean.getProcessOptionValue().split(",")) {

						locatorSwitch = locatorSwitch.trim();
						if (locatorSwitch.length() > 0) {
							locatorDefineSwitchesList.add(locatorSwitch);
						}
					}
				}
			}
		} catch (NullPointerException e) {
			// A null option list, option name or option value ends the scan here. Switches
			// gathered before that point are still set on LocateInfo below.
			logger.log(Level.WARNING,
					ExceptionUtilities.getExceptionMessage(e, " Error occured while resolving locator defination."), e);
		}

		locateInfo.setLocatorPreprocessingSwitches(locatorDefineSwitchesList);

	}


}
