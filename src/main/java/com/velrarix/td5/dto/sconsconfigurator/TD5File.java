package com.velrarix.td5.dto.sconsconfigurator;

import java.io.File;
import java.util.List;

/**
 * A sub-class of File that additionally carries the processes and the platform associated with the file.
 *
 */
public class TD5File extends File {
	private static final long serialVersionUID = 1L;
	/**
	 * List of processes for which a particular file is mapped
	 */
	private List<Process> processes;
	/**
	 * Platform(s) associated with a certain File.
	 */
	private Platform platform;


	/**
	 * Leaves processes and platform null.
	 */
	public TD5File(File parent, String child) {
		super(parent, child);
	}

	/**
	 * fileName is kept as given, so a relative name stays relative.
	 */
	public TD5File(String fileName, List<Process> processes, Platform platform) {
		super(fileName);
		this.processes = processes;
		this.platform = platform;
	}

	/**
	 * Stores the absolute path of f, so a relative f is resolved against the current working
	 * directory.
	 */
	public TD5File(File f, List<Process> processes, Platform platform) {
		super(f.getAbsolutePath());
		this.processes = processes;
		this.platform = platform;
	}

	public Platform getPlatform() {
		return platform;
	}

	public List<Process> getProcesses() {
		return processes;
	}
}
