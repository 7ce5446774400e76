package com.velrarix.td5.adas.gmc;

import com.velrarix.td5.exceptions.TD5Exception;

/**
 * This interface defines methods for executing GMC.
 * 
 * 
 */
public interface IGMCLauncher {
	/**
	 * Runs the GMC tool. A failed run is reported by throwing TD5Exception.
	 */
	public void executeGMC() throws TD5Exception;
}
