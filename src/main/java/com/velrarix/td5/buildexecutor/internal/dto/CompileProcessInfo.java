/*
 * Immutable triple of process names (CBD, extended CBD and TD5 SCons) fixed at construction and
 * read through getters.
 */
package com.velrarix.td5.buildexecutor.internal.dto;

/**
 * This class is responsible for providing data transfer object w.r.t. compile process information.  
 *
 */
public class CompileProcessInfo
{

	private final String cbdProcessName;

	private final String extendedCBDProcessName;

	private final String td5SConsProcessName;

	/**
	 * The td5sConsProcessName argument is stored in td5SConsProcessName; the super() call only
	 * invokes Object's constructor.
	 */
	public CompileProcessInfo(final String cbdProcessName, final String extendedCBDProcessName, final String td5sConsProcessName) {
		super();
		this.cbdProcessName = cbdProcessName;
		this.extendedCBDProcessName = extendedCBDProcessName;
		this.td5SConsProcessName = td5sConsProcessName;
	}

	public String getCbdProcessName() {
		return cbdProcessName;
	}

	public String getExtendedCBDProcessName() {
		return extendedCBDProcessName;
	}

	public String getTd5SConsProcessName() {
		return td5SConsProcessName;
	}

}
