/*
 * Checks that DBUtil.getRelativeFilePathFromProjectPath and addProjectPath round-trip three paths:
 * one inside the project, the project folder itself and one outside it.
 */
package com.velrarix.td5.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrarix.td5.db.util.DBUtil;

import org.junit.jupiter.api.Test;

class DBUtilTest {

	@Test
	void storedPathsAreRelativeToTheProjectAndComeBackWhole() {
		String project = "/work/prj";
		for (String path : new String[] { "/work/prj/src/a", "/work/prj", "/other/lib" }) {
			assertEquals(path, DBUtil.addProjectPath(DBUtil.getRelativeFilePathFromProjectPath(path, project), project));
		}
		assertEquals("src/a", DBUtil.getRelativeFilePathFromProjectPath("/work/prj/src/a", project));
		// The project folder itself maps to the empty string.
		assertEquals("", DBUtil.getRelativeFilePathFromProjectPath("/work/prj", project));
		// "/work/prj2" starts with "/work/prj" but is not under it, so it stays absolute.
		assertEquals("/work/prj2", DBUtil.getRelativeFilePathFromProjectPath("/work/prj2", project));
	}
}
