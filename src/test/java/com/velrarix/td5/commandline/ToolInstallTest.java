/*
 * Runs the toolinst command end to end through Td5Run in network mode, against copies of the
 * shipped installation placed in a JUnit temp folder. The @BeforeEach setup builds fresh copies
 * for every test, so no test's edits to the tools drive or the local drive reach another test.
 * Each test runs toolinst with options and checks the exit code, 0 for success and 255 for
 * failure, and the messages in the captured output. The run's toString is passed as the assertion
 * message so that a failure shows the whole run.
 */
package com.velrarix.td5.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.Td5Run;
import com.velrarix.td5.checksum.calculator.CheckSumCalculator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * toolinst through bin/td5 in network mode, with a copy of install/tools_drv as tools drive and a
 * local tools drive in the temp folder that reads the shipped installation.
 */
class ToolInstallTest {

	@TempDir
	Path tmp;

	/**
	 * Local tools drive, which local.def names as LOC_TOOL_PATH, and where toolinst installs
	 * tools.
	 */
	Path loc;
	/**
	 * Copy of install/tools_drv that serves as the tools drive through TD5_TOOLS_DRV.
	 */
	Path drv;
	/**
	 * Environment passed to every Td5Run call; it is rebuilt before each test so that it points at
	 * that test's temp folder.
	 */
	Map<String, String> env;

	@BeforeEach
	void installation() throws Exception {
		loc = tmp.resolve("loc");
		drv = tmp.resolve("drv");
		// The local drive already holds the shipped prod configuration, including the tool
		// templates that the second test edits, and the gcc installation.
		copy("install/prod", loc.resolve("prod"));
		copy("install/gcc", loc.resolve("gcc"));
		// The template of mingw names its local path ../stubs/mingw.
		copy("stubs", tmp.resolve("stubs"));
		copy("install/tools_drv", drv);
		// local.def has one [DRIVES] entry, which points LOC_TOOL_PATH at loc, and LOCAL_DEF_FILE
		// passes its path.
		Path localDef = Files.writeString(tmp.resolve("local.def"), "[DRIVES]\nLOC_TOOL_PATH=" + loc + "\n");
		// TEMP and TD5_LOC_TMP_PATH both point at the temp folder, and NETWORK selects the network
		// launch mode.
		env = Map.of("LOCAL_DEF_FILE", localDef.toString(), "TD5_LOC_TMP_PATH", tmp.toString(), "TEMP",
				tmp.toString(), "TD5_TOOLS_DRV", drv.toString(), "TD5_PLATFORM_LAUNCH_DRIVE", "NETWORK");
	}

	/**
	 * Resolves source against Td5Run.HOME and copies that directory tree recursively to target.
	 */
	static void copy(String source, Path target) throws Exception {
		FileUtils.copyDirectory(Td5Run.HOME.resolve(source).toFile(), target.toFile());
	}

	/**
	 * Puts the toolinst subcommand before the options, so toolinst("-p=x") runs "td5 toolinst
	 * -p=x".
	 */
	Td5Run toolinst(String... options) throws Exception {
		List<String> args = new ArrayList<>(List.of("toolinst"));
		args.addAll(List.of(options));
		return Td5Run.run(env, args.toArray(new String[0]));
	}

	@Test
	void toolsFileCopiesOnlyWhatDiffersFromTheToolsDrive() throws Exception {
		// All three runs use the same project path and the drive's tools.properties.
		String[] options = { "-p=" + tmp.resolve("prj"), "-f=" + drv.resolve("tools.properties") };
		Td5Run first = toolinst(options);
		assertEquals(0, first.exitCode, first.toString());
		assertTrue(first.output.contains("Tool [ziptool] version [2.0] initialized"), first.toString());
		// Local copy of the foldertool launcher, which is compared with the drive's copy at the
		// end.
		Path script = loc.resolve("foldertool/1.0/bin/foldertool");
		assertTrue(Files.isExecutable(script));
		assertTrue(Files.isExecutable(loc.resolve("ziptool/2.0/bin/ziptool")));

		// doc/ is left out of the checksum of foldertool: a file there is not a difference.
		Path note = Files.writeString(loc.resolve("foldertool/1.0/doc/note"), "kept");
		// Nothing on the drive has changed, so this run must neither install nor update anything
		// and must keep the extra doc file.
		Td5Run second = toolinst(options);
		assertEquals(0, second.exitCode, second.toString());
		assertFalse(second.output.contains("being installed") || second.output.contains("is updated"), second.toString());
		assertTrue(Files.exists(note));

		Path tool = drv.resolve("foldertool/1.0");
		Files.writeString(tool.resolve("bin/foldertool"), "echo changed\n", StandardOpenOption.APPEND);
		// Recomputes the checksum of the changed drive folder, still excluding DOC, and records it
		// in Tool_cks.txt, so the drive's recorded checksum no longer matches the local copy.
		long cks = new CheckSumCalculator().calculateCheckSum(tool.toString(), tool.toString(), List.of("DOC"), null, null);
		Files.writeString(tool.resolve("Tool_cks.txt"), "[CHECKSUM]\nCKS=" + cks + "\n[EXCLUDE_DIR]\nEXCLUDE=DOC\n");
		Td5Run third = toolinst(options);
		assertEquals(0, third.exitCode, third.toString());
		assertTrue(third.output.contains("Local copy of tool [foldertool] version [1.0] differs from the tools drive"),
				third.toString());
		// The update copies the changed script over the local one.
		assertEquals(Files.readString(tool.resolve("bin/foldertool")), Files.readString(script));
	}

