/*
 * Gathers the results of per-CBD resolution tasks into one view of a build target's composite
 * content. handleCompositeFileInfoListFutureObjects first waits on every future, merging the
 * attributes, variants and file maps of non-target CBDs into one map keyed by file path name and
 * collecting conflicts; it logs every problem and throws once if any exist. It then layers in the
 * single target-type CBD, if there is one, and finally process definitions read from the platform
 * CBD. The merged map, gen-files info and collected lists travel onward inside a
 * CBDContentResolverInfo.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.common.composite.CompositeUtilities;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.composite.ResolvedCBDInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.CBDVariantBean;
import com.velrarix.td5.dto.error.ErrorInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CBDContentInfoResolver
{
	private static final CompositeUtilities			compositeUtilities						= new CompositeUtilities();
	/**
	 * Merged file-path-name map, filled in future order; the first CBD to claim a path keeps it
	 * and later claimants are reported as duplicates. It lives on the instance and is never
	 * cleared, so each resolver serves one call: a second call would find every path already
	 * present and report each one as a clash.
	 */
	private final Map<String, CompositeFileInfo>	filePathNameCompositeFileInfoMap		= new LinkedHashMap<String, CompositeFileInfo>();

	private final List<Future<ResolvedCBDInfo>>		resolvedCBDInfoFutures;
	private final String							projectPath;
	private final String							projectName;
	private final String							targetName;
	private final GenFilesInfo						genFilesInfo;
	private final Map<String, String>				environmentVarMap;
	private final Logger							logger;

	public CBDContentInfoResolver(BuildProperties selectedBuildProperties, List<Future<ResolvedCBDInfo>> resolvedCBDInfoFutures,
			Map<String, String> environmentVarMap)
	{
		this.resolvedCBDInfoFutures = resolvedCBDInfoFutures;
		this.projectPath = selectedBuildProperties.getProjectPath();
		this.projectName = selectedBuildProperties.getProjectName();
		this.targetName = selectedBuildProperties.getTargetName();
		this.logger = selectedBuildProperties.getLogger();

		this.genFilesInfo = new GenFilesInfo();

		String buildStepID = CommonBuildEngineUtility.getBuildStepID(selectedBuildProperties);
		// The gen-files info is registered under this build step's ID while still empty; entries
		// are added later, first from each non-target CBD and then from the target CBD.
		TransferObjForBuildRuleExecution.getInstance().setGenFilesInfo(buildStepID, genFilesInfo);

		this.environmentVarMap = environmentVarMap;
	}

	public CBDContentResolverInfo handleCompositeFileInfoListFutureObjects() throws TD5Exception
	{
		// Composite CBDs must be merged and validated first, because the target and platform steps
		// read the merged map from the returned object.
		CBDContentResolverInfo cbdContentResolverInfo = getCBDContentResolverInfoForCompositeTypeCBD();
		performCBDInheritanceFromUpperLevels(cbdContentResolverInfo);
		return cbdContentResolverInfo;
	}

	private CBDContentResolverInfo getCBDContentResolverInfoForCompositeTypeCBD()
	{
		Map<String, List<String>> sameFilePathNameCBDBaseFileNameListErrorMap = new HashMap<String, List<String>>();
		List<ErrorInfo> cbdResolveErrorList = new ArrayList<ErrorInfo>();
		List<CBDAttributeInfoBean> cbdAttributeInfoBeanList = new ArrayList<CBDAttributeInfoBean>();

		List<ResolvedCBDInfo> targetCompositeTypeResolvedCBDInfoList = new LinkedList<ResolvedCBDInfo>();

		List<CBDVariantBean> cbdVariantBeansList = new ArrayList<CBDVariantBean>();
		// Futures are read in list order and get() blocks until each task ends; the first
		// interrupted or failed task aborts the pass with msg_2445, so later results are never
		// read.
		for (Future<ResolvedCBDInfo> future : resolvedCBDInfoFutures)
		{
			try
			{
				ResolvedCBDInfo resolvedCBDInfo = future.get();
				// Errors, attributes and variants are taken from every CBD, target type included,
				// before the type check below.
				cbdResolveErrorList.addAll(resolvedCBDInfo.getCompositeResolveErrorList());
				cbdAttributeInfoBeanList.addAll(resolvedCBDInfo.getCbdAttributesList());
				cbdVariantBeansList.add(new CBDVariantBean(resolvedCBDInfo.getCBDBaseFileName(), resolvedCBDInfo.getCbdFileAbsolutePathName(),
						resolvedCBDInfo.getEnabledVariantList()));
				// Target-type CBDs are held back so they neither claim paths here nor feed
				// genFilesInfo; they are checked as a set and merged later.
				if (isTargetTypeCBD(resolvedCBDInfo))
				{
					targetCompositeTypeResolvedCBDInfoList.add(resolvedCBDInfo);
					continue;
				}

				// A conflict list from one call holds [this CBD, first owner], so for a path
				// already in the error map only element 0, the newer CBD, is appended: if A owns
				// x.c, B gives [B, A], then C gives [C, A] and the stored list becomes [B, A, C].
				for (final Map.Entry<String, List<String>> errorEntry : resolveCompositeFileInfoMapOfCompositeTypeCBD(resolvedCBDInfo).entrySet())
				{
					List<String> existingList = sameFilePathNameCBDBaseFileNameListErrorMap.get(errorEntry.getKey());
					if (existingList == null)
					{
						sameFilePathNameCBDBaseFileNameListErrorMap.put(errorEntry.getKey(), errorEntry.getValue());
					}
					else
					{
						existingList.add(errorEntry.getValue().get(0));
					}
				}
				CompositeUtilities.populateGenFilesInfo(resolvedCBDInfo, genFilesInfo);
			}
			catch (InterruptedException e)
			{
				throw new TD5Exception(Messages.msg_2445, new Object[] { e.getMessage() });
			}
			catch (ExecutionException e)
			{
				throw new TD5Exception(Messages.msg_2445, new Object[] { e.getMessage() });
			}

		}
		// Every check runs and logs before the single msg_2446 exception, so one run reports all
		// problems at once.
		handleCBDContentResolutionErrors(cbdResolveErrorList, sameFilePathNameCBDBaseFileNameListErrorMap, targetCompositeTypeResolvedCBDInfoList);

		// After the check above there is at most one target CBD, so this is that one or null.
		ResolvedCBDInfo targetCompositeTypeResolvedCBDInfo = getTargetTypeCBDResolvedCBDInfo(targetCompositeTypeResolvedCBDInfoList);
		final CBDContentResolverInfo cbdContentResolverInfo = new CBDContentResolverInfo(targetCompositeTypeResolvedCBDInfo,
				filePathNameCompositeFileInfoMap, genFilesInfo, cbdAttributeInfoBeanList, cbdVariantBeansList);
		return cbdContentResolverInfo;
	}

	private boolean isTargetTypeCBD(ResolvedCBDInfo resolvedCBDInfo)
	{
		// Matches the composite type "target" in any letter case.
		if (resolvedCBDInfo.getCompositeType().equalsIgnoreCase("target"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Adds each file of this CBD to the shared map unless its path is taken, and returns only the
	 * clashes found in this call; the earlier owner stays in the shared map.
	 */
	private Map<String, List<String>> resolveCompositeFileInfoMapOfCompositeTypeCBD(ResolvedCBDInfo resolvedCBDInfo)
	{
		Map<String, List<String>> sameFilePathNameCBDBaseFileNameListErrorMap = new HashMap<String, List<String>>();
		Map<String, CompositeFileInfo> compositeFileInfoMap = resolvedCBDInfo.getCompositeFileInfoMap();
		for (final Map.Entry<String, CompositeFileInfo> compositeFileInfoMapEntry : compositeFileInfoMap.entrySet())
		{
			String filePathName = compositeFileInfoMapEntry.getKey();
			if (filePathNameCompositeFileInfoMap.containsKey(filePathName))
			{
				if (sameFilePathNameCBDBaseFileNameListErrorMap.containsKey(filePathName))
				{
					sameFilePathNameCBDBaseFileNameListErrorMap.get(filePathName).add(compositeFileInfoMapEntry.getValue().getCBDBaseFileName());
				}
				else
				{
					final List<String> compositeList = new ArrayList<String>();
					compositeList.add(compositeFileInfoMapEntry.getValue().getCBDBaseFileName());
					// The list starts with the new claimant, followed by the base name of the
					// existing owner.
					compositeList.add(filePathNameCompositeFileInfoMap.get(filePathName).getCBDBaseFileName());
					sameFilePathNameCBDBaseFileNameListErrorMap.put(filePathName, compositeList);
				}
			}
			else
			{
				filePathNameCompositeFileInfoMap.put(filePathName, compositeFileInfoMapEntry.getValue());
			}
		}
		return sameFilePathNameCBDBaseFileNameListErrorMap;
	}

	private void handleCBDContentResolutionErrors(List<ErrorInfo> cbdResolveErrorList,
			Map<String, List<String>> sameFilePathNameCBDBaseFileNameListErrorMap, List<ResolvedCBDInfo> targetCompositeTypeResolvedCBDInfoList)
			throws TD5Exception
	{

		raiseCBDContentResolutionError(cbdResolveErrorList);
		raiseSameFilePathNameCBDBaseFileNameListError(sameFilePathNameCBDBaseFileNameListErrorMap);

		raiseMultpileTargetTypeCBDError(targetCompositeTypeResolvedCBDInfoList);

		// More than one target CBD is an error, while having none is allowed.
		if (cbdResolveErrorList.size() > 0 || sameFilePathNameCBDBaseFileNameListErrorMap.size() > 0 || targetCompositeTypeResolvedCBDInfoList.size() > 1)
		{
			throw new TD5Exception(Messages.msg_2446);
		}

	}

	private void raiseCBDContentResolutionError(List<ErrorInfo> cbdResolveErrorList)
	{
		for (ErrorInfo cbdResolveError : cbdResolveErrorList)
		{
			logger.log(Level.SEVERE, cbdResolveError.getMessage(), cbdResolveError.getParams());
		}
	}

	private void raiseSameFilePathNameCBDBaseFileNameListError(Map<String, List<String>> sameFilePathNameCBDBaseFileNameListErrorMap)
	{
		StringBuilder sb = null;
		for (final Map.Entry<String, List<String>> sameFilePathNameCBDBaseFileNameListErrorMapEntry : sameFilePathNameCBDBaseFileNameListErrorMap
				.entrySet())
		{
			List<String> compositeErrorList = sameFilePathNameCBDBaseFileNameListErrorMapEntry.getValue();
			// Each clashing path is logged on its own with msg_2466; e.g. path x.c with [B, A]
			// logs x.c and "B.cbd, A.cbd".
			sb = new StringBuilder();
			for (final Iterator<String> compositeErrorListIterator = compositeErrorList.iterator(); compositeErrorListIterator.hasNext();)
			{
				sb.append(compositeErrorListIterator.next()).append(".cbd");
				if (compositeErrorListIterator.hasNext())
				{
					sb.append(", ");
				}
			}
			logger.log(Level.SEVERE, Messages.msg_2466, new Object[] { sameFilePathNameCBDBaseFileNameListErrorMapEntry.getKey(), sb.toString() });
		}
	}

	private void raiseMultpileTargetTypeCBDError(List<ResolvedCBDInfo> targetCompositeTypeResolvedCBDInfoList)
	{
		// All target CBD paths are joined by ", " into one message, logged when the iterator
		// reaches the last one; with one or no target CBD nothing is logged.
		if (targetCompositeTypeResolvedCBDInfoList.size() > 1)
		{
			StringBuilder sb = new StringBuilder();
			final Iterator<ResolvedCBDInfo> iter = targetCompositeTypeResolvedCBDInfoList.iterator();
			while (iter.hasNext())
			{
				sb.append(iter.next().getCbdFileAbsolutePathName());
				if (iter.hasNext())
				{
					sb.append(", ");
				}
				else
				{
					logger.log(Level.SEVERE, Messages.msg_2465, new Object[] { targetName, sb.toString() });
				}
			}
		}
	}

	private void performCBDInheritanceFromUpperLevels(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception
	{
		// The platform step reads the map's keys only after the target step has had its chance to
		// add to or change the map.
		resolveTargetLevelCBDContent(cbdContentResolverInfo);
		resolvePlatformLevelCBDContent(cbdContentResolverInfo);
	}

	private void resolveTargetLevelCBDContent(CBDContentResolverInfo cbdContentResolverInfo)
	{
		ResolvedCBDInfo targetCompositeTypeResolvedCBDInfo = cbdContentResolverInfo.getResolvedCBDInfoOfTargetTypeCBD();
		if (targetCompositeTypeResolvedCBDInfo != null)
		{
			// Target gen-files info is added only now, after every composite CBD has been added.
			CompositeUtilities.populateGenFilesInfo(targetCompositeTypeResolvedCBDInfo, cbdContentResolverInfo.getGenFilesInfo());
			Map<String, CompositeFileInfo> targetCompositeTypeCompositeFileInfoMap = targetCompositeTypeResolvedCBDInfo.getCompositeFileInfoMap();
			for (final Map.Entry<String, CompositeFileInfo> targetCompositeTypeCompositeFileInfoMapEntry : targetCompositeTypeCompositeFileInfoMap
					.entrySet())
			{
				// How a target entry combines with an existing entry for the same path is left to
				// CompositeUtilities.populateCompositeFileInfoMap.
				CompositeUtilities.populateCompositeFileInfoMap(targetCompositeTypeCompositeFileInfoMapEntry.getKey(),
						targetCompositeTypeCompositeFileInfoMapEntry.getValue(),
						cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap());
			}
		}
	}

	private void resolvePlatformLevelCBDContent(CBDContentResolverInfo cbdContentResolverInfo) throws TD5Exception
	{
		Map<String, CompositeFileInfo> filePathNameCompositeFileInfoMap = cbdContentResolverInfo.getFilePathNameCompositeFileInfoMap();
		// The platform CBD is analysed against a snapshot list of the merged map's current keys.
		PlatformCBDContentResolverInfo platformCBDContentResolverInfo = compositeUtilities.readAndAnalyzePlatformCBDContent(projectPath,
				Utility.getProjectSourcePath(projectPath), TargetCompositeUtilities.getPlatformCBDFilePathName(),
				new ArrayList<String>(filePathNameCompositeFileInfoMap.keySet()), environmentVarMap);

		// Platform errors are logged and thrown as msg_2420 before any process is inherited, so
		// inheritance is skipped on failure.
		raisePlatformCBDContentResolutionError(platformCBDContentResolverInfo.getCbdResolveErrorList());

		CompositeUtilities.inheritProcessesFromPlatformCBDFileTypeDefinition(filePathNameCompositeFileInfoMap,
				platformCBDContentResolverInfo.getPlatformCBDFilePathNameProcessDefinitionSetMap());
	}

	private void raisePlatformCBDContentResolutionError(List<ErrorInfo> cbdResolveErrorList) throws TD5Exception
	{
		raiseCBDContentResolutionError(cbdResolveErrorList);
		if (cbdResolveErrorList.size() > 0)
		{
			throw new TD5Exception(Messages.msg_2420);
		}
	}

	private ResolvedCBDInfo getTargetTypeCBDResolvedCBDInfo(List<ResolvedCBDInfo> targetCompositeTypeResolvedCBDInfoList)
	{
		if (targetCompositeTypeResolvedCBDInfoList.isEmpty())
		{
			return null;
		}
		return targetCompositeTypeResolvedCBDInfoList.get(0);
	}
}
