package com.velrarix.td5.adas.crcpp.constants;

/**
 * Holds option names, environment keys and command-line fragments shared by the CRC
 * post-processing code.
 */
public class CRCPPConstants {

	/**
	 * Key looked up in the environment variable map. getCRCPPExeFilePath fails when it is absent.
	 */
	public static final String CRC_PP_PATH = "CRC_PP_PATH";
	public static final String PROCESS_CKSCALC = "CKSCALC";
	public static final String END_ADDRESS = "END_ADDRESS";
	public static final String INFOBLOCK_VERSION = "INFOBLOCK_VERSION";
	/**
	 * Appended to the target name to form the output file name, so target "app" gives "app_crc".
	 */
	public static final String UNDERSCORE_CRC = "_crc";
	public static final String CRCPP_EXE_FILE_NAME = "crc_pp.exe";

	/**
	 * The constant holds developer build value for the option BUILD_TYPE
	 */
	public static final String DEVELOPER_BUILD = "developer";

	/**
	 * The constant holds CI build value for the option BUILD_TYPE
	 */
	public static final String CI_BUILD = "ci";

	/**
	 * The constant holds release build value for the option BUILD_TYPE
	 */
	public static final String RELEASE_BUILD = "release";

	/**
	 * Holds the version option sting format for the CRCPP exe
	 */
	public static final String VERSION_OPTION = " -v=";

	/**
	 * Holds the date option sting format for the CRCPP exe
	 */
	public static final String DATE_TIME_OPTION = " -d";

	/**
	 * Default build version value for the option value -v for the
	 * CRCPPCommandLineGenerator
	 */
	public static final String DEFAULT_BUILD_VERSION = "999999";

	/**
	 * Holds the build type option sting format for the CRCPP exe
	 */
	public static final String BUILD_TYPE_OPTION = "-b=";

	/**
	 * The constant holds developer build Id for the option INFOBLOCK_VERSION
	 */
	public static final String DEVELOPMENT_BUILD_ID = "02";
	/**
	 * The constant holds CI build Id for the option INFOBLOCK_VERSION
	 */
	public static final String CI_BUILD_ID = "03";

}
