/*
 * Accepts an element when the CBD file info bean recognises it as a target CBD file name, and maps
 * it to the single composite-list base name stored under its lower-cased name.
 */
package com.velrarix.td5.buildexecutor.libcreator;

import com.velrarix.td5.dto.db.CBDFileInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CBDFileTypeACLElementResolver implements ACLElementTypeResolver {

	private final CBDFileInfoBean cbdFileInfoBean;

	public CBDFileTypeACLElementResolver(CBDFileInfoBean cbdFileInfoBean) {
		this.cbdFileInfoBean = cbdFileInfoBean;
	}

	@Override
	public boolean isValidACLElementType(String cbdFileName) {

		if (cbdFileInfoBean.isValidTargetCBDFileName(cbdFileName)) {
			return true;
		}

		return false;
	}

	@Override
	public List<String> getCBDBaseFileNameListMap(String cbdFileName) {
		List<String> cbdBaseFileNameList = new ArrayList<>();

		// An invalid name gives an empty list, so callers can add the result unconditionally.
		if (isValidACLElementType(cbdFileName)) {
			cbdBaseFileNameList
					.add(cbdFileInfoBean.getCbdFileNameCompositeListBaseNameMap().get(cbdFileName.toLowerCase()));
		}

		return cbdBaseFileNameList;
	}
}
