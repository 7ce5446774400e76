/*
 * A repeatable action that deletes a directory and everything under it through Commons IO. Any
 * exception from the delete propagates out of execute to the repeater running it.
 */
package com.velrarix.td5.fileutility;

import com.velrarix.td5.util.ActionRepeater;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class RemoveDirectoryActionRepeater implements ActionRepeater {

	private final String directoryNamePath;

	public RemoveDirectoryActionRepeater(String directoryNamePath) {
		this.directoryNamePath = directoryNamePath;
	}

	@Override
	public void execute() throws Exception {
		File directory = new File(directoryNamePath);
		FileUtils.deleteDirectory(directory);
	}
}
