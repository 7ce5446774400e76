/*
 * Treats an element as a TDCL file name when its lower-cased form is a key in the supplied
 * composite-list map, and expands it to the CBD base names listed there.
 */
package com.velrarix.td5.buildexecutor.libcreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TDCLFileTypeACLElementResolver implements ACLElementTypeResolver {

	private final Map<String, List<String>> compositeListCBDBaseFileNameListMap;

	public TDCLFileTypeACLElementResolver(Map<String, List<String>> compositeListCBDBaseFileNameListMap) {
		this.compositeListCBDBaseFileNameListMap = compositeListCBDBaseFileNameListMap;
	}

	@Override
	public boolean isValidACLElementType(String tdclFileName) {

		// Matching ignores case only if the map's keys are lower case; for example, "Core.TDCL"
		// matches the key "core.tdcl".
		if (compositeListCBDBaseFileNameListMap.containsKey(tdclFileName.toLowerCase())) {
			return true;
		}

		return false;
	}

	@Override
	public List<String> getCBDBaseFileNameListMap(String tdclFileName) {
		List<String> cbdBaseFileNameList = new ArrayList<>();

		if (isValidACLElementType(tdclFileName)) {
			cbdBaseFileNameList.addAll(compositeListCBDBaseFileNameListMap.get(tdclFileName.toLowerCase()));
		}

		return cbdBaseFileNameList;
	}
}
