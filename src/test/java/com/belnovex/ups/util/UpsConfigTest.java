package com.belnovex.ups.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UpsConfigTest {

	@Test
	public void mainPrintsUploadDirAndRateAction() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			UpsConfig.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		assertEquals("MyProp:/var/belnovex/upload\nRate\n", printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
