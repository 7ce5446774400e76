package com.velrarix.td5.sconsgenerator;

import com.velrarix.td5.dto.sconsconfigurator.Target;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.util.Utility;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;

/**
 * an object of this class can generate the SConscript and SConstruct script files of the configured file. It uses the Target object <br>
 * for generating an object of SConscriptCreator class, which generates the sections of the SConscript script for the configured file.
 * 
 */
public class SConsGenerator implements ISConsGenerator {

	private final Target target;

	/**
	 * Constructor of this class.
	 * 
	 * @param target
	 *            - the target whose location receives the generated scripts
	 */
	public SConsGenerator(Target target) {

		this.target = target;

	}

	@Override
	public boolean createSConscript() throws TD5Exception {
		StringBuilder sconscript = new StringBuilder();
		ISConscriptCreator creator = new SConscriptCreator(this.target);
		try {
			// Sections are appended exactly as returned, so any line breaks between them must come
			// from the creator.
			sconscript.append(creator.generateImportSection());
			sconscript.append(creator.generatePlatformsSection());
			sconscript.append(creator.generateIncludeSection());
			sconscript.append(creator.generateFlagsOptionsAddFilesSection());
			sconscript.append(creator.generateLibrariesSection());
			sconscript.append(creator.generateMCSSection());
			sconscript.append(creator.generateBuildSection());
			dumpToSConscript(this.target.getLocation(), sconscript);
		} catch (TD5Exception TD5Exception) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(TD5Exception, " Error occured in the create SConscript."), TD5Exception);
		} catch (IOException e) {
			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating Sconscript."), e);
		}

		return true;
	}

	@Override
	public boolean createSConstruct() throws TD5Exception {

		// Getting the source path
		Path sconstructPath = null;
		String td5BuildType = Utility.getEnvironmentVariableValue("TD5_LAUNCH_TYPE");
		// Paths.get throws NullPointerException if TD5_LOCAL_TOOLS_DRIVE or TD5_VERSION is unset.
		sconstructPath = Paths.get(System.getenv("TD5_LOCAL_TOOLS_DRIVE"), td5BuildType, System.getenv().get("TD5_VERSION"), "config",
				"templates", "SConstruct");

		File src = new File(sconstructPath.toUri());
		File dst = new File(target.getLocation().toString());

		try {
			// The template keeps its name SConstruct inside the target location; an existing file
			// of that name is replaced.
			FileUtils.copyFileToDirectory(src, dst);
		} catch (IOException e) {

			throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while coping file " + src + " to the dorectory " + dst + "."), e);
		}

		return false;
	}

	private void dumpToSConscript(Path location, StringBuilder content) throws IOException {
		// Replaces any existing SConscript in the target location; the text is written with the
		// platform default charset.
		File sconscriptFile = new File(Paths.get(location.toString(), "SConscript").toUri());
		try (FileWriter sconscriptFileWritter = new FileWriter(sconscriptFile)) {
			sconscriptFileWritter.write(content.toString());
			sconscriptFileWritter.flush();
		}
	}

}
