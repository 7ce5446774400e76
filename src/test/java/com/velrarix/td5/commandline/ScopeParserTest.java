/*
 * Checks how ScopeParser turns a comma-separated scope into a d=...;f=...;c=... string, and when
 * it rejects the scope.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.velrarix.td5.commandline.utils.ScopeParser;
import com.velrarix.td5.exceptions.TD5Exception;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScopeParserTest {

	@TempDir
	Path project;

	String parse(String scope) {
		return new ScopeParser(project.toString(), "prj", scope, Logger.getAnonymousLogger()).getScopeParser();
	}

	@Test
	void elementsAreMarkedAsProjectFolderOrFile() throws Exception {
		Files.createDirectories(project.resolve("src"));
		Files.writeString(project.resolve("src/a.c"), "");
		Files.writeString(project.resolve("src/b.cbd"), "");
		// The project name becomes the folder dot, src is a folder, a.c is a file, and b.cbd
		// appears by its name without extension under c.
		assertEquals("d=.,src;f=src/a.c;c=b", parse("prj,src,src/a.c,src/b.cbd"));
	}

	@Test
	void missingOrTooManyElementsFail() {
		// nothere exists as neither a folder nor a file under the project.
		assertThrows(TD5Exception.class, () -> parse("src,nothere"));
		// Seventeen elements must be rejected even though each is the project name.
		assertThrows(TD5Exception.class, () -> parse("prj,".repeat(17)));
	}
}
