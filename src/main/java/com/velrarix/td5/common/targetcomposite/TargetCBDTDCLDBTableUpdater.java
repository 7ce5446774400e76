/*
 * Writes CBD and TDCL composite data for one build through the DataAccessManager singleton in
 * three steps, run in order by updateTargetDBTablesForCBDTDCL. The first step writes a
 * composite-list-to-CBD mapping built from the hierarchy map, the second the CBD composite infos,
 * and the third, for each target tool, the key set of the map TargetCompositeUtilities builds for
 * it. All steps use the same dbPath, and a TD5Exception from the first two steps stops the later
 * ones.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.common.targetcomposite.dto.CompositeListInfoDTO;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TargetCBDTDCLDBTableUpdater {
	private final BuildProperties selectedBuildProperties;
	private final Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap;
	private final Map<String, CBDCompositeInfo> cbdCompositeInfoMap;
	/**
	 * Read once from getTargetDBName in the constructor, so every step writes to the same database
	 * path for the life of this object.
	 */
	private final String dbPath;

	public TargetCBDTDCLDBTableUpdater(BuildProperties selectedBuildProperties,
			Map<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMap,
			Map<String, CBDCompositeInfo> cbdCompositeInfoMap) {
		this.selectedBuildProperties = selectedBuildProperties;
		this.compositeListHierarchyInfoMap = compositeListHierarchyInfoMap;
		this.cbdCompositeInfoMap = cbdCompositeInfoMap;
		this.dbPath = selectedBuildProperties.getTargetDBName();
	}

	public void updateTargetDBTablesForCBDTDCL() throws TD5Exception {
		
		Map<String, String> compositeListCBDContentInfoMap = resolveCompositeListHierarchyInfoMap();
		
		populateCompositeListCBDMappingInfoDBTable(compositeListCBDContentInfoMap);
		
		populateCBDFileInfoToDB();
		
		populateToolCompositeMappingTable();
		
	}
	
	/**
	 * For each composite list key, joins the CBD base file names of its non-null entries with
	 * commas in list order. For example, entries [A, null, B] give "A,B". A list that is empty or
	 * all null gives an empty string, and its key is still kept.
	 */
	private Map<String, String> resolveCompositeListHierarchyInfoMap() {
		Map<String, String> compositeListCBDContentInfoMap = new HashMap<String, String>();
		
		for(Map.Entry<String, List<CompositeListInfoDTO>> compositeListHierarchyInfoMapEntry : compositeListHierarchyInfoMap.entrySet()) {
			StringBuilder cbdTDCLFileNameBuilder = new StringBuilder();

			for(Iterator<CompositeListInfoDTO> iterator = compositeListHierarchyInfoMapEntry.getValue().iterator(); iterator.hasNext();) {
				CompositeListInfoDTO compositeListInfoDTO = iterator.next();

				if(compositeListInfoDTO == null) {
					continue;
				}

				if(cbdTDCLFileNameBuilder.length() > 0) {
					cbdTDCLFileNameBuilder.append(",");
				}
				cbdTDCLFileNameBuilder.append(compositeListInfoDTO.getCBDBaseFileName());
			}
			
			compositeListCBDContentInfoMap.put(compositeListHierarchyInfoMapEntry.getKey(), cbdTDCLFileNameBuilder.toString());
		}
		
		return compositeListCBDContentInfoMap;
	}
	
	private void populateCompositeListCBDMappingInfoDBTable(Map<String, String> compositeListCBDContentInfoMap) throws TD5Exception {
		// Populate DB with composite list to CBD mapping information
		DataAccessManager.getInstance().insertCompositeListCBDMappingInfoTable(compositeListCBDContentInfoMap, dbPath);
	}
	
	private void populateCBDFileInfoToDB() throws TD5Exception {
		// Populate DB with CBD Information
		DataAccessManager.getInstance().insertCBDFileInfoTable(new ArrayList<CBDCompositeInfo>(cbdCompositeInfoMap.values()), dbPath, selectedBuildProperties.getProjectPath());
	}
	
	/**
	 * Only tools with a target ID above zero are mapped, each to the key set of the map built from
	 * its content. Two tools with the same unique ID leave just the later one's set, and the
	 * key-set views are passed on without copying.
	 */
	private void populateToolCompositeMappingTable() {
		Map<String, Set<String>> uniqueToolIDCompositeListSetMap = new HashMap<String, Set<String>>();
		
		List<ToolBean> listOfTools = DataAccessManager.getInstance().getTargetEnabledToolList(dbPath);
		
		for (ToolBean toolBean : listOfTools) {
			
			if(toolBean.getTargetId() > 0){
				
				String uniqueToolID = toolBean.getUniqueToolId();

				Map<String, String> cbdCompositeUniqueToolIDMap = TargetCompositeUtilities.getCBDCompositeUniqueToolIDMap(dbPath, uniqueToolID, toolBean.getToolContent());

				uniqueToolIDCompositeListSetMap.put(uniqueToolID, cbdCompositeUniqueToolIDMap.keySet());
			}   	
		}
		
		DataAccessManager.getInstance().insertUniqueToolIDCompositeListBaseFileNameMappingTable(uniqueToolIDCompositeListSetMap, dbPath);
	}
}
