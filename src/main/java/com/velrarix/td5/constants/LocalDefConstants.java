/*
 * Declares only string constants and runs no logic. They come in blocks: each SECTION_ constant is
 * followed by the KEY_ constants declared under it, and most values repeat the field name without
 * its prefix. Code that reads local settings can refer to these fields instead of spelling the
 * literals. Only the exact string values matter at run time, so renaming a field changes nothing
 * in the data it matches.
 */
package com.velrarix.td5.constants;

/**
 * Every field is a compile-time constant String, so the compiler copies each value into the
 * classes that use it; after changing a value, recompile those classes as well or they keep the
 * old literal.
 */
public class LocalDefConstants {
	/**
	 * The LOCAL_SETTINGS block has just the two path-list keys below it.
	 */
	public static final String SECTION_LOCAL_SETTINGS = "LOCAL_SETTINGS";
	/**
	 * The value is mixed case, "PATH_Whitelist", not the upper case of the field name; a
	 * case-sensitive lookup needs this exact spelling, and KEY_PATH_BLACKLIST has the same
	 * pattern.
	 */
	public static final String KEY_PATH_WHITELIST = "PATH_Whitelist";
	public static final String KEY_PATH_BLACKLIST = "PATH_Blacklist";
	/**
	 * The DRIVES block runs from here down to KEY_USR_DIR_SET.
	 */
	public static final String SECTION_DRIVES = "DRIVES";
	public static final String KEY_LOCATION = "LOCATION";
	public static final String KEY_TOOLS_DRV = "TOOLS_DRV";
	public static final String KEY_TOOLS_DRV_UNC = "TOOLS_DRV_UNC";

	public static final String KEY_PROJECT_DRV = "PROJECT_DRV";

	public static final String KEY_LOC_TOOL_PATH = "LOC_TOOL_PATH";

	public static final String KEY_LOC_TMP_PATH = "LOC_TMP_PATH";
	
	/**
	 * This holds the same string as ProjectConfigConstants.PLF_TMP_PATH; the two are separate
	 * constants, so changing one leaves the other as it was and they stop being equal.
	 */
	public static final String KEY_PLF_TMP_PATH = "PLF_TMP_PATH";

	public static final String KEY_METHOD_DRV = "METHOD_DRV";

	public static final String KEY_USER_DRV = "USER_DRV";

	public static final String KEY_LOC_ARCH_DRV = "LOC_ARCH_DRV";

	public static final String KEY_LOC_PRJ_PATH = "LOC_PRJ_PATH";

	public static final String KEY_LOC_PRJ_PATH_TD5 = "LOC_PRJ_PATH_TD5";

	public static final String KEY_USR_DIR_SET = "USR_DIR_SET";

	/**
	 * The BUSINESS block starts with KEY_UNIT, then the _ARCH_DRV keys, then from KEY_TLS_GS_LIB
	 * on the _LIB keys, all under this one section name.
	 */
	public static final String SECTION_BUSINESS = "BUSINESS";

	public static final String KEY_UNIT = "UNIT";

	public static final String KEY_TLS_GS_ARCH_DRV = "TLS_GS_ARCH_DRV";

	public static final String KEY_TLS_16_ARCH_DRV = "TLS_16_ARCH_DRV";

	public static final String KEY_TSR_GS_ARCH_DRV = "TSR_GS_ARCH_DRV";

	public static final String KEY_RBG_GS_ARCH_DRV = "RBG_GS_ARCH_DRV";

	public static final String KEY_RBG_DS_ARCH_DRV = "RBG_DS_ARCH_DRV";

	public static final String KEY_ABH_GS_ARCH_DRV = "ABH_GS_ARCH_DRV";
	
	public static final String KEY_ICH_GS_ARCH_DRV = "ICH_GS_ARCH_DRV";
	
	public static final String KEY_BLR_GS_ARCH_DRV = "BLR_GS_ARCH_DRV";
	
	public static final String KEY_SBA_GC_ARCH_DRV = "SBA_GC_ARCH_DRV" ;
	
	public static final String KEY_ICH_TR_LIB = "ICH_TR_LIB";
	
	public static final String KEY_SHA_GS_ARCH_DRV = "SHA_GS_ARCH_DRV";
	
	public static final String KEY_CGQ_GS_ARCH_DRV = "CGQ_GS_ARCH_DRV";

	public static final String KEY_CGQ_16_ARCH_DRV = "CGQ_16_ARCH_DRV";
	
	

	public static final String KEY_TLS_GS_LIB = "TLS_GS_LIB";

	public static final String KEY_TLS_16_LIB = "TLS_16_LIB";

