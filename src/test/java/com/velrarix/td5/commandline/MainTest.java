/*
 * Runs bin/td5 with help words, with no command, and with commands reported as no longer
 * supported, checking the exit code and the printed text. TD5_LOC_TMP_PATH points at a temporary
 * folder, so the logs written under its TD5 folder can be read afterwards.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.Td5Run;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@TempDir
	Path tmp;

	private Td5Run run(String... args) throws Exception {
		return Td5Run.run(Map.of("TD5_LOC_TMP_PATH", tmp.toString()), args);
	}

	@Test
	void helpPrintsTheCommandsAndLogsNoPlatformError() throws Exception {
		// startgui is expected to print the same command list as -h and exit with 0.
		for (String word : new String[] { "-h", "startgui" }) {
			Td5Run result = run(word);
			assertEquals(0, result.exitCode, result.toString());
			assertTrue(result.output.contains("buildprj\t: Build an existing TD5 project"), result.toString());
			assertFalse(result.output.contains("Exception"), result.toString());
		}
		// Every .log file the runs wrote under TD5 is read, so an error that was logged without
		// reaching the output still fails the test.
		try (Stream<Path> logs = Files.list(tmp.resolve("TD5"))) {
			for (Path log : (Iterable<Path>) logs.filter(p -> p.toString().endsWith(".log"))::iterator) {
				assertFalse(Files.readString(log).contains("[ERR!]"), Files.readString(log));
			}
		}
	}

	@Test
	void commandHelpShowsTheUsageOfTheCommand() throws Exception {
		Td5Run result = run("buildprj", "-h");
		assertEquals(0, result.exitCode, result.toString());
		assertTrue(result.output.contains("Usage of buildprj in Command Line"), result.toString());
		assertTrue(result.output.contains("td5 buildprj [-p=<project_path> -t=<target_name>"), result.toString());
	}

	@Test
	void noCommandShowsHelpAndFails() throws Exception {
		Td5Run result = run();
		// 255 is the exit status these tests expect for every failure.
		assertEquals(255, result.exitCode);
		assertTrue(result.output.startsWith("Sorry, the parameters are not correct!."), result.toString());
		assertTrue(result.output.contains("Available TD5 commands usage"), result.toString());
	}

	@Test
	void removedCommandsFail() throws Exception {
		for (String command : new String[] { "importfs", "listprj", "deleteprj" }) {
			Td5Run result = run(command);
			assertEquals(255, result.exitCode);
			// After trimming, the output must be exactly the one error line.
			assertEquals("[ERR!] " + command + " command is no longer supported. For more information check the help.",
					result.output.trim());
		}
	}
}
