/*
 * Gives each subclass test a fresh copy of examples/demo in a JUnit temporary folder. buildprj
 * runs on it through bin/td5 with TD5_LOC_TMP_PATH pointed at the same folder. Helpers query the
 * project's SQLite database and edit a copied file.
 */
package com.velrarix.td5.commandline;

import com.velrarix.td5.Td5Run;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A fresh copy of examples/demo for each test, and buildprj run on it through bin/td5.
 */
abstract class ExampleProjectTest {

	@TempDir
	Path tmp;

	Path project;

	/**
	 * Runs before each test, so edits made by one test never reach another.
	 */
	@BeforeEach
	void copyExample() throws Exception {
		project = Td5Run.copyExample("demo", tmp);
	}

	/**
	 * The project path always comes first, and the options given are appended in order.
	 */
	Td5Run buildprj(String... options) throws Exception {
		List<String> args = new ArrayList<>(List.of("buildprj", "-p=" + project));
		args.addAll(List.of(options));
		return Td5Run.run(Map.of("TD5_LOC_TMP_PATH", tmp.toString()), args.toArray(new String[0]));
	}

	Td5Run buildRelease(String rule) throws Exception {
		return buildprj("-t=demo", "-y=release", "-r=" + rule);
	}

	/**
	 * Returns the first column of each row as a string, in the order the query yields them.
	 */
	static List<String> query(Path db, String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + db);
				ResultSet resultSet = connection.createStatement().executeQuery(sql)) {
			while (resultSet.next()) {
				rows.add(resultSet.getString(1));
			}
		}
		return rows;
	}

	void edit(String file, String from, String to) throws Exception {
		Path path = project.resolve(file);
		// Replaces every occurrence. A text that is not found leaves the file unchanged and does
		// not fail.
		Files.writeString(path, Files.readString(path).replace(from, to));
	}
}
