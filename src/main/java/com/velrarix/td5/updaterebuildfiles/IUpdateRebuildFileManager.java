package com.velrarix.td5.updaterebuildfiles;

import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;

/**
 * Writes the rebuild flag of the file table in the database at dbPath. Only the values 0 and 1 are
 * written.
 */
public interface IUpdateRebuildFileManager {
	/**
	 * Updates the file table of the DB specified by setting the rebuild flag to 1 for all the records.
	 * @param dbPath
	 * @throws TD5Exception
	 */
	void updateRebuildFileInfoForAllFiles(String dbPath) throws TD5Exception;
	
	/**
	 * Updates the file table of the DB specified by first setting the rebuild flag to 0 for all the records
	 * and then setting it to 1 for the given rebuild files.
	 * 
	 * @param dbPath
	 * @param rebuildFilesList
	 * @throws TD5Exception
	 */
	void updateFileTableIsRebuildForRebuildFiles(String dbPath, List<RebuildFileInfo> rebuildFilesList) throws TD5Exception;
}