	@Test
	void aToolWithoutChecksumIsInstalledAndAScriptThatCannotStartFails() throws Exception {
		String[] options = { "-p=" + tmp.resolve("prj"), "-f=" + drv.resolve("tools.properties") };
		// The [CHECKSUM] section is empty, so foldertool carries no recorded checksum, and it must
		// still be installed.
		Files.writeString(drv.resolve("foldertool/1.0/Tool_cks.txt"), "[CHECKSUM]\n[EXCLUDE_DIR]\nEXCLUDE=DOC\n");
		Td5Run first = toolinst(options);
		assertEquals(0, first.exitCode, first.toString());
		assertTrue(Files.exists(loc.resolve("foldertool/1.0/bin/foldertool")), first.toString());

		Path template = loc.resolve("prod/V5_0/config/tools-adas/foldertool.xml");
		// Swaps "/foldertool installed" in the template for "/nothere", a path that does not
		// exist, so the script can't start and the next run must fail.
		Files.writeString(template, Files.readString(template).replace("/foldertool installed", "/nothere"));
		Td5Run second = toolinst(options);
		assertEquals(255, second.exitCode, second.toString());
	}

	@Test
	void projectInstallsTheToolsOfItsBuiltTargets() throws Exception {
		// The demo project is copied into the temp folder and its demo target is compiled as
		// release, so the project has a built target for toolinst to read.
		Path project = Td5Run.copyExample("demo", tmp);
		Td5Run build = Td5Run.run(env, "buildprj", "-p=" + project, "-t=demo", "-y=release", "-r=compile");
		assertEquals(0, build.exitCode, build.toString());
		// Once with an empty argument, meaning no target, and once with the target name in another
		// case; both must resolve gcc.
		for (String target : new String[] { "", "-t=DEMO" }) {
			Td5Run result = toolinst("-p=" + project, target);
			assertEquals(0, result.exitCode, result.toString());
			assertTrue(result.output.contains("Tool [gcc] version [12] initialized"), result.toString());
		}
		// "other" is not a built target, so no tools list can be found.
		Td5Run other = toolinst("-p=" + project, "-t=other");
		assertEquals(255, other.exitCode, other.toString());
		assertTrue(other.output.contains("[ERR!] Tools list can't be identified for the given project name."));
	}

	@Test
	void wrongOptionsFailWithTheirMessage() throws Exception {
		String project = "-p=" + tmp.resolve("prj");
		Path empty = Files.writeString(tmp.resolve("empty.properties"), "# no tools\n");
		// In each case the first element is the expected error text and the rest are the options
		// passed to toolinst.
		String[][] cases = {
				{ "Project path is null. Please use toolinst command with -p option." },
				{ "The specified project path [null] does not exist.", "-p" },
				{ "No target name has been provided.", project, "-t" },
				{ "Given target name is not valid.", project, "-t= " },
				{ "No file path has been provided.", project, "-f" },
				{ "Given file path is not valid.", project, "-f= " },
				{ "Given file extension should be '.properties'.", project, "-f=tools.txt" },
				{ "Given file is not found.", project, "-f=" + tmp.resolve("none.properties") },
				{ "Provided file does not contain tools information.", project, "-f=" + empty } };
		for (String[] options : cases) {
			// subList(1, ...) drops the message, so {"No target name...", project, "-t"} runs
			// "toolinst -p=... -t".
			Td5Run result = toolinst(List.of(options).subList(1, options.length).toArray(new String[0]));
			assertEquals(255, result.exitCode, result.toString());
			assertTrue(result.output.contains("[ERR!] " + options[0]), result.toString());
			// An error must be reported as a message and not as a stack trace.
			assertFalse(result.output.contains("Exception"), result.toString());
		}
	}
}
