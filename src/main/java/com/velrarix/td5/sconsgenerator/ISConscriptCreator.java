package com.velrarix.td5.sconsgenerator;

import com.velrarix.td5.dto.sconsconfigurator.TD5File;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;

/**
 * The classes implementing this interface will have the methods for generating the sections of a SConscript file.
 * 
 */

public interface ISConscriptCreator {

	/**
	 * Each method returns the text of one section; SConsGenerator concatenates them in a fixed
	 * order and adds no separators between them.
	 */
	String generateImportSection() throws TD5Exception;

	String generatePlatformsSection() throws TD5Exception;

	String generateIncludeSection() throws TD5Exception;

	String generateFlagsSection(String addFlags);

	String generateFlagsOptionsAddFilesSection() throws TD5Exception;

	String generateOptionFilesSection(List<TD5File> optionFiles) throws TD5Exception;

	String generateLibrariesSection() throws TD5Exception;

	String generateMCSSection() throws TD5Exception;

	String generateBuildSection() throws TD5Exception;

}
