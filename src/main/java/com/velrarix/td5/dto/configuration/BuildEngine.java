/*
 * Keeps one engine per distinct build unit in a static registry and lets callers attach optional
 * presentation and behaviour settings through chained calls. buildWithUnit either returns the
 * registered engine whose unit equals the given one or creates and registers a new one; validate
 * then checks the unit and any attached configuration.
 */
package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.validationsupport.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class BuildEngine implements Validator {
	
	private Logger logger;
	private final BuildUnit buildUnit;
	private PresentationConfig presentationConfig;
	private BuildBehaviorConfig buildBehaviourConfig;
	/**
	 * Created lazily on the first buildWithUnit call and never emptied here, so every engine made
	 * through buildWithUnit stays reachable.
	 */
	private static List<BuildEngine> instances = null;
	
	private BuildEngine(BuildUnit buildUnit){
		this.buildUnit = buildUnit;
	}
	
	public static BuildEngine buildWithUnit(BuildUnit buildUnit) {
		if ( buildUnit == null  ) {
			throw new TD5Exception ("Couldn't create a BuildEngine instance without a build unit !");
		}
		
		if (null == instances ) {
			instances = new ArrayList<>();
		}
		else {
			for (BuildEngine buildProperties : instances) {  
				// BuildUnit equality compares all six of its fields, so two units with the same
				// name but different targets get separate engines.
				if (buildUnit.equals(buildProperties.getBuildUnit())) {
					return buildProperties;
				}
			}
		}
		BuildEngine buildProperties = new BuildEngine(buildUnit);
		instances.add(buildProperties);
		return buildProperties;

	}
	
	public BuildEngine andBuildBehaviourConfigurations (BuildBehaviorConfig buildBehaviourConfig) {
		this.buildBehaviourConfig = buildBehaviourConfig;
		return this;
	}
	
	public BuildEngine andPresentationConfigurations (PresentationConfig presentationConfig) {
		this.presentationConfig = presentationConfig;
		return this;
	}

	/* (non-Javadoc)
	 * @see com.velrarix.td5.dto.configuration.Validator#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		// The unit is always checked; the two configurations are optional and checked only when
		// they have been set.
		buildUnit.validate();
		if (presentationConfig != null) {
			presentationConfig.validate();
		}
		if (buildBehaviourConfig != null) {
			buildBehaviourConfig.validate();
		}
	}
	
	public BuildEngine build() throws ValidationException {
		validate();
		return this;
	}

	/**
	 * @return the logger
	 */
	public Logger getLogger() {
		return logger;
	}

	public void setLogger (Logger logger) {
		this.logger= logger;
	}

	/**
	 * @return the buildUnit
	 */
	protected BuildUnit getBuildUnit() {
		return buildUnit;
	}

	/**
	 * @return the presentationConfig
	 */
	protected PresentationConfig getPresentationConfig() {
		return presentationConfig;
	}

	/**
	 * @return the buildBehaviourConfig
	 */
	protected BuildBehaviorConfig getBuildBehaviourConfig() {
		return buildBehaviourConfig;
	}

}
