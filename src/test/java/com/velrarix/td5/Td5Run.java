package com.velrarix.td5;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Runs bin/td5 the way a user does, in its own process, and keeps its exit code and output.
 */
public final class Td5Run {

	public static final Path HOME = Paths.get("").toAbsolutePath();

	public final int exitCode;
	public final String output;

	private Td5Run(int exitCode, String output) {
		this.exitCode = exitCode;
		this.output = output;
	}

	/**
	 * @param env variables set for the run, on top of this process's environment
	 */
	public static Td5Run run(Map<String, String> env, String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<>();
		command.add(HOME.resolve("bin/td5").toString());
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().putAll(env);
		Process process = builder.start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Td5Run(process.waitFor(), output);
	}

	/**
	 * Copies an example project of examples/ to a new folder under the given one.
	 */
	public static Path copyExample(String name, Path into) throws IOException {
		Path source = HOME.resolve("examples").resolve(name);
		Path target = into.resolve(name);
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path copy = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(copy);
				} else {
					Files.copy(path, copy);
				}
			}
		}
		return target;
	}

	@Override
	public String toString() {
		return "exit " + exitCode + "\n" + output;
	}
}
