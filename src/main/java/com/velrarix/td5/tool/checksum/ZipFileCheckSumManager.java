package com.velrarix.td5.tool.checksum;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

/**
 * This helper class is responsible for traversing Zipped tools
 * 
 * Installation type - ZIP
 * 
 */
class ZipFileCheckSumManager extends AbstractCheckSumManager
{
	/**
	 * This method returns the checkSum of a tool from tools drive
	 * 
	 * @param networkToolPath
	 * @return
	 */
	@Override
	protected long getNetworkDriveChecksumValueForTool(String networkToolPath)
	{
		String checkSum = null;
		String fileName = new File(networkToolPath).getName();
		String fileBaseName = FilenameUtils.getBaseName(fileName);
		// The checksum is the trailing digits after the last underscore of the base name, e.g.
		// tool_12345.zip gives 12345.
		Pattern pattern = Pattern.compile("\\w+_(\\d+)$");
		Matcher matcher = pattern.matcher(fileBaseName);

		if (matcher.find())
		{
			checkSum = matcher.group(1);
		}

		// Without a match checkSum stays null and Long.parseLong throws NumberFormatException.
		return Long.parseLong(checkSum);
	}
}
