package com.velrarix.td5.buildtime.util;

import com.velrarix.td5.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BuildTimeUtility class implements
 * various utility methods related to build times
 * of the project 
 *
 */
public class BuildTimeUtility {
	
	
	public static final String BUILD_IN_PROGRESS_SIGN = "...";
	 
	
	/**
	 * Start of the build
	 * 
	 * @param projectMapWithBuildTime
	 * @param projectName
	 * @param targetName
	 * @param buildType
	 * @param buildRule
	 * @param buildStartTime
	 */
	public static void setProjectBuildStartTime(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
									 final String projectName,
									 final String targetName, 
									 final String buildType,
									 final String buildRule,
									 final Date buildStartTime) {
		
		
		// A null target name, or a project not yet in the map, puts a new list in place of any
		// list held for that project. Earlier records of that project are then dropped.
		if (null != targetName && projectMapWithBuildTime.containsKey(projectName)) {
			
			// Project exists in the hash map
			if (projectMapWithBuildTime.containsKey(projectName)) {
				
				List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
				boolean isObjectKeeperExist = false;
				
				for (final ObjectKeeper objectKeeper : objectKeeperList) {
					// compareIgnoreCase treats two null values as equal, so a record with a null
					// type or rule matches a start with the same null values.
					if (BuildTimeUtility.compareIgnoreCase(objectKeeper.getTargetName(), targetName)
						&& BuildTimeUtility.compareIgnoreCase(objectKeeper.getBuildType(), buildType)
						&& BuildTimeUtility.compareIgnoreCase(objectKeeper.getBuildRule(), buildRule)) {
						
						objectKeeper.setBuildStartTime(buildStartTime);
						// Clearing the end time on a restart makes getTimeConsumed report the
						// build as running again.
						objectKeeper.setBuildEndTime(null); // build restarted
						isObjectKeeperExist = true;
						break;
					}
				}
				
				// Create the object if it does not exist
				if (!isObjectKeeperExist) {
				
					ObjectKeeper objectKeeper = new ObjectKeeper(targetName, buildType, buildRule, buildStartTime);
					objectKeeperList.add(objectKeeper);
					objectKeeper = null;
				}
				objectKeeperList = null;
				
			}
				
		} else {
			
			List<ObjectKeeper> objectKeeperList = new ArrayList<ObjectKeeper>();
			projectMapWithBuildTime.put(projectName, objectKeeperList);
			
			/**
			 * Without a target name the record is kept under
			 * the project name itself (project level build/refresh).
			 */
			String target = null != targetName ? targetName : projectName;
			
			ObjectKeeper objectKeeper = new ObjectKeeper(target, buildType, buildRule, buildStartTime);
			objectKeeperList.add(objectKeeper);
			
			objectKeeper = null;
			objectKeeperList = null;
		}
							
	}
	
	/**
	 * End of the build
	 * 
	 * @param projectMapWithBuildTime
	 * @param projectName
	 * @param targetName
	 * @param buildType
	 * @param buildRule
	 * @param endTime
	 * @param buildStatus
	 */
	public static void setProjectBuildEndTime(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
									   final String projectName,
									   final String targetName, 
									   final String buildType,
									   final String buildRule,
									   final Date endTime, final boolean buildStatus) {
		
		if (projectMapWithBuildTime.containsKey(projectName)) {
			
			List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
			
			// With no target name, the first record is taken as the project level one. Its end
			// time and success flag are set.
			if (null != objectKeeperList && !objectKeeperList.isEmpty() && null == targetName) {
				
				/**
				 * Project level record created at build start
				 * when no target name was given
				 */
				ObjectKeeper objectKeeper = objectKeeperList.get(0);
				objectKeeper.setBuildEndTime(endTime);
				objectKeeper.setBuildSuccess(buildStatus);
				objectKeeper = null;
				
			} else {
			
				// When nothing matches, all records are left untouched. Names differing only in
				// case still match.
				for (final ObjectKeeper objectkeeper : objectKeeperList) {
				
					if (BuildTimeUtility.compareIgnoreCase(objectkeeper.getTargetName(), targetName)
						&& BuildTimeUtility.compareIgnoreCase(objectkeeper.getBuildType(), buildType)
						&& BuildTimeUtility.compareIgnoreCase(objectkeeper.getBuildRule(), buildRule)) {
				
						objectkeeper.setBuildEndTime(endTime);
						objectkeeper.setBuildSuccess(buildStatus);
						break;
					}
				}
			}
			
			objectKeeperList = null;
		}
		
	}
	
