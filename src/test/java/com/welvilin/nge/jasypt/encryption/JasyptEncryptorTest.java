/*
 * Tests JasyptEncryptor's command line. main prints a header and then the encrypted text, and the
 * text is checked by decrypting it with JasyptManager, so both classes must share their settings.
 * Missing, misnamed or badly formed arguments raise or print the same prompt.
 */
package com.welvilin.nge.jasypt.encryption;

import static com.welvilin.nge.jasypt.ConsoleOutput.linesOf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvilin.nge.jasypt.JasyptManager;
import com.welvilin.nge.jasypt.exception.JasyptException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class JasyptEncryptorTest {

	private final JasyptEncryptor jasyptEncryptor = new JasyptEncryptor();

	@Test
	void mainPrintsTextThatDecryptsToTheInput() {
		String[] lines = linesOf(JasyptEncryptor::main, "Input=hello", "Password=secret");

		assertEquals("------- Encrypted the Actual Input -------", lines[0]);
		// The printed text is not compared to a fixed value, only to what it decrypts to with the
		// same password.
		assertEquals("hello", new JasyptManager().getDecryptedData(lines[1], "secret"));
		// A trailing '=' stays in the value.
		lines = linesOf(JasyptEncryptor::main, "Input=abc==", "Password=secret=");
		// The password keeps its trailing '=' too, so decryption needs "secret=", not "secret".
		assertEquals("abc==", new JasyptManager().getDecryptedData(lines[1], "secret="));
	}

	@Test
	void asksForInputAndPassword() {
		assertArrayEquals(new String[] { "Please key in the Input and Password" },
				linesOf(JasyptEncryptor::main, "Input=hello"));
		JasyptException je = assertThrows(JasyptException.class,
				() -> jasyptEncryptor.validateArguments(new String[] { "Input=hello", "Pass=secret" }));
		assertEquals("Please key in the Input and Password", je.getMessage());
		// A value holding '=' is skipped, so Input counts as missing.
		assertThrows(JasyptException.class,
				() -> jasyptEncryptor.validateArguments(new String[] { "Input=a=b", "Password=secret" }));
	}

	@Test
	void keysMatchIgnoringCase() {
		// Keys come back under the names "Input" and "Password" whatever case the arguments used.
		assertEquals(Map.of("Input", "hello", "Password", "secret"),
				jasyptEncryptor.validateArguments(new String[] { "INPUT=hello", "password=secret" }));
	}
}
