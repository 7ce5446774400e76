/*
 * Carries out the rebuild-flag updates by passing the database path and a flag value of 1 or 0 to
 * the shared DataAccessManager instance.
 */
package com.velrarix.td5.updaterebuildfiles;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;

public class UpdateRebuildFilesDBManager implements IUpdateRebuildFileManager{
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateRebuildFileInfoForAllFiles(String dbPath) throws TD5Exception{
         DataAccessManager.getInstance().updateFileTableIsRebuildForAllFiles(dbPath, 1);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateFileTableIsRebuildForRebuildFiles(String dbPath, List<RebuildFileInfo> rebuildFilesList) throws TD5Exception{
         // Every record is reset to 0 first so that only the listed files end up flagged; an empty
         // list leaves all records at 0, and a null list fails at size().
         DataAccessManager.getInstance().updateFileTableIsRebuildForAllFiles(dbPath, 0);
         if(rebuildFilesList.size()>0){
        	 DataAccessManager.getInstance().updateFileTableIsRebuildForRebuildFiles(dbPath, rebuildFilesList, 1); 
         }
	}
}
