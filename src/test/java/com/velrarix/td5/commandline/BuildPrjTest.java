/*
 * Runs buildprj on the demo example through bin/td5 and checks the results on disk, in the
 * project's SQLite database under _td5, and in log/buildinfo.md. The link test builds and runs the
 * program, then builds twice more: an unchanged tree must rebuild nothing, and a touched source
 * must be rebuilt alone. Other tests cover the compile rule with the scope, copy and jobs options,
 * variant files chosen by defines of the composite list, lists and CBDs placed outside their usual
 * folders, and the messages of bad options.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.Td5Run;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * buildprj with the processes ccomp and compile_link, its options and its errors.
 */
class BuildPrjTest extends ExampleProjectTest {

	/**
	 * buildinfo.md lists the sources compiled by the latest build.
	 */
	String buildInfo() throws Exception {
		return Files.readString(project.resolve("_demo_release/log/buildinfo.md"));
	}

	@Test
	void linkRuleBuildsTheProgramAndRebuildsOnlyTouchedFiles() throws Exception {
		Td5Run result = buildRelease("link");
		assertEquals(0, result.exitCode, result.toString());
		Path program = project.resolve("_demo_release/bld/_out/demo.elf");
		// Running the linked program shows that the objects and the library were linked together.
		Process run = new ProcessBuilder(program.toString()).start();
		assertEquals("demo: 6 * 7 = 42", new String(run.getInputStream().readAllBytes()).trim());
		assertTrue(Files.exists(project.resolve("_demo_release/bld/_lib/util.a")));
		assertTrue(Files.exists(project.resolve("_demo_release/bld/_out/util/base.o")));
		assertTrue(Files.exists(project.resolve("_demo_release/log/buildtime.xml")));
		Path db = project.resolve("_td5/demo.db");
		// The database records the output file of the release build and each C source of the
		// project.
		assertEquals(List.of("demo.elf"), query(db, "select FileName from OutputFile where BuildTypeName='RELEASE'"));
		assertEquals(List.of("main.c", "trace.c", "util.c"),
				query(db, "select FileName from File where FileExtension='c' order by FileName"));
		assertFalse(query(db, "select BuildProcessTimeInfoID from BuildProcessTimeInfo").isEmpty());
		assertTrue(buildInfo().contains("| main.c | app/main.c | True"), buildInfo());

		assertEquals(0, buildRelease("link").exitCode);
		// A second build with nothing changed compiles no file, so buildinfo.md holds only its
		// heading.
		assertEquals("# Compilation", buildInfo().trim());

		Path main = project.resolve("app/main.c");
		// The timestamp is pushed 5 seconds forward and the content is left alone, so only the
		// modification time marks main.c as changed.
		Files.setLastModifiedTime(main, FileTime.fromMillis(Files.getLastModifiedTime(main).toMillis() + 5000));
		assertEquals(0, buildRelease("link").exitCode);
		assertEquals("# Compilation\n| main.c | app/main.c | True", buildInfo().trim());
		// Only the touched file carries the rebuild flag in the database.
		assertEquals(List.of("main.c"), query(db, "select FileName from File where isRebuild=1"));
	}

	@Test
	void compileRuleHonoursScopeCopyJobsAndVerbose() throws Exception {
		// The target name is given upper-case, -s limits the build to app/main.c, -f=cp asks for
		// copies, and -j=3 sets three jobs.
		Td5Run result = buildprj("-t=DEMO", "-y=developer-debug", "-r=compile", "-s=app/main.c", "-f=cp", "-j=3",
				"-verbose");
		assertEquals(0, result.exitCode, result.toString());
		Path out = project.resolve("_demo_developer-debug/bld/_out");
		assertTrue(Files.exists(out.resolve("app/main.o")));
		assertFalse(Files.exists(out.resolve("util/util.o")));
		assertFalse(Files.exists(out.resolve("demo.elf")));
		// With -verbose the compiler command line shows in the output.
		assertTrue(result.output.contains("gcc -S -O0 -g -Wall -I_incl app/main.c"), result.output);
		Path copy = project.resolve("_demo_developer-debug/bld/app/main.c");
		// A link count of 1 shows that the build folder holds its own copy, not a hard link to the
		// source.
		assertEquals(1, Files.getAttribute(copy, "unix:nlink"));
		assertTrue(Files.exists(project.resolve("app/main.c")));

		// Breaking main.c makes the build fail. The error must name the scons command with the job
		// count in both of its forms.
		edit("app/main.c", "return 0;", "return");
		result = buildprj("-t=demo", "-y=developer-debug", "-r=compile", "-j=3", "-verbose");
		assertEquals(255, result.exitCode);
		assertTrue(result.output.contains("[ERR!] Error executing the command line [scons --target=demo -j 3 "), result.output);
		assertTrue(result.output.contains("VERBOSE=1 --jobs=3]"), result.output);
	}

