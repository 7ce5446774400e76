package com.velrarix.td5.tool.checksum;

import com.velrarix.td5.checksum.exception.CheckSumCalcException;

import java.util.logging.Logger;

/**
 * This helper class is responsible for checksum comparison of tool in tools drive and local drive
 *
 */

public interface ICheckSumManager
{
	/**
	 * Type keys passed to AbstractCheckSumManager.getCheckSumCalculatorInstance. The switch
	 * compares them exactly, including case, so other spellings yield no manager.
	 */
	String ZIP_FILE = "ZIP";

	String FOLDER = "FOLDER";

	/**
	 * This method compares checksum between original and decompressed files from tools drive and local drive path.
	 * @param networkToolPath original tool path from tools drive
	 * @param localToolPath decompressed tool path which is to be compared.
	 * @param logger
	 * @return true if checksum matches, false otherwise
	 * @throws CheckSumCalcException
	 */
	public abstract boolean isChecksumEqual(String networkToolPath, String localToolPath, Logger logger)
			throws CheckSumCalcException;

}