	public static ObjectKeeper getObjectKeeper(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
			  										final String projectName,
			  										final String targetName, final String buildType,
			  										final String buildRule) {
		
		ObjectKeeper objectKeeper = null;
		if (projectMapWithBuildTime.containsKey(projectName)) {
			
			List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
					
			for (final ObjectKeeper objectkeeperTemp : objectKeeperList) {
			
				// Without a target name, only the target field is compared with the project name.
				// Type and rule are ignored, and the first hit wins.
				if (null != targetName) {
					
					if (BuildTimeUtility.compareIgnoreCase(objectkeeperTemp.getTargetName(), targetName)
						&& BuildTimeUtility.compareIgnoreCase(objectkeeperTemp.getBuildType(), buildType)
						&& BuildTimeUtility.compareIgnoreCase(objectkeeperTemp.getBuildRule(), buildRule)) {
						
						objectKeeper = objectkeeperTemp;
						break;
					}
				} else {
					
					if (BuildTimeUtility.compareIgnoreCase(objectkeeperTemp.getTargetName(), projectName)) {
						
						objectKeeper = objectkeeperTemp;
						break;
					}
				
					
				}
			}
			
			objectKeeperList = null;
		}
		
		return objectKeeper;
		
	}
	
		
	/**
	 * Checks if build is in progress for any target in the project
	 * 
	 * @param projectMapWithBuildTime
	 * @param projectName
	 * @return
	 * 	true if build is in progress
	 *  false if build is not in progress 
	 */
	public static boolean isAnyProjectBuildInProgress(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
												final String projectName) {
		
		boolean isBuildInProgress = false; 
		
		if (projectMapWithBuildTime.containsKey(projectName)) {
			
			List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
			
			for (final ObjectKeeper objectkeeperTemp : objectKeeperList) {
			
				if (objectkeeperTemp.isBuildInProgress()) {
				
					isBuildInProgress = true;
					break;
				} 
			}
			
			objectKeeperList = null;
		}
		
		return isBuildInProgress;
		
	}
	
	
	
	/**
	 * Checks if any build rule is in progress
	 * 
	 * @return
	 * 	true if  outstanding rule in progress
	 *  false if no outstanding rule in progress 
	 */
	public  static 	boolean isAnyBuildRuleInProgress(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime) {
		
		final Set<String> keys = projectMapWithBuildTime.keySet();
		
		for (final String key : keys) {
			
			// Stops at the first project with any record still running.
			if (isAnyProjectBuildInProgress(projectMapWithBuildTime, key)) {
				return true;
			}
		}
		
		return false;
		
	}
	
	/**
	 * Checks if build is in progress for a target in the project
	 * 
	 * @param projectMapWithBuildTime
	 * @param projectName
	 * @param targetName
	 * @return
	 * 	true if build is in progress
	 *  false if not in progress 
	 */
	public  static boolean isAnyTargetBuildInProgress(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
											 final String projectName,
											 final String targetName) {
		
		boolean isBuildInProgress = false; 
		
		if (projectMapWithBuildTime.containsKey(projectName)) {
			
			List<ObjectKeeper> objectKeeperList = projectMapWithBuildTime.get(projectName);
			
			for (final ObjectKeeper objectkeeperTemp : objectKeeperList) {
			
				// This compare is exact and case sensitive, unlike the other lookups.
				if (objectkeeperTemp.getTargetName().equals(targetName) 
					&& objectkeeperTemp.isBuildInProgress()) {
				
					isBuildInProgress = true;
					break;
				} 
			}
			
			objectKeeperList = null;
			
		}
		
		
		
		return isBuildInProgress;
		
	}
	
	
	public  static String getTimeConsumed(final Map<String, List<ObjectKeeper>> projectMapWithBuildTime,
								 final String projectName, final String targetName,
								 final String buildType,
								 final String buildRule) {
		
		final ObjectKeeper keeper = BuildTimeUtility.getObjectKeeper(projectMapWithBuildTime, 
											projectName, 
											targetName, 
											buildType, 
											buildRule);
		
		
		
		if (null != keeper) {
			final Date startTime = keeper.getBuildStartTime();
			final Date stopTime = keeper.getBuildEndTime();
			
			
			// A missing end time means the build is running, so elapsed time runs up to now and
			// "..." is appended to the trimmed text.
			if (null == stopTime) {
				
				return Utility.getTimeConsumed(startTime, new Date(), true).trim() + BUILD_IN_PROGRESS_SIGN;
				
			} else {
				
				// A finished build gives the elapsed text, a space, then "Failed" when
				// unsuccessful. On success the text ends with that space. When no record is found
				// the result is an empty string.
				final String status =  keeper.isBuildSuccess() ? "" : "Failed";
				 
				return Utility.getTimeConsumed(startTime, stopTime, true).trim() 
								+ " " + status;
								
			}
		} 
		
		return "";
		
	}
	
	/**
	 * Gives true when both values are null, and false when only one of them is null.
	 */
	public static boolean compareIgnoreCase(final String str1,final String str2) {
		
		
		if (null != str1) {
			return str1.equalsIgnoreCase(str2);
		} else {
			return null == str2;
		}
	}
}
