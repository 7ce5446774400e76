/*
 * Checks that Utility.parseToolsFile maps each tool in a properties file to its list of versions
 * and throws FileNotFoundException for a missing file.
 */
package com.velrarix.td5.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParseToolsFileTest {

	@Test
	void readsEachToolWithItsVersions(@TempDir Path tmp) throws Exception {
		// The comment line is skipped, spaces around "=" and after the comma are trimmed, and
		// "4.9, 5.1" becomes two versions in file order.
		Path file = Files.writeString(tmp.resolve("tools.properties"), "# tools\ngcc = 4.9, 5.1\npython=2.7\n");
		assertEquals(Map.of("gcc", List.of("4.9", "5.1"), "python", List.of("2.7")), Utility.parseToolsFile(file.toString()));
		assertThrows(FileNotFoundException.class, () -> Utility.parseToolsFile(tmp.resolve("none").toString()));
	}
}
