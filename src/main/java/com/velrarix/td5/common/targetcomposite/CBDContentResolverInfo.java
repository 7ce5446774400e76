/*
 * Carries the resolver's results onward: the one target-type CBD or null, the merged file map,
 * gen-files info, and the collected attribute and variant lists. Its fields are final, but the
 * getters hand back the stored objects themselves, not copies, so the resolver's later target and
 * platform steps change the very map and gen-files info that readers of this object see.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.CBDVariantBean;

import java.util.List;
import java.util.Map;

public class CBDContentResolverInfo
{
	/**
	 * Null when no target-type CBD was found.
	 */
	private final ResolvedCBDInfo					resolvedCBDInfoOfTargetTypeCBD;
	private final Map<String, CompositeFileInfo>	filePathNameCompositeFileInfoMap;
	private final GenFilesInfo						genFilesInfo;

	private final List<CBDAttributeInfoBean>		cbdAttributeInfoBeanList;
	private final List<CBDVariantBean>				cbdVariantBeansList;

	public CBDContentResolverInfo(ResolvedCBDInfo resolvedCBDInfoOfTargetTypeCBD, Map<String, CompositeFileInfo> filePathNameCompositeFileInfoMap,
			GenFilesInfo genFilesInfo, List<CBDAttributeInfoBean> cbdAttributeInfoBeanList, List<CBDVariantBean> cbdVariantBeansList)
	{
		this.resolvedCBDInfoOfTargetTypeCBD = resolvedCBDInfoOfTargetTypeCBD;
		this.filePathNameCompositeFileInfoMap = filePathNameCompositeFileInfoMap;
		this.genFilesInfo = genFilesInfo;
		this.cbdAttributeInfoBeanList = cbdAttributeInfoBeanList;
		this.cbdVariantBeansList = cbdVariantBeansList;
	}

	public ResolvedCBDInfo getResolvedCBDInfoOfTargetTypeCBD()
	{
		return resolvedCBDInfoOfTargetTypeCBD;
	}

	public Map<String, CompositeFileInfo> getFilePathNameCompositeFileInfoMap()
	{
		return filePathNameCompositeFileInfoMap;
	}

	public GenFilesInfo getGenFilesInfo()
	{
		return this.genFilesInfo;
	}

	public List<CBDAttributeInfoBean> getCbdAttributeInfoBeanList()
	{
		return cbdAttributeInfoBeanList;
	}

	public List<CBDVariantBean> getCbdVariantBeansList()
	{
		return this.cbdVariantBeansList;
	}

}
