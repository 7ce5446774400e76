/*
 * Maps each process definition of a target to a concrete executor, chosen by its standard process
 * name. The executors are collected into one list in input order. An unknown name aborts the whole
 * call with a TD5Exception, so the caller never receives a partial list.
 */
package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory class that returns the list of BuildProcess Executor.
 */
public class BuildProcessExecutorFactory {
	/**
	 * Method to get the list of build process executors.
	 * 
	 * @param buildProcessDefinitionBeanList process Definition Bean List
	 * @param buildTarget                    active build.
	 * @param selectedBuildProperties        build properties
	 * @return List Of BuildProcess Executors
	 * @throws TD5Exception if no standard process exists for a process definition
	 */
	public static List<AbstractExecutor> getBuildProcessExecutor(final List<ProcessDefinitionBean> buildProcessDefinitionBeanList,final TargetDescriptionInfoBean buildTarget,
			final BuildProperties selectedBuildProperties) throws TD5Exception {
		// The helper fills this fresh list, so an empty definition list yields an empty executor
		// list rather than null.
		final List<AbstractExecutor> executors = new ArrayList<AbstractExecutor>();
		getProcessExecutors(buildTarget, selectedBuildProperties, executors, buildProcessDefinitionBeanList);
		return executors;
	}

	/**
	 * Method to get the build process executors.
	 * 
	 * @param activeBuildTargetDescriptionInfo     {@link TargetDescriptionInfoBean}
	 * @param selectedBuildProperties              {@link BuildProperties}
	 * @param executors                            List of{@link AbstractExecutor}
	 * @param processDefinitionBeanList            List of{@link ProcessDefinitionBean}
	 */
	private static void getProcessExecutors(final TargetDescriptionInfoBean activeBuildTargetDescriptionInfo,
			final BuildProperties selectedBuildProperties, final List<AbstractExecutor> executors,
			final List<ProcessDefinitionBean> processDefinitionBeanList) {
		// Executors are appended one per definition in iteration order, so list position matches
		// definition position.
		for (final ProcessDefinitionBean processDefinitionBean : processDefinitionBeanList) {
			final String standardProcessName = processDefinitionBean.getStandardProcessName();
			// Switching on a String throws NullPointerException if a definition has no standard
			// name. Matching is case-sensitive, so a name like "CCOMP" falls through to the
			// default branch and fails.
			switch (standardProcessName) {
			case "custom":
				executors.add(new CustomProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			case "custom_dep_git":
				executors.add(new CustomProcessGitDependencyExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			// The names ccomp, compile_link and linklocate all map to CcompBuildProcessExecutor.
			// Each instance receives its own bean, whose process name and command drive its
			// directories and command line.
			case "ccomp":
				executors.add(new CcompBuildProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			case "hardlink":
				executors.add(new HardLinkForCompilationProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			case "assemble":
				// Arguments go target info first, then properties, to match this executor's
				// constructor signature rather than the order used by the others.
				executors.add(new AssembleBuildProcessExecutor(processDefinitionBean, activeBuildTargetDescriptionInfo, selectedBuildProperties));
				break;	
				
			case "compile_link":
				executors.add(new CcompBuildProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			case "linklocate":
				executors.add(new CcompBuildProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
				break;
			case "pdo":
				executors.add(new PDOProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
			break;
			case "crcpp":
				executors.add(new CRCPPProcessExecutor(processDefinitionBean, selectedBuildProperties,
						activeBuildTargetDescriptionInfo));
			break;
			case "target_build_launcher":
				executors.add(new TargetBuildLauncherProcessExecutor(processDefinitionBean, selectedBuildProperties,

						activeBuildTargetDescriptionInfo));
				break;
			// Any executors already built are lost with the local list. For definitions [ccomp,
			// foo], the ccomp executor is created, then foo throws and the caller gets only the
			// exception naming foo, its process and the target.
			default:
				throw new TD5Exception("No standard TD5 process with the name [" + standardProcessName
						+ "] exists for [" + processDefinitionBean.getProcessName() + "] build process for" + " the target ["
						+ selectedBuildProperties.getTargetName()
						+ "]. Please update the target description file and build again");
			}
		}
	}
}