	@Test
	void variantFilesFollowTheDefinesOfTheCompositeList() throws Exception {
		// Removing the UTIL_TRACE define drops trace.c from the files recorded in the database.
		edit("lists/demo.tdcl", "#define UTIL_TRACE\n", "");
		assertEquals(0, buildRelease("compile").exitCode);
		assertEquals(List.of("main.c", "util.c"), query(project.resolve("_td5/demo.db"),
				"select FileName from File where FileExtension='c' order by FileName"));
	}

	@Test
	void compositeListsInTheProjectRootAndCBDsOfTheSameNameAreResolved() throws Exception {
		// An empty composite list in the project root, a second util.cbd under other/util and a
		// list include written with its folder must still let the link succeed.
		Files.writeString(project.resolve("extra.tdcl"), "");
		Files.createDirectories(project.resolve("other/util"));
		Files.copy(project.resolve("util/util.cbd"), project.resolve("other/util/util.cbd"));
		edit("lists/demo.tdcl", "<util_cbd.tdcl>", "<util/util_cbd.tdcl>");
		Td5Run result = buildRelease("link");
		assertEquals(0, result.exitCode, result.toString());
		assertTrue(Files.exists(project.resolve("_demo_release/bld/_out/demo.elf")), result.toString());
	}

	@Test
	void aSourceInTheProjectRootIsRebuiltWhenTouched() throws Exception {
		// With app.cbd and main.c moved to the project root, buildinfo.md must show main.c with
		// main.c as its path.
		Files.move(project.resolve("app/app.cbd"), project.resolve("app.cbd"));
		Path main = Files.move(project.resolve("app/main.c"), project.resolve("main.c"));
		assertEquals(0, buildRelease("compile").exitCode);
		Files.setLastModifiedTime(main, FileTime.fromMillis(Files.getLastModifiedTime(main).toMillis() + 5000));
		assertEquals(0, buildRelease("compile").exitCode);
		assertEquals("# Compilation\n| main.c | main.c | True", buildInfo().trim());
	}

	@Test
	void wrongOptionsFailWithTheirMessage() throws Exception {
		// Each row is the expected text followed by the options. The row with -y=nothere and a
		// bare -s still expects 11007.
		String[][] cases = {
				{ "11006: ", "-t=nothere", "-y=release", "-r=link" },
				{ "11007: ", "-t=demo", "-y=nothere", "-r=link", "-s" },
				{ "11008: ", "-t=demo", "-y=release", "-r=nothere" },
				{ "11012: ", "-t=demo", "-y=release", "-r=link", "-f" },
				{ "do not exist : [nothere]", "-t=demo", "-y=release", "-r=link", "-s=nothere" } };
		for (String[] options : cases) {
			Td5Run result = buildprj(List.of(options).subList(1, options.length).toArray(new String[0]));
			assertEquals(255, result.exitCode, result.toString());
			assertTrue(result.output.contains(options[0]), result.toString());
			assertFalse(result.output.contains("Exception"), result.toString());
		}
		// A malformed tdxml in the project root fails the build with the XML parser's message,
		// even though demo_target.tdxml is intact.
		Files.writeString(project.resolve("broken_target.tdxml"), "<TargetDescription>");
		Td5Run broken = buildRelease("link");
		assertEquals(255, broken.exitCode, broken.toString());
		assertTrue(broken.output.contains("XML document structures must start and end"), broken.toString());
		Files.delete(project.resolve("broken_target.tdxml"));
		// A project path that does not exist is rejected with that path in the message.
		Td5Run result = Td5Run.run(Map.of("TD5_LOC_TMP_PATH", tmp.toString()), "buildprj", "-p=" + tmp.resolve("none"),
				"-t=demo", "-y=release", "-r=link");
		assertEquals(255, result.exitCode);
		assertTrue(result.output.contains("[ERR!] The specified project path [" + tmp.resolve("none") + "] does not exist"));
	}
}
