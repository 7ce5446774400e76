package com.velrarix.td5.common.targetcomposite;

/**
 * Data Transfer Object used to store information while getting line number and file name
 *
 */
class PreProOuputLineParserDTO {
	
	String lineNum; // line number as extracted from preprocessor output
	String fileName; // file name from preprocessor output
	String firstFlag;
	
	/**
	 * Values are stored as given. Nothing is parsed or checked here, so any of them may be null.
	 */
	PreProOuputLineParserDTO(String linenum, String filename, String firstflag) {
		this.lineNum = linenum;
		this.fileName = filename;
		this.firstFlag = firstflag;
	}
	public String getLineNum() {
		return lineNum;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFirstFlag() {
		return firstFlag;
	}

}
