package com.velrarix.td5.tool.checksum;

import com.velrarix.td5.checksum.calculator.CheckSumCalculator;
import com.velrarix.td5.checksum.calculator.ICheckSumCalculator;
import com.velrarix.td5.checksum.exception.CheckSumCalcException;
import com.velrarix.td5.checksum.reader.CheckSumReader;
import com.velrarix.td5.checksum.reader.ICheckSumReader;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This helper class is responsible for checksum comparison of tool in tools drive and local drive
 * 
 *
 */
public abstract class AbstractCheckSumManager implements ICheckSumManager {

	/**
	 * Once set, the reader and its exclusion lists are kept for later calls on this instance.
	 */
	protected ICheckSumReader checkSumReader;
	
	
	/**
	 * Returns null for a type other than FOLDER or ZIP; a null type throws NullPointerException
	 * from the switch.
	 */
	public static ICheckSumManager getCheckSumCalculatorInstance(String type){
		ICheckSumManager checkSumManager = null;
		
		switch(type)
		{
			case ICheckSumManager.FOLDER:
				checkSumManager = new FolderCheckSumManager();
				break;
				
			case ICheckSumManager.ZIP_FILE:
				checkSumManager = new ZipFileCheckSumManager();
				break;
		}
		
		return checkSumManager;
	}
	
	/**
	 * This method compares checksum between original and decompressed files from tools drive and local drive path.
	 * @param networkToolPath original tool path from tools drive
	 * @param localToolPath decompressed tool path which is to be compared.
	 * @param logger
	 * @return true if checksum matches, false otherwise
	 * @throws CheckSumCalcException 
	 */
	@Override
	public final boolean isChecksumEqual(String networkToolPath, String localToolPath, Logger logger) throws CheckSumCalcException{
		boolean isToolExists = true;
		boolean checksumEqual = false;
		// The last two path segments are used in the mismatch message, so the local path needs at
		// least one separator.
		String fileName = localToolPath.replace("\\", "/");
		String[] splittedFileName =  fileName.split("/");
		int splittedFileNameLength = splittedFileName.length;
		// Runs before the local read. For FOLDER it already sets checkSumReader from the network
		// Tool_cks.txt, so the local calculation reuses those exclusions.
		long checkSumNetwork = getNetworkDriveChecksumValueForTool(networkToolPath);
		long checkSumLocal = 0;
		try {
			checkSumLocal = getLocalDriveChecksumValueForTool(localToolPath, logger);
		} catch (CheckSumCalcException e) {
			// A missing local tool never counts as equal, and the mismatch message below is
			// suppressed; only the exception text is logged.
			isToolExists = false;
			logger.log(Level.INFO, Messages.msg_2235, new Object[] {e.getMessage()});
		}
		if (isToolExists && checkSumLocal == checkSumNetwork) {
			checksumEqual = true;
		} else if (!localToolPath.equals(networkToolPath) && isToolExists) {
			logger.log(Level.INFO, Messages.msg_2237, 
					new Object[]{splittedFileName[splittedFileNameLength - 2], splittedFileName[splittedFileNameLength - 1]});
		}
		return checksumEqual;
	}

	/**
	 * This method returns the checkSum of a tool from tools drive
	 * @param networkToolPath
	 * @return
	 * @throws CheckSumCalcException 
	 */
	protected abstract long getNetworkDriveChecksumValueForTool(String networkToolPath) throws CheckSumCalcException;
	
	/**
	 * This method returns the checkSum of a tool from local drive
	 * @param localToolPath
	 * @param logger
	 * @return
	 * @throws CheckSumCalcException 
	 */
	protected long getLocalDriveChecksumValueForTool(String localToolPath, Logger logger) throws CheckSumCalcException{
		// A missing Tool_cks.txt is skipped silently, and other read errors are logged. In both
		// cases the reader stays null and the checksum is taken without exclusions.
		if(checkSumReader == null){
			try {
				initializeCheckSumReader(localToolPath);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				logger.log(Level.INFO, ExceptionUtilities.getExceptionMessage(e,
						"Info: Error while reading Tools_cks.txt at " + localToolPath), e);
			}
		}
		long checkSum = 0;
		ICheckSumCalculator checkSumCalculator = new CheckSumCalculator();
		if(checkSumReader != null){
		checkSum = checkSumCalculator.calculateCheckSum(localToolPath , localToolPath, checkSumReader.getExcludedDirectories(), 
				checkSumReader.getExcludedFiles(), checkSumReader.getExcludedExtensions());
	} else {
		checkSum = checkSumCalculator.calculateCheckSum(localToolPath, localToolPath, null, null, null);
	}
		return checkSum;
	}

	/**
	 * This method initializes the CheckSumReader
	 * @param toolPath
	 * @throws IOException
	 */
	protected final void initializeCheckSumReader(String toolPath)
			throws IOException {
			// The reader file lies directly inside the tool folder.
			checkSumReader = new CheckSumReader(toolPath+"/"+"Tool_cks.txt");
	}
}
