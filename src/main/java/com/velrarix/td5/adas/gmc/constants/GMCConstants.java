package com.velrarix.td5.adas.gmc.constants;

/**
 * This class holds gmc exe constants for creating gmc process.
 * 
 * 
 */
public class GMCConstants {

	/**
	 * The fragments carry their own spaces so they can be appended directly between values.
	 */
	public static final String INPUT_MAP_FILE_OPTION = " -i ";
	public static final String OUTPUT_MAP_FILE_OPTION = " -o ";
	public static final String COMPILER_OPTION = " -c ";
	public static final String GMC_PATH = "GMC_PATH";
	public static final String GMC_FILE = "gmc.py";
	public static final String OUT_MAP_FILE_NAME = "_pdo.map";
	public static final String GMC_TOOL = "gmc";

}
