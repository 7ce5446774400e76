/*
 * Contract for reducing the tree under path to one long checksum, honouring directory, file-name
 * and extension exclusions.
 */
package com.velrarix.td5.checksum.calculator;

import com.velrarix.td5.checksum.exception.CheckSumCalcException;

import java.util.List;

public interface ICheckSumCalculator {
	public long calculateCheckSum(String rootPath,String path,List<String> excludedDirectories,
			List<String> excludedFiles,List<String> excludedExtensions) throws CheckSumCalcException;
	
}
