/*
 * Contract for writing the SConscript and SConstruct files; either method may throw TD5Exception.
 */
package com.velrarix.td5.sconsgenerator;

import com.velrarix.td5.exceptions.TD5Exception;

public interface ISConsGenerator {
	public boolean createSConscript() throws TD5Exception;
	public boolean createSConstruct() throws TD5Exception;	
}
