/*
 * Copies one file to a target path, either as a Runnable task or directly through the static copy,
 * reporting I/O failures as ParallelCopyJobException.
 */
package com.velrarix.td5.buildexecutor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class CopyJob implements Runnable {

	private final Path sourceFile;
	private final Path targetFile;

	public CopyJob(Path sourceFile, Path targetFile) {
		super();
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
	}

	@Override
	public void run() {
		copy(sourceFile, targetFile);
	}

	public static void copy(Path source, Path target) {
		try {
			if (!Files.exists(target)) {
				Files.createDirectories(target);
			}
			// The read-only flag is cleared before copying so REPLACE_EXISTING can overwrite the
			// target, and again afterwards on the new file.
			Files.setAttribute(target, "dos:readonly", false); //$NON-NLS-1$
			Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
			Files.setAttribute(target, "dos:readonly", false); //$NON-NLS-1$
		} catch (IOException e) {
			throw new ParallelCopyJobException(e);
		}
	}
}