	public static final String KEY_TSR_GS_LIB = "TSR_GS_LIB";

	public static final String KEY_RBG_GS_LIB = "RBG_GS_LIB";
	
	public static final String KEY_RBG_32_LIB = "RBG_32_LIB";
	
	public static final String KEY_RBG_32_MKS_LIB = "RBG_32_MKS_LIB" ;

	public static final String KEY_RBG_IO_EMS3_MIRROR_LIB = "RBG_IO_EMS3_MIRROR_LIB";
	
	public static final String KEY_RBG_AUTOSAR_MIRROR_LIB = "RBG_AUTOSAR_MIRROR_LIB";

	public static final String KEY_RBG_32_SLIB = "RBG_32_SLIB" ;
	
	public static final String KEY_RBG_AGGR_LIB = "RBG_AGGR_LIB";
	
	public static final String KEY_RBG_ASW_LIB = "RBG_ASW_LIB";
	
	public static final String KEY_RBG_REPROG_LIB = "RBG_REPROG_LIB";
	
	public static final String KEY_RBG_UML_LIB = "RBG_UML_LIB";

	public static final String KEY_RBG_DS_LIB = "RBG_DS_LIB";

	public static final String KEY_ABH_GS_LIB = "ABH_GS_LIB";

	public static final String KEY_ABH_32_LIB = "ABH_32_LIB";

	public static final String KEY_ICH_GS_LIB = "ICH_GS_LIB";
	
	public static final String KEY_SHA_GS_LIB = "SHA_GS_LIB";
	
	public static final String KEY_CGQ_GS_LIB =  "CGQ_GS_LIB";

	public static final String KEY_BLR_GS_LIB = "BLR_GS_LIB";

	public static final String KEY_TSR_32_LIB = "TSR_32_LIB";
	
	public static final String KEY_SBA_GS_LIB = "SBA_GS_LIB";

	public static final String KEY_SBA_32_LIB = "SBA_32_LIB";
	
	public static final String KEY_RBG_HW24_LIB = "RBG_HW24_LIB";

	public static final String KEY_HSV_32_LIB = "HSV_32_LIB";

	public static final String KEY_TLS_32_ILIB = "TLS_32_ILIB";

	/**
	 * The value is "TLS_32_IrLIB" with a lower-case r, unlike the all-caps field name; matching is
	 * by this exact literal.
	 */
	public static final String KEY_TLS_32_IRLIB = "TLS_32_IrLIB";
	
	public static final String KEY_DRP_32_LIB = "DRP_32_LIB";
	 
	
	
	/**
	 * The FLEXLM block holds the per-tool keys from KEY_ATTOL to KEY_GHS_TRI.
	 */
	public static final String SECTION_FLEXLM = "FLEXLM";
	
	public static final String KEY_ATTOL = "ATTOL";

	public static final String KEY_DIAB = "DIAB";

	public static final String KEY_CTRI = "CTRI";

	public static final String KEY_C166 = "C166";

	public static final String KEY_CTC = "CTC";
	
	public static final String KEY_CTC_AUDO = "CTC_AUDO";

	public static final String KEY_CTC_AURIX = "CTC_AURIX";

	public static final String KEY_METROWERKS = "METROWERKS";
	
	public static final String KEY_GHS = "GHS";

	public static final String KEY_RENESAS = "RENESAS";
	
	public static final String KEY_RENESAS_90X = "RENESAS_90X";

	public static final String KEY_GHS_PPC = "GHS_PPC";

	public static final String KEY_GHS_TRI = "GHS_TRI";
	
	
	
	/**
	 * No KEY_ constants follow NODELOCKED before the next section, and the same holds for
	 * SECTION_RLM; only the section names themselves are defined for these two.
	 */
	public static final String SECTION_NODELOCKED = "NODELOCKED";
	
	public static final String SECTION_GHS_SERVER_SETTING ="GHS_SERVER_SETTING";
	
	public static final String KEY_GHS_LMWHICH = "GHS_LMWHICH";
	
	
	public static final String SECTION_KLOCWORK_SETTINGS = "KLOCWORK_SETTINGS";
	
	public static final String KEY_KLOCWORK_LICENSESERVER_INFO = "KLOCWORK_LICENSESERVER_INFO";
	
	
	
	public static final String SECTION_RLM = "RLM";
	
	
	
	/**
	 * The X32_PATHS block ends the class with two keys; the space before the semicolon has no
	 * effect.
	 */
	public static final String SECTION_X32_PATHS = "X32_PATHS" ;
	
	public static final String KEY_X32_C = "X32_C" ;
	
	public static final String KEY_X32_ASM = "X32_ASM" ;
		

}
