/*
 * Checks that the tool checksum is the sum of the byte sizes of the files under the tool folder,
 * after the folders, extensions and file names that Tool_cks.txt lists are left out.
 */
package com.velrarix.td5.checksum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrarix.td5.checksum.calculator.CheckSumCalculator;
import com.velrarix.td5.checksum.reader.CheckSumReader;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CheckSumCalculatorTest {

	@Test
	void sumsTheFileSizesLeftAfterTheExcludesOfToolCks(@TempDir Path tool) throws Exception {
		Files.createDirectories(tool.resolve("bin"));
		Files.createDirectories(tool.resolve("doc"));
		Files.writeString(tool.resolve("bin/run"), "1234567");
		Files.writeString(tool.resolve("doc/readme"), "10");
		Files.writeString(tool.resolve("run.log"), "100");
		Files.writeString(tool.resolve("skip.me"), "1000");
		Files.writeString(tool.resolve("Tool_cks.txt"),
				"[CHECKSUM]\nCKS=7\n[EXCLUDE_DIR]\nEXCLUDE=doc\n[EXCLUDE_EXT]\nEXCLUDE=log\n[EXCLUDE_FILE]\nEXCLUDE=skip.me\n");
		CheckSumReader reader = new CheckSumReader(tool.resolve("Tool_cks.txt").toString());
		String root = tool.toString();
		// Excluding doc, the log extension and skip.me leaves only bin/run, which is 7 bytes and
		// matches CKS=7.
		assertEquals(reader.getCheckSum(), new CheckSumCalculator().calculateCheckSum(root, root,
				reader.getExcludedDirectories(), reader.getExcludedFiles(), reader.getExcludedExtensions()));
		// With null lists every file counts, giving 7 + 2 + 3 + 4 = 16. Tool_cks.txt itself is not
		// part of the sum even with no excludes.
		assertEquals(7 + 2 + 3 + 4, new CheckSumCalculator().calculateCheckSum(root, root, null, null, null));
	}
}
