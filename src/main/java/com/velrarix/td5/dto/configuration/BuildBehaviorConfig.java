package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.validationsupport.ValidationException;

/**
 * Behaviour options for a BuildEngine. Setters return this for chaining, and build() closes the
 * chain.
 */
public class BuildBehaviorConfig implements Validator {

	private boolean isInitializeTools;
	private String fileCopyOption;
	
	private BuildBehaviorConfig() {
		
	}
	
	public static BuildBehaviorConfig newInstance() {
		return new BuildBehaviorConfig();
	}
	
	/**
	 * @return the isInitializeTools
	 */
	public boolean isInitializeTools() {
		return isInitializeTools;
	}

	/**
	 * @param isInitializeTools the isInitializeTools to set
	 */
	public BuildBehaviorConfig initializeTools(boolean isInitializeTools) {
		this.isInitializeTools = isInitializeTools;
		return this;
	}

	/**
	 * @return the fileCopyOption
	 */
	public String getFileCopyOption() {
		return fileCopyOption;
	}

	/**
	 * @param fileCopyOption the fileCopyOption to set
	 */
	public BuildBehaviorConfig fileCopyOption(String fileCopyOption) {
		this.fileCopyOption = fileCopyOption;
		return this;
	}

	@Override
	public void validate() throws ValidationException {
		//no checks for the behaviour configuration
		
	}
	
	/**
	 * validate() checks nothing here, so build() always returns this instance without throwing.
	 */
	public BuildBehaviorConfig build() throws ValidationException {
		validate();
		return this;
	}

}
