/*
 * Stores and reads hard link records and process data for one build type in one database. Each
 * method hands its work to the DataAccessManager singleton.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.processdata.ProcessData;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.Set;

public class HardLinkInfoDBManager implements HardLinkInfoManager {
	private final String buildTypeName;
	private final String dbPath;
	
	public HardLinkInfoDBManager(final String buildTypeName, final String dbPath) {
		this.buildTypeName = buildTypeName;
		this.dbPath = dbPath;
	}
	
	public void storeCurrentHardLinkProcessInfo(Set<HardLinkFileInfo> hardLinkFileInfoSet) throws TD5Exception {
		// The build type comes before the database path here, but after it in the read call below.
		DataAccessManager.getInstance().insertHardLinkInfoTable(hardLinkFileInfoSet, this.buildTypeName, this.dbPath);
	}
	
	public Set<HardLinkFileInfo> getPreviousHardLinkProcessInfo() throws TD5Exception {
		return DataAccessManager.getInstance().getHardLinkFileInfoFromHardLinkInfoTable(this.dbPath, this.buildTypeName);
	}
	
	public void storeProcessData(ProcessData processData) throws TD5Exception {
		DataAccessManager.getInstance().insertProcessData(this.dbPath, processData);
	}
}
