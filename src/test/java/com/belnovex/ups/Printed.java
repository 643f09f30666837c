/*
 * Runs a program with System.out redirected into a UTF-8 buffer and puts the console back even if
 * the program throws. It returns the text with the platform line separator turned into \n, so the
 * expected strings hold on any system.
 */
package com.belnovex.ups;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What a program prints to System.out while it runs.
 */
public class Printed {

	public interface Program {
		void run() throws Exception;
	}

	public static String by(Program program) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			program.run();
		} finally {
			System.setOut(console);
		}
		return printed.toString("UTF-8").replace(System.lineSeparator(), "\n");
	}
}
