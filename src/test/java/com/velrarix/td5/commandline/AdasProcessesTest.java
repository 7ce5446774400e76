/*
 * Builds the adas example target through bin/td5 and checks two processes. The crcpp output must
 * be the linked program followed by a CRC-32 line and flags that depend on the build type. The pdo
 * listings must carry the addresses that the linker map gives. Each test also breaks one input
 * file with a text replacement, expects exit code 255 with the [ERR!] message and no Exception
 * text, and then restores the file.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.Td5Run;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;

/**
 * The standard processes crcpp and pdo of the example target adas, through bin/td5.
 */
class AdasProcessesTest extends ExampleProjectTest {

	/**
	 * BUILD_NUMBER goes in through the environment. The build type selects the _adas_<type> folder
	 * that crcFlags reads.
	 */
	Td5Run buildAdas(String buildType, String rule, String buildNumber) throws Exception {
		return Td5Run.run(Map.of("TD5_LOC_TMP_PATH", tmp.toString(), "BUILD_NUMBER", buildNumber), "buildprj",
				"-p=" + project, "-t=adas", "-y=" + buildType, "-r=" + rule);
	}

	/** @return what crc_pp wrote after the program, past its CRC-32 of bytes 0 to 0xFFF */
	String crcFlags(String buildType) throws Exception {
		Path dir = project.resolve("_adas_" + buildType);
		byte[] program = Files.readAllBytes(dir.resolve("bld/_out/adas.elf"));
		byte[] output = Files.readAllBytes(dir.resolve("proc/crc/out/adas_crc"));
		// The output must begin with the exact program bytes. copyOf cuts the output to the
		// program length for the comparison.
		assertArrayEquals(program, Arrays.copyOf(output, program.length));
		CRC32 crc = new CRC32();
		// 0x1000 bytes cover addresses 0 to 0xFFF, the range named in the expected line.
		crc.update(program, 0, 0x1000);
		String line = new String(output, program.length, output.length - program.length);
		String checksum = String.format("CRC32=0x%08X RANGE=0x0-0xFFF", crc.getValue());
		assertTrue(line.startsWith(checksum), line);
		// Only the text after the checksum is returned, so a release build with no flags leaves
		// just the newline.
		return line.substring(checksum.length());
	}

	/**
	 * The file is put back only when every assertion passes. After a failure the edit stays in the
	 * copy, which lives in the per-test temporary folder.
	 */
	void assertFails(String rule, String file, String from, String to, String message) throws Exception {
		edit(file, from, to);
		Td5Run result = buildAdas("release", rule, "1");
		assertEquals(255, result.exitCode, result.toString());
		assertTrue(result.output.contains("[ERR!] " + message), result.output);
		assertFalse(result.output.contains("Exception"), result.output);
		edit(file, to, from);
	}

	@Test
	void crcppChecksTheLinkedProgramWithTheFlagsOfTheBuildType() throws Exception {
		assertEquals(0, buildAdas("release", "crc", "1").exitCode);
		assertEquals("\n", crcFlags("release"));
		// Developer builds give BUILD=02 and VERSION=999999. Ci builds give BUILD=03 and a
		// six-digit VERSION: 1234567 keeps its last six digits, 234567, and 42 is padded on the
		// right to 420000.
		assertEquals(0, buildAdas("developer", "crc", "1").exitCode);
		assertTrue(crcFlags("developer").startsWith(" BUILD=02 VERSION=999999 DATE="));
		assertEquals(0, buildAdas("ci", "crc", "1234567").exitCode);
		assertTrue(crcFlags("ci").startsWith(" BUILD=03 VERSION=234567 DATE="));
		assertEquals(0, buildAdas("ci", "crc", "42").exitCode);
		assertTrue(crcFlags("ci").startsWith(" BUILD=03 VERSION=420000 DATE="));

		// Renaming the option, renaming the process in the CBD, or adding a second CKSCALC input
		// must each stop the build with its own message.
		assertFails("crc", "adas_target.tdxml", ">END_ADDRESS<", ">END<",
				"Please add END_ADDRESS option to the current executing process.");
		assertFails("crc", "adas/adas.cbd", ">CKSCALC<", ">CKS<", "5101: No input file for process CKSCALC");
		assertFails("crc", "adas/adas.cbd", "</Files>", "<FileDefinition><FileName>demo.map</FileName>"
				+ "<FilePath>[LINK]</FilePath><isDisabled>false</isDisabled><FileTypes><FileType><ProcessDefinitions>"
				+ "<ProcessDefinition><ProcessName>CKSCALC</ProcessName><ProcessOption>crc</ProcessOption>"
				+ "<isDisabled>false</isDisabled></ProcessDefinition></ProcessDefinitions></FileType></FileTypes>"
				+ "</FileDefinition></Files>", "5104: Exactly one CKSCALC input file");
	}

	@Test
	void pdoListsTheGlobalVariablesWithTheAddressesOfTheLinkerMap() throws Exception {
		Td5Run result = buildAdas("release", "pdo", "1");
		assertEquals(0, result.exitCode, result.toString());
		// The addresses are read from the linker map, not fixed in the test, so the expectations
		// hold wherever the linker places the variables.
		String map = Files.readString(project.resolve("_adas_release/bld/_out/demo.map"));
		String gain = address(map, "adas_gain"), limit = address(map, "adas_limit");
		Path out = project.resolve("_adas_release/proc/pdo/out");
		// The sdl listing has all three globals with size, source and C type. The a2l listing
		// leaves out adas_mode and the source column.
		assertEquals("# adas sdl2.0: name address size source type\nadas_gain " + gain + " 4 adas/calib.c int\n"
				+ "adas_limit " + limit + " 2 adas/calib.c short\nadas_mode " + address(map, "adas_mode")
				+ " 1 adas/calib.c unsigned char\n", Files.readString(out.resolve("adas.sdl")));
		assertEquals("# adas asap2: name address size type\nadas_gain " + gain + " 4 int\nadas_limit " + limit
				+ " 2 short\n", Files.readString(out.resolve("adas.a2l")));

		assertFails("pdo", "adas_target.tdxml", ">OUTPUT_FILE_FORMAT<", ">FORMAT<",
				"Please add OUTPUT_FILE_FORMAT option to the running process.");
	}

	/**
	 * Finds the hex address written before the symbol at the end of its map line and reformats it
	 * as 0x plus eight upper-case digits. For example, 0x4010 becomes 0x00004010, the form the
	 * listings use.
	 */
	static String address(String linkerMap, String symbol) {
		Matcher matcher = Pattern.compile("0x([0-9a-f]+) +" + symbol + "\n").matcher(linkerMap);
		assertTrue(matcher.find(), symbol);
		return String.format("0x%08X", Long.parseLong(matcher.group(1), 16));
	}
}
