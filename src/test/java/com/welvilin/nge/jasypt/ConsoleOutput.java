package com.welvilin.nge.jasypt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

/**
 * Runs a command-line main and gives back the lines it printed.
 */
public final class ConsoleOutput {

	private ConsoleOutput() {
	}

	public static String[] linesOf(Consumer<String[]> main, String... args) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buffer, true));
		try {
			main.accept(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString().split("\\R");
	}
}
