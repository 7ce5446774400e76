package com.velrarix.td5.adas.crcpp.utility;

import com.velrarix.td5.adas.crcpp.constants.CRCPPConstants;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.util.Utility;

import java.nio.file.Paths;
import java.util.Map;

/**
 * Static helpers that read CRC post-processing settings from the environment and process option
 * maps. They throw TD5Exception when a required setting is missing.
 */
public class CRCPPUtility {

	/**
	 * This method is responsible to retrieve the CRC executable file path.
	 * 
	 * @param environmentVarMap
	 * @return cRCPPExePath
	 * @throws TD5Exception
	 * @returns String
	 */
	public static String getCRCPPExeFilePath(Map<String, String> environmentVarMap) throws TD5Exception {

		String crcppexpath = environmentVarMap.get(CRCPPConstants.CRC_PP_PATH);

		// Only a missing key fails here. An empty value is still passed on to replaceSlashes.
		if (null != crcppexpath) {
			return Utility.replaceSlashes(crcppexpath);
		} else {
			throw new TD5Exception("Please add CRC_PP tool to the TargetDescription file.");
		}
	}

	/**
	 * This method is responsible to retrieve the end address.
	 * 
	 * @param processOptionsMap
	 * @return endAddress
	 * @throws TD5Exception
	 * @returns String
	 */
	public static String getEndAddress(Map<String, String> processOptionsMap) throws TD5Exception {

		String crcppexpath = processOptionsMap.get(CRCPPConstants.END_ADDRESS);

		// Throws when END_ADDRESS is absent or blank. A value with surrounding spaces is returned
		// untrimmed.
		validateOption(CRCPPConstants.END_ADDRESS, crcppexpath);

		return crcppexpath;
	}

	/**
	 * This method is responsible to validate the options from
	 * TargetDescription.xml
	 * 
	 * @param optionName
	 * @param otpionValue
	 * @throws TD5Exception
	 * @returns void
	 */
	private static void validateOption(String optionName, String otpionValue) {
		if (null == otpionValue) {
			throw new TD5Exception("Please add " + optionName + " option to the current executing process.");
		}
		// Whitespace-only counts as empty, so "  " is rejected.
		if (otpionValue.trim().equals("")) {
			throw new TD5Exception(optionName + " option should not be empty.");
		}
	}

	/**
	 * This method is responsible to retrieve the ouput file path.
	 * 
	 * @param projectPath
	 * @param environmentVarMap
	 * @param targetName
	 * @return
	 * @returns String
	 */
	public static String getOutputFilePath(String projectPath, Map<String, String> environmentVarMap, String targetName) {
		// Project "/p", output path "out" and target "app" give "/p/out/app_crc" on a
		// slash-separated file system.
		return Paths.get(projectPath, environmentVarMap.get("TD5_PROC_OUTPUT_PATH"),
				targetName + CRCPPConstants.UNDERSCORE_CRC).toString();
	}

}
