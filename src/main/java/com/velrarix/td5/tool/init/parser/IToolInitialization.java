package com.velrarix.td5.tool.init.parser;

/**
 * Sets up one version of a tool locally. When launchDriveType is true the tool is synchronized
 * from the tool drive; when false only the existing local copy is checked.
 */
public interface IToolInitialization {
    /**
     * This method initializes the tool specified on the script configuration.
     * 
     * @param toolName
     *            name of the tool to be initialized.
     * @param toolLocalRelativePath
     *            path relative path of the tool where has to be initialized.
     * @param toolNetRelativePath
     *            net relative path where the tool has to be initialized form.
     * @param toolVersion
     *            version of the tool.
     * @param launchDriveType
     * 			  type of launch drive.
     */
    public void initializeTool(final String toolName, final String toolLocalRelativePath,
            final String toolNetRelativePath, final String toolVersion, final boolean launchDriveType);
}
