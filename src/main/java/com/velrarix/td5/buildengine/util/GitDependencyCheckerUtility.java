package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.buildexecutor.dependency.ExtensionGit;
import com.velrarix.td5.buildexecutor.dependency.ExtensionGitImpl;
import com.velrarix.td5.buildexecutor.internal.dto.DependencyCheckerDTO;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

/**
 * Builds identifiers for dependency-check runs and the branch and tag names derived from them.
 */
public class GitDependencyCheckerUtility {

	/**
	 * gets tag and returns branch id in git
	 * 
	 * @param dependencyCheckDTO
	 * @return MD5 hex of the command and the process options
	 */
	public static String getBranchId(DependencyCheckerDTO dependencyCheckDTO) {

		// The digest input is the command followed by each option as name-value with no separator,
		// e.g. make with A=1 and B=2 gives makeA-1B-2. Option order changes the id.
		StringBuilder tag = new StringBuilder();

		try {

			tag.append(dependencyCheckDTO.getCommand());

			List<ProcessOptionBean> processOptionBeanList = dependencyCheckDTO.getProcessDefinitionBean()
					.getProcessOptionBeans();

			// With no options, the id depends on the command alone.
			if (processOptionBeanList != null && processOptionBeanList.size() > 0) {

				Iterator<ProcessOptionBean> iter = processOptionBeanList.iterator();

				while (iter.hasNext()) {

					ProcessOptionBean processOptionBean = iter.next();
					tag.append(processOptionBean.getProcessOptionName() + "-" + processOptionBean.getProcessOptionValue());

				}

			}
			MessageDigest md = MessageDigest.getInstance("MD5");

			String tagAsString = tag.toString();

			byte[] bytesOfMessage = tagAsString.getBytes("UTF-8");

			byte[] hash = md.digest(bytesOfMessage);

			tag = new StringBuilder();

			// MD5 gives 16 bytes, printed as 32 upper-case hex characters.
			tag.append(DatatypeConverter.printHexBinary(hash));

		} catch (Exception e) {

			// Every failure, including missing MD5 or UTF-8 support, is rethrown as TD5Exception.
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while getting branch id from DependencyCHeckDTO."), e);
		}

		return tag.toString();
	}

	/**
	 * Creates the directory and any missing parents before handing it to ExtensionGitImpl.
	 */
	public static ExtensionGit createAndInitializeInputDir(final Path inputDir) {

		try {
			if (!Files.exists(inputDir)) {
				Files.createDirectories(inputDir);
			}

			ExtensionGit git = new ExtensionGitImpl(inputDir);

			return git;

		} catch (IOException e) {

			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e,
					" Error occured while create and initialize input directory " + inputDir + "."), e);
		}
	}

	/**
	 * 
	 * @param tag
	 * @return prepare branch init tag name ident
	 */
	public static String getPrepareBranchStartNameIdent(String tag) {

		// With ids from getBranchId, which are hex only, a PROC_STARTED_ name never starts with
		// PROC_STARTED_BR_, because R is not a hex digit.
		return "PROC_STARTED_BR_" + tag;
	}

	/**
	 * 
	 * @param tag
	 * @return prepare tag init name ident
	 */
	public static String getPrepareTagInitNameIdent(String tag) {

		// tag name for execution started
		return "PROC_STARTED_" + tag;
	}

	/**
	 * 
	 * @param tagnameId
	 * @return execution finished tag name
	 */
	public static String getExecutionFinishedTagName(String tagnameId) {

		return "PROC_FINISHED_" + tagnameId;
	}

	/**
	 * 
	 * @param branchNameId
	 * @return execution branch name
	 */
	public static String getExecutionBranchName(String branchNameId) {

		return "PROC_BR_" + branchNameId;
	}

	/**
	 * 
	 * @param tagnameId
	 * @return execution failed tag name
	 */
	public static String getExecutionFailedTagName(String tagnameId) {

		return "PROC_FAILED_" + tagnameId;
	}

}
