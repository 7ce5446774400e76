/*
 * Turns one CBD file into a TDCL composite file as a Callable task. The constructor works out and
 * creates an output folder that mirrors the CBD file's folder under the project path. call then
 * reads the CBD, returns null when it is disabled, and otherwise writes the file and returns its
 * paths. The static CompositeUtilities instance is shared by every task.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.common.composite.CompositeUtilities;
import com.velrarix.td5.dto.cbd.Variant;
import com.velrarix.td5.dto.cbd.Variants;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.utility.Messages;
import com.velrarix.td5.util.Utility;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public class TargetCompositeCallable implements Callable<TDCLCBDCompositeInfo> {

	private final String cbdFilePathName;
	private final Path tdclFilesBaseOutputFolder;
	private final Path outputTDCLFilePath;
	
	private static final CompositeUtilities compositeUtilities = new CompositeUtilities();
	
	/**
	 * Maps the CBD file's parent folder, taken relative to projectPath, onto
	 * tdclFilesBaseOutputFolder: for example, project /p, file /p/a/b/x.cbd and base /out give
	 * /out/a/b. A failed createFolder throws TD5Exception, which must be unchecked because the
	 * constructor declares nothing.
	 */
	public TargetCompositeCallable(String projectPath, String cbdFilePathName, Path tdclFilesBaseOutputFolder) {
		this.cbdFilePathName = cbdFilePathName;
		this.tdclFilesBaseOutputFolder = tdclFilesBaseOutputFolder;
		this.outputTDCLFilePath = tdclFilesBaseOutputFolder.resolve(Paths.get(projectPath).relativize(Paths.get(cbdFilePathName).getParent()));
		
		String outputTDCLFilePathString = this.outputTDCLFilePath.toString();
		
		boolean result = Utility.createFolder(outputTDCLFilePathString);
		
		if (!result) {
			throw new TD5Exception(Messages.msg_2414, new Object[] {outputTDCLFilePathString});
		}
	}
	
	
	/**
	 * Any NullPointerException while reading or writing, such as a null base file name reaching
	 * trim, is rethrown as a TD5Exception naming the CBD file. A disabled CBD writes nothing.
	 */
	@Override
	public TDCLCBDCompositeInfo call() throws TD5Exception {
		try {
			// Read CBD file
			CBDCompositeInfo cbdCompositeInfo = compositeUtilities.readCBDFile(cbdFilePathName);

			if (cbdCompositeInfo.isDisabled()) {
				return null;
			}

			// Write CBD composite TDCL file
			TDCLCBDCompositeInfo tdclCBDCompositeInfo = writeCBDTDCLCompositeFile(cbdFilePathName, cbdCompositeInfo);

			return tdclCBDCompositeInfo;
		} catch(NullPointerException e) {
			throw new TD5Exception("Error reading the CBD file [" + cbdFilePathName + "]. Please verify if the file is corrupted. [" + e.getMessage() + "]");
		}
	}
	
	
	/**
	 * Writes a Composite_<base>; line and then one #if block per usable variant. For example,
	 * computation A==1 with name " V1 " gives "#if (A==1)", "Variant_V1;", "#endif" and a blank
	 * line. Disabled variants, empty computations and null names are skipped without error.
	 */
	private TDCLCBDCompositeInfo writeCBDTDCLCompositeFile(String cbdFilePathName, CBDCompositeInfo cbdInfo) throws TD5Exception {
		
		String cbdBaseFileName = cbdInfo.getCBDBaseFileName();

		// File name normalization
		cbdBaseFileName = cbdBaseFileName.trim();

		String cStatementTerminator = ";";
		
		// Output TDCL file name
		Path tdclFilePathName = outputTDCLFilePath.resolve(Paths.get(cbdBaseFileName + "_cbd.tdcl"));
		String outputTDCLFilePathName = tdclFilePathName.toString();
		
		try (PrintWriter cbdTDCLWriter = new PrintWriter(outputTDCLFilePathName)) {

			cbdTDCLWriter.println("Composite_" + cbdBaseFileName + cStatementTerminator);
			cbdTDCLWriter.println(); // empty line

			Set<String> variantNameSet = new HashSet<String>(); // To check for multiple same named variants

			Variants variants = cbdInfo.getCbd().getVariants();

			if (variants != null) {
				for (Variant variant : variants.getVariant()) {
					
					if (variant.isIsDisabled()) {
						continue;
					}

					String variantComputation = variant.getVariantComputation();

					if (variantComputation == null || variantComputation.length() == 0) {
						continue;
					}

					String variantName = variant.getVariantName();

					if (variantName == null) {
						continue;
					}

					// Variant name normalization
					variantName = variantName.trim();

					if (variantName.length() == 0) {
						throw new TD5Exception("Found an empty variant name field in the CBD file [" + cbdFilePathName + "]. Please update the CBD file and build again.");
					}

					// Names are compared in lower case, so V1 and v1 clash. On this throw the
					// try-with-resources still closes the writer, and the lines written so far
					// stay in the file.
					if (!variantNameSet.add(variantName.toLowerCase())) {
						throw new TD5Exception("Mulitple variant section with the same variant name [" + variantName + "] found in the CBD file [" + cbdFilePathName + "]. Please update the CBD file and build again.");
					}

					// output
					cbdTDCLWriter.println("#if (" + variantComputation + ")");
					cbdTDCLWriter.println("Variant_" + variantName + cStatementTerminator);
					cbdTDCLWriter.println("#endif");
					cbdTDCLWriter.println(); // empty line
				}
			}
		} catch (IOException e) {
			// Only opening the file can reach this catch, since PrintWriter's println never throws
			// IOException.
			String customErrorMessage = "IOException occurred while creating TDCL file [" + outputTDCLFilePathName
					+ "] for [" + cbdFilePathName + "]. Please update the target and build again.";

			throw new TD5Exception(Utility.bindMessage(Messages.msg_2418, new Object[] { ExceptionUtilities.getExceptionParams(e, customErrorMessage),
							outputTDCLFilePathName, cbdFilePathName }), e);
		}

		return new TDCLCBDCompositeInfo(cbdInfo, cbdBaseFileName, tdclFilePathName.getFileName(), tdclFilesBaseOutputFolder.relativize(tdclFilePathName));
	}

}
