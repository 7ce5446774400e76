/*
 * Holds the text of numbered log messages as public static String fields, one per message number,
 * in ascending order. The class's only code runs when it is first initialised. The static block at
 * the end calls reloadMessages, which passes the bundle name and this class to
 * MessageBindUtility.initializeMessages. Other code reads a field directly as a log pattern, as
 * TD5RuntimeUtility.performExecution does with msg_2235. Any caller can run reloadMessages again
 * later to repeat the bind.
 */
package com.velrarix.td5.logger.utility;

import com.velrarix.td5.fileutility.MessageBindUtility;

public class Messages {
	/**
	 * Dotted base name of the bundle, handed unchanged to the bind call; the trailing marker tags
	 * the literal as not meant for translation.
	 */
	private static final String BUNDLE_NAME = "com.velrarix.td5.logger.utility.messages"; //$NON-NLS-1$

	/**
	 * No line in this class assigns any of these fields, so each stays null until it is set from
	 * outside the class. They are not final, so any such assignment replaces the text that every
	 * later reader sees.
	 */
	public static String msg_1000;
	public static String msg_1001;
	public static String msg_1002;
	public static String msg_1003;
	public static String msg_1004;
	public static String msg_1005;
	public static String msg_1006;
	public static String msg_1007;
	public static String msg_1008;
	public static String msg_1009;
	public static String msg_1010;
	public static String msg_1011;
	/**
	 * Numbers jump from 1011 to 1101 here, and other numbers are skipped further down. A message
	 * number has a field only if it appears in this list.
	 */
	public static String msg_1101;
	public static String msg_1102;
	public static String msg_1103;
	public static String msg_1104;
	public static String msg_1105;
	public static String msg_1106;
	public static String msg_1107;	
	public static String msg_1201;
	public static String msg_1202;
	public static String msg_1203;
	public static String msg_1204;
	public static String msg_1205;
	public static String msg_1206;
	public static String msg_1207;
	public static String msg_1208;
	public static String msg_1209;
	public static String msg_1210;
	
	public static String msg_1801;
	public static String msg_1802;
	public static String msg_1803;
	public static String msg_1804;
	public static String msg_1805;
	public static String msg_1806;
	public static String msg_1807;
	public static String msg_1808;
	public static String msg_1809;
	public static String msg_1810;
	public static String msg_1811;
	public static String msg_2101;
	public static String msg_2102;
	public static String msg_2103;
	public static String msg_2104;
	public static String msg_2105;
	public static String msg_2106;
	public static String msg_2107;
	public static String msg_2108;
	public static String msg_2109;
	public static String msg_2110;
	
	public static String msg_2201;
	public static String msg_2202;
	public static String msg_2203;
	public static String msg_2204;
	public static String msg_2205;
	/**
	 * No msg_2206 is declared; the numbering continues at 2207.
	 */
	public static String msg_2207;
	public static String msg_2208;
	public static String msg_2209;
	public static String msg_2210;
	public static String msg_2211;
	public static String msg_2212;
	public static String msg_2213;
	public static String msg_2214;
	public static String msg_2215;
	public static String msg_2216;
	public static String msg_2217;
	public static String msg_2218;
	public static String msg_2219;
	public static String msg_2220;
	public static String msg_2221;
	public static String msg_2222;
	public static String msg_2223;
	public static String msg_2224;
	public static String msg_2225;
	public static String msg_2226;
	public static String msg_2227;
	public static String msg_2228;
	public static String msg_2229;
	public static String msg_2230;
	public static String msg_2231;
	public static String msg_2232;
	public static String msg_2233;
	public static String msg_2234;
	/**
	 * TD5RuntimeUtility.performExecution logs this pattern at INFO, with the command string as its
	 * only parameter.
	 */
	public static String msg_2235;
	public static String msg_2236;
	public static String msg_2237;
	
	public static String msg_2301;
	public static String msg_2302;
	
