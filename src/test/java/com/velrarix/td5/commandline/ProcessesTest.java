/*
 * Runs single rules of the demo target through bin/td5 and checks what each process leaves behind.
 * These are hard links and include folders, a report line, a generated header, a listing that is
 * redone only on change, and the build of a second target. Most tests then change an input and run
 * again to see the process react.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.Td5Run;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The standard processes hardlink, assemble, custom, custom_dep_git and target_build_launcher of the
 * example project, through bin/td5.
 */
class ProcessesTest extends ExampleProjectTest {

	@Test
	void hardlinkLinksTheSourcesAndRemovesUnwantedLinks() throws Exception {
		assertEquals(0, buildRelease("links").exitCode);
		Path bld = project.resolve("_demo_release/bld");
		// A link count of 2 shows that the build tree shares the source file rather than copying
		// it.
		assertEquals(2, Files.getAttribute(bld.resolve("app/main.c"), "unix:nlink"));
		assertTrue(Files.exists(bld.resolve("_incl/util.h")));
		assertTrue(Files.exists(bld.resolve("util/trace/trace.c")));
		// The include folders are written both to include_dirs.txt and to the INCLUDE_PATHS entry
		// of ProcessData.
		assertEquals("_incl", Files.readString(bld.resolve("include_dirs.txt")).trim());
		assertEquals(List.of("_incl"),
				query(project.resolve("_td5/demo.db"), "select Value from ProcessData where Key='INCLUDE_PATHS'"));

		// Without UTIL_TRACE, the next run removes the trace.c link from the build tree but leaves
		// the source itself.
		edit("lists/demo.tdcl", "#define UTIL_TRACE\n", "");
		assertEquals(0, buildRelease("links").exitCode);
		assertFalse(Files.exists(bld.resolve("util/trace/trace.c")));
		assertTrue(Files.exists(project.resolve("util/trace/trace.c")));
	}

	@Test
	void assembleReportsAndUnknownProcessesFail() throws Exception {
		Td5Run result = buildRelease("asm");
		assertEquals(0, result.exitCode, result.toString());
		assertTrue(result.output.contains("ASSEMBLE process for project [demo] finished"), result.output);

		// An unknown standard process name must fail with the name and the rule in the message,
		// not with a stack trace.
		edit("demo_target.tdxml", "<StandardProcessName>assemble<", "<StandardProcessName>assembly<");
		result = buildRelease("asm");
		assertEquals(255, result.exitCode);
		assertTrue(result.output.contains("[ERR!] No standard TD5 process with the name [assembly] exists for [asm]"),
				result.output);
		assertFalse(result.output.contains("Exception"), result.output);
	}

	@Test
	void customRunsItsCommandAndRecordsItsOutput() throws Exception {
		assertEquals(0, buildRelease("gen").exitCode);
		assertEquals("#define DEMO_TARGET \"demo\"\n#define DEMO_MODE \"fast\"\n",
				Files.readString(project.resolve("_demo_release/proc/gen/out/version.h")));
		assertEquals(List.of("version.h"),
				query(project.resolve("_td5/demo.db"), "select FileName from OutputFile where BuildProcessName='GEN'"));

		// A missing script must show up as the failed sh command line with its full path.
		edit("demo_target.tdxml", "tools/gen.sh", "tools/none.sh");
		Td5Run result = buildRelease("gen");
		assertEquals(255, result.exitCode);
		assertTrue(result.output.contains("[ERR!] Error executing the command line [sh " + project + "/tools/none.sh"),
				result.output);
	}

	@Test
	void customDepGitRunsOnlyWhenItsInputsChanged() throws Exception {
		Path sources = project.resolve("_demo_release/proc/pack/out/sources.txt");
		assertEquals(0, buildRelease("pack").exitCode);
		String first = Files.readString(sources);
		// The listing ends with the path of main.c, the last of the sources it lists.
		assertTrue(first.endsWith(" ./app/main.c\n"), first);

		// A second run with unchanged inputs is skipped and leaves the listing as it was.
		Td5Run result = buildRelease("pack");
		assertTrue(result.output.contains("Build process [pack] is up to date. Execution skipped."), result.output);
		assertEquals(first, Files.readString(sources));

		// Changing a listed source makes the process run again, and the listing changes.
		edit("app/main.c", "6 * 7", "six times seven");
		result = buildRelease("pack");
		assertFalse(result.output.contains("up to date"), result.output);
		assertFalse(first.equals(Files.readString(sources)));
	}

	@Test
	void targetBuildLauncherBuildsTheNamedTargetAndRecordsItsOutput() throws Exception {
		// Rule all of the launcher target builds demo.elf in the demo folders. The output is
		// recorded in launcher.db, the database of the launching target.
		Td5Run result = buildprj("-t=launcher", "-y=release", "-r=all");
		assertEquals(0, result.exitCode, result.toString());
		assertTrue(Files.exists(project.resolve("_demo_release/bld/_out/demo.elf")));
		assertEquals(List.of("demo.elf"),
				query(project.resolve("_td5/launcher.db"), "select FileName from OutputFile where BuildProcessName='LAUNCH'"));
	}
}
