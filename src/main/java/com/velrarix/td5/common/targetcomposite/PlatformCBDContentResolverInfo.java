/*
 * Carries an ErrorInfo list and a map keyed by platform CBD file path name to sets of
 * ProcessDefinition, both set once in the constructor. The getters return those same collection
 * objects, so callers see and can change the caller-supplied data.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.error.ErrorInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlatformCBDContentResolverInfo {

	private final List<ErrorInfo> cbdResolveErrorList;
	private final Map<String, Set<ProcessDefinition>> platformCBDFilePathNameProcessDefinitionSetMap;

	public PlatformCBDContentResolverInfo(List<ErrorInfo> cbdResolveErrorList,
			Map<String, Set<ProcessDefinition>> platformCBDFilePathNameProcessDefinitionSetMap) {
		this.cbdResolveErrorList = cbdResolveErrorList;
		this.platformCBDFilePathNameProcessDefinitionSetMap = platformCBDFilePathNameProcessDefinitionSetMap;
	}

	public List<ErrorInfo> getCbdResolveErrorList() {
		return this.cbdResolveErrorList;
	}

	public Map<String, Set<ProcessDefinition>> getPlatformCBDFilePathNameProcessDefinitionSetMap() {
		return this.platformCBDFilePathNameProcessDefinitionSetMap;
	}

}
