/*
 * Contract for keeping hard link records between runs: store this run's set, fetch the previous
 * run's set, and store process data. Each call may throw TD5Exception.
 */
package com.velrarix.td5.hardlinks;

import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.processdata.ProcessData;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.Set;

public interface HardLinkInfoManager {
	public void storeCurrentHardLinkProcessInfo(Set<HardLinkFileInfo> hardLinkFileInfoSet) throws TD5Exception;
	public Set<HardLinkFileInfo> getPreviousHardLinkProcessInfo() throws TD5Exception;
	public void storeProcessData(ProcessData processData) throws TD5Exception;
}
