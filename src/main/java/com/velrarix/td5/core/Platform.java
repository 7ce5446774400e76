package com.velrarix.td5.core;

/**
 * This class {@code Platform} is a Singleton class as it represents Tool on a
 * global scale. The access to the class is made possible via
 * <i>getPlatform()</i> method.
 * 
 * This class represents a Platform which holds the runtime parameters of the
 * application.
 * 
 */
public final class Platform {

	/**
	 * Instance of {@code Environment}.
	 */
	private static final Environment ENVIRONMENT = new Environment();

	/**
	 * {@link ToolsInitialized} instance.
	 */
	private static final ToolsInitialized TOOLINITIALIZED = new ToolsInitialized();

	/**
	 * Instance of {@code Platform}.
	 */
	private static final Platform INSTANCE = new Platform();

	/**
	 * Private constructor to make the class Singleton
	 */
	private Platform() {
		/* Do nothing */
	}

	/**
	 * Getter method for the Platform Singleton class
	 * 
	 * @return Platform
	 */
	public static Platform getPlatform() {
		// Both static fields above are initialized when the class loads, before this instance
		// exists, so getPlatform needs no lock.
		return INSTANCE;
	}

	/**
	 * @return Environment
	 * @see Environment
	 */
	public Environment getEnvironment() {
		// Always the same Environment object, whichever Platform reference a caller uses.
		return ENVIRONMENT;
	}

	/**
	 * Method to set the tool as initialized in Platform Scope.
	 * 
	 * @param toolName - Name of the tool.
	 * @param toolVersion - Version to the tool.
	 * 
	 */
	public void setToolInitialized(String toolName, String toolVersion) {
		// Tool names and versions are upper-cased by ToolsInitialized, so the later check ignores
		// case.
		TOOLINITIALIZED.setToolInitialized(toolName, toolVersion);
	}

	/**
	 * Method to check if the tool and version is already initialized in Platform
	 * Scope.
	 * 
	 * @param toolName - Name of the tool.
	 * @param toolVersion - Version to the tool.
	 * @return {@code true} if the tool version is initialized.
	 */
	public boolean isToolInitailized(String toolName, String toolVersion) {
		return TOOLINITIALIZED.isToolInitialized(toolName, toolVersion);
	}

}
