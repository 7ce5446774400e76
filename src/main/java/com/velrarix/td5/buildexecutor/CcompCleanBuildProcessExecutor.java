package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.util.CommonBuildEngineUtility;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * The class provides methods to support for clean process execution step which
 * is invoked by the <code>BuildEngine</code> process controller object. This
 * class provides necessary method implementation to help process the actions
 * specific to clean process execution step.
 * </p>
 * <p>
 * Following methods from the super or base classes are overridden in the sub
 * class, {@link CcompCleanBuildProcessExecutor} :
 * <ul>
 * <li>{@link CcompBuildProcessExecutor#prepareEnvironment()}</li>
 * <li>{@link CcompBuildProcessExecutor#callExecutors()}</li>
 * <li>{@link CcompBuildProcessExecutor#callProcessExecutionPostStep()}</li>
 * </ul>
 * </p>
 */
public class CcompCleanBuildProcessExecutor extends CcompBuildProcessExecutor {

	/**
	 * Creates the instance of this class.
	 * 
	 * @param processDefinitionBean
	 *            -- process definition object of the current clean process to
	 *            be executed.
	 * @param selectedBuildProperties
	 *            -- {@link BuildProperties} object of the selected micro
	 *            controller.
	 * @param activeBuildTargetDescriptionInfo
	 *            -- object which contains information about active build target
	 *            description info.
	 */
	public CcompCleanBuildProcessExecutor(ProcessDefinitionBean processDefinitionBean, BuildProperties selectedBuildProperties,
			TargetDescriptionInfoBean activeBuildTargetDescriptionInfo) {
		// All three arguments go unchanged to CcompBuildProcessExecutor; this class keeps no state
		// of its own.
		super(processDefinitionBean, selectedBuildProperties, activeBuildTargetDescriptionInfo);
	}

	@Override
	public void prepareEnvironment() throws TD5Exception {
		// The environment is updated before any path is resolved, so the bld directory comes from
		// the current build properties.
		updateEnvironment();

		Path targetBuildTypeBldDirectoryPath = CommonBuildEngineUtility.getTargetBuildTypeBuildDirectoryPath(CommonBuildEngineUtility
				.getTargetBuildTypeDirectoryPath(getBuildProperties()), "bld"); //$NON-NLS-1$

		final String sconscriptFilePathName = targetBuildTypeBldDirectoryPath.resolve("SConscript").toString(); //$NON-NLS-1$
		File sconscriptFile = new File(sconscriptFilePathName);
		// With no SConscript in the bld directory, nothing is rewritten and the method returns
		// without error.
		if (sconscriptFile.exists()) {
			final String tempSConscriptFilePathName = sconscriptFilePathName + "_tmp"; //$NON-NLS-1$

			// Rewrite every rule assignment to "clean" into a temporary copy of the SConscript
			try (PrintWriter sconscriptForCleanPrintWriter = new PrintWriter(tempSConscriptFilePathName);
					FileReader sconscriptFileReader = new FileReader(sconscriptFilePathName);
					BufferedReader sconscriptFileBufferedReader = new BufferedReader(sconscriptFileReader)) {
				String line;
				while ((line = sconscriptFileBufferedReader.readLine()) != null) {
					// Each line is matched on its own, so DOTALL has no effect. The greedy match
					// runs to the last quote on the line: rule = "build" becomes rule = "clean",
					// and any text between the first value and that last quote is dropped.
					Pattern pattern = Pattern.compile("(rule\\s*=\\s*\").*(\")", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						line = matcher.group(1) + "clean" + matcher.group(2); //$NON-NLS-1$
					}
					sconscriptForCleanPrintWriter.println(line);
				}

			} catch (IOException e) {
				// The wrapped message names the temporary file, even when it is the read of the
				// original that failed.
				throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, " Error occured while creating PrintWriter for " //$NON-NLS-1$
						+ tempSConscriptFilePathName + "."), e); //$NON-NLS-1$
			}

			// At this point try-with-resources has closed both files, so the temporary copy is
			// complete. The original is deleted first so the rename has a free target name.
			if (!sconscriptFile.delete()) {
				throw new TD5Exception(Messages.msg_3010, new Object[] { sconscriptFilePathName });
			}

			if (!new File(tempSConscriptFilePathName).renameTo(sconscriptFile)) {
				throw new TD5Exception(Messages.msg_3009, new Object[] { tempSConscriptFilePathName, sconscriptFilePathName });
			}
		}
	}

	@Override
	public boolean callExecutors() throws TD5Exception {
		// Behaves exactly like the base class: the clean run only differs in its rewritten
		// SConscript.
		return super.callExecutors();
	}

	@Override
	public void callProcessExecutionPostStep() throws TD5Exception {
		// No postexecution step is needed for Clean process
	}
}
