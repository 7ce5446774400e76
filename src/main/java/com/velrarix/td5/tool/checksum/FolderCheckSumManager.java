package com.velrarix.td5.tool.checksum;

import com.velrarix.td5.logger.LoggerManager;
import com.velrarix.td5.logger.utility.Messages;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This helper class is responsible for checksum comparison of tool in tools drive and local drive
 * installation type - FOLDER
 * 
 *
 */
class FolderCheckSumManager extends AbstractCheckSumManager
{
	private final Logger td5Logger = LoggerManager.getInstance()
			.getTD5Logger();
	/**
	 * This method returns the checkSum of a tool from tools drive
	 * 
	 * @param networkToolPath
	 * @return
	 */
	@Override
	protected long getNetworkDriveChecksumValueForTool(String networkToolPath)
	{
		// -1 is returned when Tool_cks.txt cannot be read.
		long checkSum = -1;
		try
		{
			// Stores the reader in the inherited field, which the local checksum calculation then
			// reuses.
			initializeCheckSumReader(networkToolPath);
			if (checkSumReader != null)
			{
				checkSum = checkSumReader.getCheckSum();
			}
		}
		catch (IOException e)
		{
			td5Logger.log(Level.INFO, Messages.msg_2235, new Object[] { "Info: Tools_cks.txt not found at " + networkToolPath });
		}
		return checkSum;
	}
}
