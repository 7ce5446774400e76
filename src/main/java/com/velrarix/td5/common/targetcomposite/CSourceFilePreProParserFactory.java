/*
 * Chooses a preprocessor-output parser by parser type: "GNU" in any letter case yields a
 * GNUCPPCSourceFilePreProParser, and any other value yields null, which callers must check.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;

import java.nio.file.Path;
import java.util.List;

public class CSourceFilePreProParserFactory
{
	public CSourceFilePreproParser getCSourceFilePreProParser(TargetDescriptionInfoBean target, BuildProperties selectedBuildProperties,
			String parserType, List<Path> tdclRelativeFileNamePathList)
	{
		CSourceFilePreproParser cSourceFilePreproParser = null;
		if (parserType.equalsIgnoreCase("GNU"))
		{
			cSourceFilePreproParser = new GNUCPPCSourceFilePreProParser(null);
		}
		else
		{
			cSourceFilePreproParser = null;
		}
		return cSourceFilePreproParser;
	}
}