	public static String msg_2401;
	public static String msg_2402;
	public static String msg_2403;
	public static String msg_2404;
	/**
	 * 2405 and 2406 are skipped, and further on so are 2421, 2444, 2469 and 2470.
	 */
	public static String msg_2407;
	public static String msg_2408;
	public static String msg_2409;
	public static String msg_2410;
	public static String msg_2411;
	public static String msg_2412;
	public static String msg_2413;
	public static String msg_2414;
	public static String msg_2415;
	public static String msg_2416;
	public static String msg_2417;
	public static String msg_2418;
	public static String msg_2419;
	public static String msg_2420;
	public static String msg_2422;
	public static String msg_2423;
	public static String msg_2424;
	public static String msg_2425;
	public static String msg_2426;
	public static String msg_2427;
	public static String msg_2428;
	public static String msg_2429;
	public static String msg_2430;
	public static String msg_2431;
	public static String msg_2432;
	public static String msg_2433;
	public static String msg_2434;
	public static String msg_2435;
	public static String msg_2436;
	public static String msg_2437;
	public static String msg_2438;
	public static String msg_2439;
	public static String msg_2440;
	public static String msg_2441;
	public static String msg_2442;
	public static String msg_2443;
	public static String msg_2445;
	public static String msg_2446;
	public static String msg_2447;
	public static String msg_2448;
	public static String msg_2449;
	public static String msg_2450;
	public static String msg_2451;
	public static String msg_2452;
	public static String msg_2453;
	public static String msg_2454;
	public static String msg_2455;
	public static String msg_2456;
	public static String msg_2457;
	public static String msg_2458;
	public static String msg_2459;
	public static String msg_2460;
	public static String msg_2461;
	public static String msg_2462;
	public static String msg_2463;
	public static String msg_2464;
	public static String msg_2465;
	public static String msg_2466;
	public static String msg_2467;
	public static String msg_2468;
	public static String msg_2471;
	public static String msg_2472;
	public static String msg_2473;
	public static String msg_2474;
	public static String msg_2475;
	public static String msg_2476;
	public static String msg_2477;
	
	public static String msg_2501;
	public static String msg_2502;
	public static String msg_2503;
	public static String msg_2504;
	public static String msg_2505;
	
	public static String msg_3001;
	public static String msg_3002;
	public static String msg_3003;
	public static String msg_3004;
	public static String msg_3005;
	public static String msg_3006;
	public static String msg_3007;
	public static String msg_3008;
	public static String msg_3009;
	public static String msg_3010;
	public static String msg_3011;
	public static String msg_3012;
	public static String msg_3013;
	public static String msg_3014;
	public static String msg_3015;
	public static String msg_3016;
	public static String msg_3017;
	public static String msg_3018;
	public static String msg_3019;
	public static String msg_3020;
	public static String msg_3021;
	public static String msg_3022;
	public static String msg_3023;
	public static String msg_3024;
	public static String msg_3025;
	public static String msg_3201;
	public static String msg_3202;
	public static String msg_3301;
	public static String msg_3302;
	public static String msg_3303;
	public static String msg_3304;
	public static String msg_3305;
	public static String msg_3306;
	public static String msg_3307;
	public static String msg_3308;
	public static String msg_3401;
	public static String msg_3402;
	public static String msg_3403;
	public static String msg_3501;
	public static String msg_3601;
	public static String msg_3602;
	public static String msg_3603;
	public static String msg_3604;
	public static String msg_3605;
	public static String msg_3606;
	public static String msg_3607;
	public static String msg_3608;
	public static String msg_3609;
	public static String msg_3610;
	public static String msg_3701;
	public static String msg_3702;
	public static String msg_3703;
	public static String msg_3704;
	public static String msg_3705;
	public static String msg_3706;
	public static String msg_3707;
	public static String msg_3708;
	public static String msg_3709;
	public static String msg_3710;
	
	public static String msg_5000;
	public static String msg_5001;
	public static String msg_5002;
	public static String msg_5003;
	public static String msg_5004;
	public static String msg_5005;
	public static String msg_5006;
	public static String msg_5007;
	public static String msg_5008;
	public static String msg_5009;
	public static String msg_5010;
	public static String msg_5011;
	public static String msg_5012;
	public static String msg_5013;
	public static String msg_5014;
	public static String msg_5015;
	
	public static String msg_5100;
	public static String msg_5101;
	public static String msg_5102;
	public static String msg_5103;
	public static String msg_5104;
	
	public static String msg_6001;
	public static String msg_6002;
	public static String msg_6003;
	
	public static String msg_7001;
	public static String msg_7002;
	
	public static String msg_10200;
	public static String msg_10301;
	public static String msg_10302;
	public static String msg_10303;
	public static String msg_10304;
	public static String msg_10305;
	public static String msg_10306;

	public static String msg_11001;
	public static String msg_11002;
	public static String msg_11003;
	public static String msg_11004;
	public static String msg_11005;
	public static String msg_11006;
	public static String msg_11007;
	public static String msg_11008;
	public static String msg_11009;
	public static String msg_11010;
	public static String msg_11011;
	public static String msg_11012;
	public static String msg_11013;
	public static String msg_11014;
	/**
	 * Static initialisers run in textual order, so the loading block must stay after every field
	 * declaration. A field with an initialiser placed after it would overwrite whatever the block
	 * set.
	 */
	public static String msg_11015;

	/**
	 * Reload the Properties of the messages
	 */
	public static void reloadMessages() {
		// Repeats the bind for the whole class each time it is called; nothing here checks the
		// outcome.
		MessageBindUtility.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	static {
		// initialize resource bundle
		reloadMessages();
	}
}
