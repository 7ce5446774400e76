package com.velrarix.td5.adas.gmc;

import com.velrarix.td5.adas.gmc.constants.GMCConstants;
import com.velrarix.td5.adas.pdoprocess.PDOProcessUitility;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.processinvoker.TD5RuntimeUtility;
import com.velrarix.td5.util.Utility;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * This class for executing GMC from input map map file and output map file.
 * 
 *
 */
public class GMCLauncher implements IGMCLauncher {

	private final String projectPath;
	private final Map<String, String> environmentVarMap;
	private final String outPutMapFilePath;
	private final String compilerName;



	/**
	 * Only stores the inputs. Missing environment entries surface later, when executeGMC builds
	 * the command.
	 */
	public GMCLauncher(final String projectPath, final Map<String, String> environmentVarMap,
			final String outPutMapFilePath, final String compilerName) {
		this.projectPath = projectPath;
		this.environmentVarMap = environmentVarMap;
		this.outPutMapFilePath = outPutMapFilePath;
		this.compilerName = compilerName;
	}

	/**
	 * Executes GMC tool.
	 * 
	 */
	@Override
	public void executeGMC() {

		final String gmcCommand = this.getCommand();

		// Blocks until the process exits. Any nonzero exit code becomes a TD5Exception carrying
		// the full command.
		final int returnValue = TD5RuntimeUtility.executeProcessWithWait(gmcCommand);

		if (returnValue != 0) {
			throw new TD5Exception("Error executing the command line [" + gmcCommand + "].");
		}
	}

	/**
	 * This method is responsible to retrieve the input map file path.
	 * 
	 * @return inputMapFile
	 * @throws TD5Exception
	 */
	private String getInputMapFile() throws TD5Exception {

		final String compOutPath = this.environmentVarMap.get("TD5_COMP_OUT_PATH");

		if (null != compOutPath) {

			final Path inputMapFilePath = Paths.get(this.projectPath, compOutPath);

			// The first .map file in the listing is used. When several exist, the one chosen
			// depends on listing order.
			final String inputMapFile = PDOProcessUitility
					.finaMapFile(Utility.replaceSlashes(inputMapFilePath.toString()));

			if (null != inputMapFile) {
				return Utility.replaceSlashes(inputMapFile);
			} else {
				throw new TD5Exception("Input map file do not exists in the directory " + inputMapFilePath);
			}

		} else {
			throw new TD5Exception("Environment variable TD5_COMP_OUT_PATH do not exists.");
		}
	}

	/**
	 * This method is responsible to retrieve the output map file path.
	 * 
	 * @return outputMapFilePath
	 */
	private String getOutputMapFilePath() {
		return Utility.replaceSlashes(this.outPutMapFilePath);
	}

	/**
	 * This method is responsible to retrieve the GMC tool path.
	 * 
	 * @return gmcPath
	 */
	private String getGMCPath() {
		final String pdoPath = this.environmentVarMap.get(GMCConstants.GMC_PATH);
		// Unlike the input map file, this path is not passed through replaceSlashes.
		if (null != pdoPath) {
			return pdoPath;
		} else {
			throw new TD5Exception("GMC tool do not exists in the tools drive.");
		}
	}

	/**
	 * This method is responsible to retrieve the GMC tool command.
	 * 
	 * @return command
	 */
	private String getCommand() {

		final StringBuilder sb = new StringBuilder();

		// PYTHON
		final String pythonExe = this.environmentVarMap.get("PYTHON_TD5_EXE");
		if (null == pythonExe) {
			throw new TD5Exception("Environment variable PYTHON_TD5_EXE do not exists.");
		}
		sb.append(pythonExe);

		sb.append(" ");

		// Looked up before the input map file, so a missing GMC_PATH is reported first.
		final String gmcPath = this.getGMCPath();

		// GMC PATH
		sb.append(gmcPath).append("/").append(GMCConstants.GMC_FILE);

		// INPUT MAP FILE
		sb.append(GMCConstants.INPUT_MAP_FILE_OPTION);
		// Throws if TD5_COMP_OUT_PATH is absent or the directory holds no map file.
		sb.append(this.getInputMapFile());

		// OUTPUT MAP FILE
		sb.append(GMCConstants.OUTPUT_MAP_FILE_OPTION);
		sb.append(this.getOutputMapFilePath());

		// COMPILER
		sb.append(GMCConstants.COMPILER_OPTION);
		// The compiler name is upper-cased, so "ghs" becomes "GHS". A null compilerName throws
		// NullPointerException here.
		sb.append(compilerName.toUpperCase());

		// Produces, for example, "python /tools/gmc/gmc.py -i in.map -o out_pdo.map -c GHS".
		return sb.toString();
	}
}
