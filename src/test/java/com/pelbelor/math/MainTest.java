package com.pelbelor.math;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
	@Test
	public void runsOverEveryIntToItsEnd() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String s = printed.toString();
		assertTrue(s.startsWith("IntElement    val:-10000   index:0   length:5"));
		assertTrue(s.endsWith("IntElement    val:9999   index:3   length:4" + System.lineSeparator()));
	}
}
