package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;

/***
 * 
 * <p>
 * The class provides procedures to processing the execution steps to support
 * for invoking custom build process execution steps and tools.
 * </p>
 * 
 * <p>
 * Following methods are inherited from the super class
 * {@link BuildProcessExecutor} and default implementation is adopted in this
 * class {@link CustomProcessExecutor} :
 * <ul>
 * <li>{@link BuildProcessExecutor#callProcessExecutionPostStep()}</li>
 * </ul>
 * </p>
 * <p>
 * Following methods from the super or base classes are overridden in the sub
 * class, {@link CustomProcessExecutor} :
 * <ul>
 * <li>{@link BuildProcessExecutor#prepareEnvironment()}</li>
 * <li>{@link BuildProcessExecutor#callExecutors()}</li>
 * </ul>
 * </p>
 */
public class CustomProcessExecutor extends BuildProcessExecutor {

	
	/**
	 * <p>
	 * The constructor of this class instantiates the objects of the
	 * {@link CustomProcessExecutor} and assigns their respective values.
	 * </p>
	 * 
	 * @param processDefinitionBean
	 *            {@link ProcessDefinitionBean} the current customized process
	 *            definition to be executed.
	 * @param selectedBuildProperties
	 *            {@link BuildProperties} using which this build process will be
	 *            executed.
	 * @param activeBuildTargetDescriptionInfo
	 *            {@link TargetDescriptionInfoBean} the active build target
	 *            description used for the current processing.
	 */
	public CustomProcessExecutor(ProcessDefinitionBean processDefinitionBean, BuildProperties selectedBuildProperties,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		// All three arguments go unchanged to BuildProcessExecutor; no extra state is kept.
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
	}

	/**
	 * Overridden only to delegate: the custom process sets up exactly the environment of
	 * BuildProcessExecutor.
	 */
	@Override
	public void prepareEnvironment() throws TD5Exception {
		super.prepareEnvironment();
	}
	
	/**
	 * Runs the configured custom tools through the base class. The post-execution step stays
	 * inherited from BuildProcessExecutor.
	 */
	@Override
	public boolean callExecutors() throws TD5Exception {
		return super.callExecutors();
	}
}
