/*
 * Checks that Decomposer reads one [SECTION] of an option file into a map of names to values. It
 * must drop trailing comments, join backslash continuations and fill tool and percent references
 * from the map it is given.
 */
package com.velrarix.td5.buildexecutor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DecomposerTest {

	@TempDir
	Path tmp;

	/**
	 * Writes the text to x.opt in the temporary folder and decomposes it for project prj.
	 * OPT_INC_PATH and CPU are the only values a reference can name.
	 */
	Map<String, String> decompose(String option, String linkPattern, String text) throws Exception {
		Path file = tmp.resolve("x.opt");
		Files.writeString(file, text);
		return new Decomposer().decomposeOptions("prj", option, file.toString(), linkPattern,
				Map.of("OPT_INC_PATH", "/inc", "CPU", "m4"));
	}

	@Test
	void sectionOptionsWithCommentsContinuationsAndToolValues() throws Exception {
		Map<String, String> options = decompose("CMP_OPT", "",
				"[CMP_OPT]\nOPT_A = -O2 # fast\nOPT_B = -g \\\n  -I<!TOOLS/OPT_INC_PATH> \\\n  -mcpu=%CPU%\n"
						+ "[LNK_OPT]\nAPP = -s\n");
		// <!TOOLS/OPT_INC_PATH> becomes /inc and %CPU% becomes m4, the continued lines join with
		// single spaces, and the entries of [LNK_OPT] are left out.
		assertEquals(Map.of("OPT_A", "-O2", "OPT_B", "-g -I/inc -mcpu=m4"), options);
	}

	@Test
	void linkerSectionKeepsTheOptionsOfThePattern() throws Exception {
		String text = "[LNK_OPT]\nAPP = -s\nAPP_DEBUG = -g\nBOOT = -nostdlib\n";
		// With pattern APP, APP and APP_DEBUG are kept while BOOT is dropped.
		assertEquals(Map.of("APP", "-s", "APP_DEBUG", "-g"), decompose("LNK_OPT", "APP", text));
	}

	@Test
	void optionWithoutEqualSignFails() {
		assertThrows(DecomposerException.class, () -> decompose("CMP_OPT", "", "[CMP_OPT]\nOPT_A -O2\n"));
	}
}
