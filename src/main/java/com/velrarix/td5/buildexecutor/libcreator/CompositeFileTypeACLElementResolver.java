/*
 * Accepts an element when the CBD file info bean recognises it as a target composite name, and
 * expands it to every CBD base name listed for that composite.
 */
package com.velrarix.td5.buildexecutor.libcreator;

import com.velrarix.td5.dto.db.CBDFileInfoBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CompositeFileTypeACLElementResolver implements ACLElementTypeResolver {

	private final CBDFileInfoBean cbdFileInfoBean;

	public CompositeFileTypeACLElementResolver(CBDFileInfoBean cbdFileInfoBean) {
		this.cbdFileInfoBean = cbdFileInfoBean;
	}

	@Override
	public boolean isValidACLElementType(String compositeName) {

		if (cbdFileInfoBean.isValidTargetCompositeName(compositeName)) {
			return true;
		}

		return false;
	}

	@Override
	public List<String> getCBDBaseFileNameListMap(String compositeName) {
		List<String> cbdBaseFileNameList = new ArrayList<>();

		if (isValidACLElementType(compositeName)) {
			// This map is keyed by upper-case composite name, unlike the CBD and TDCL lookups,
			// which lower-case the name; the raw Collection cast lets its values be added to a
			// String list.
			cbdBaseFileNameList.addAll((Collection) cbdFileInfoBean.getCompositeNameCompositeListBaseNameListMap().get(compositeName.toUpperCase()));
		}

		return cbdBaseFileNameList;
	}
}
