/*
 * Builds the option map for one option name and file path. It fills a GenerateOption from the
 * environment map and the linker option, and adds micro-controller data parsed from the project
 * name for ES projects.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.constants.ReleaseNameTokens;
import com.velrarix.td5.util.Utility;

import java.util.Map;

public class Decomposer {

	public Map<String,String> decomposeOptions(String projectName, String optionName, String filePathName,
			String activeLinkerOption, Map<String, String> envKeyValueMap) throws DecomposerException {

		GenerateOption generateOption = new GenerateOption();

		
		generateOption.setLinkOption(activeLinkerOption);
		String microController = null;
		String buildUnit = null;
		// Micro controller and build unit stay null unless the business unit is exactly "ES" and
		// the project name parses as a valid ES release name. The null values are still passed to
		// setMicro and getSubSystemID.
		final String businessUnit = envKeyValueMap.get("TD5_BUSINESS_UNIT"); //$NON-NLS-1$
		if (null != businessUnit && businessUnit.equals("ES")) { //$NON-NLS-1$
			ReleaseNameTokens releaseNameTokens = Utility.isValidReleaseNameForESProjects(projectName);
			if (null != releaseNameTokens) {
				microController = releaseNameTokens.getMicroController();
				buildUnit = releaseNameTokens.getBuildUnit();
			}
		}

		generateOption.setToolValue(envKeyValueMap.get("OPT_INC_PATH")); //$NON-NLS-1$
		generateOption.setToolValueINCX(envKeyValueMap.get("OPT_INCX_PATH")); //$NON-NLS-1$
		generateOption.setMicro(microController);
		generateOption.setSubSystemCharacter(Utility.getSubSystemID(microController, buildUnit));
		generateOption.setToolsContentMap(envKeyValueMap);
		return generateOption.generateOption(optionName, filePathName);
	}

}
