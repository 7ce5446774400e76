/*
 * Checks the option helpers of the crcpp and pdo processes directly, without a build. Each lookup
 * is called with a small option map, and the test compares either the value it returns or the
 * message of the TD5Exception it throws. The failure helper turns each expected error into a plain
 * string comparison.
 */
package com.velrarix.td5.adas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.velrarix.td5.adas.crcpp.utility.CRCPPUtility;
import com.velrarix.td5.adas.pdoprocess.PDOProcessUitility;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The option rules of the processes crcpp and pdo.
 */
class AdasOptionsTest {

	/**
	 * Runs the call and returns the message of the TD5Exception it throws. The test fails if the
	 * call completes or throws any other type, so each expected message can be compared word for
	 * word.
	 */
	static String failure(Runnable call) {
		return assertThrows(TD5Exception.class, call::run).getMessage();
	}

	@Test
	void crcppNeedsAnEndAddressAndItsTool() {
		assertEquals("0x7FFFF", CRCPPUtility.getEndAddress(Map.of("END_ADDRESS", "0x7FFFF")));
		assertEquals("Please add END_ADDRESS option to the current executing process.",
				failure(() -> CRCPPUtility.getEndAddress(Map.of())));
		assertEquals("END_ADDRESS option should not be empty.",
				failure(() -> CRCPPUtility.getEndAddress(Map.of("END_ADDRESS", " "))));
		// Backslashes become slashes and the doubled slash collapses, so the Java literal, which
		// holds \tools//crc_pp\1\, reads back as /tools/crc_pp/1/ with its trailing separator
		// kept.
		assertEquals("/tools/crc_pp/1/", CRCPPUtility.getCRCPPExeFilePath(Map.of("CRC_PP_PATH", "\\tools//crc_pp\\1\\")));
		assertEquals("Please add CRC_PP tool to the TargetDescription file.",
				failure(() -> CRCPPUtility.getCRCPPExeFilePath(Map.of())));
		// The path joins the project path, the TD5_PROC_OUTPUT_PATH value and the name with _crc
		// appended: /p, then _t_ci/proc/crc/out, then t_crc.
		assertEquals("/p/_t_ci/proc/crc/out/t_crc",
				CRCPPUtility.getOutputFilePath("/p", Map.of("TD5_PROC_OUTPUT_PATH", "_t_ci/proc/crc/out"), "t"));
	}

	@Test
	void pdoOptionsAreUpperCasedAndNeedTheOutputFormat() {
		ProcessDefinitionBean definition = new ProcessDefinitionBean();
		definition.setProcessName("pdo");
		// A definition with no option beans fails before any option is read.
		assertEquals("Please enter options for pdo process", failure(() -> PDOProcessUitility.getProcessOptions(definition)));
		ProcessOptionBean option = new ProcessOptionBean();
		option.setProcessOptionName(" cbd_process_name ");
		option.setProcessOptionValue(" ccomp,,asm ");
		definition.setProcessOptionBeans(List.of(option));
		// Names and values come back trimmed, and names are upper-cased. The empty entry between
		// the two commas is still in the value at this point.
		Map<String, String> options = PDOProcessUitility.getProcessOptions(definition);
		assertEquals(Map.of("CBD_PROCESS_NAME", "ccomp,,asm"), options);
		// The empty entry is dropped and each remaining name is single-quoted. With no
		// CBD_PROCESS_NAME in the map the result is 'ccomp'.
		assertEquals("'ccomp','asm'", PDOProcessUitility.getCBDProcessName(options));
		assertEquals("'ccomp'", PDOProcessUitility.getCBDProcessName(Map.of()));
		// ALL is expected when the map carries no include-dirs option.
		assertEquals("ALL", PDOProcessUitility.getPDOIncludeDirsOption(options));
		assertEquals("Please add OUTPUT_FILE_FORMAT option to the running process.",
				failure(() -> PDOProcessUitility.getPDOFileType(options)));
		assertEquals("sdl,a2l", PDOProcessUitility.getPDOFileType(Map.of("OUTPUT_FILE_FORMAT", "sdl,a2l")));
	}
}
