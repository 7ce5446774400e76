/*
 * Returned by TargetCompositeCallable for each written TDCL file. It bundles the parsed
 * CBDCompositeInfo, the trimmed CBD base file name, the bare output file name and the path
 * relative to the TDCL base output folder, for example X_cbd.tdcl and a/b/X_cbd.tdcl for
 * out/a/b/X_cbd.tdcl under out.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.composite.CBDCompositeInfo;

import java.nio.file.Path;

public class TDCLCBDCompositeInfo {
	
	private final CBDCompositeInfo cbdCompositeInfo;
	private final String cbdBaseFileName;
	private final Path tdclFileName;
	private final Path tdclRelativeFileNamePath;
	
	public TDCLCBDCompositeInfo(CBDCompositeInfo cbdCompositeInfo, String cbdBaseFileName, Path tdclFileName, Path tdclRelativeFileNamePath) {
		this.cbdCompositeInfo = cbdCompositeInfo;
		this.cbdBaseFileName = cbdBaseFileName;
		this.tdclFileName = tdclFileName;
		this.tdclRelativeFileNamePath = tdclRelativeFileNamePath;
	}

	public CBDCompositeInfo getCbdCompositeInfo() {
		return this.cbdCompositeInfo;
	}

	public String getCbdBaseFileName() {
		return this.cbdBaseFileName;
	}

	public Path getTdclFileName() {
		return this.tdclFileName;
	}

	public Path getTDCLRelativeFileNamePath() {
		return this.tdclRelativeFileNamePath;
	}
}
