/*
 * Tests JasyptDecryptor's command line. It decrypts what JasyptEncryptor printed, prints one
 * prompt line when an argument is missing or empty, and parses keys ignoring case.
 */
package com.welvilin.nge.jasypt.decryption;

import static com.welvilin.nge.jasypt.ConsoleOutput.linesOf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvilin.nge.jasypt.encryption.JasyptEncryptor;
import com.welvilin.nge.jasypt.exception.JasyptException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class JasyptDecryptorTest {

	private final JasyptDecryptor jasyptDecryptor = new JasyptDecryptor();

	@Test
	void mainDecryptsWhatTheEncryptorPrinted() {
		String encrypted = linesOf(JasyptEncryptor::main, "Input=hello", "Password=secret")[1];

		assertArrayEquals(new String[] { "------- Decrypted the Encrypted Input -------", "hello" },
				linesOf(JasyptDecryptor::main, "Input=" + encrypted, "Password=secret"));
	}

	@Test
	void asksForInputAndPassword() {
		// With Input absent, main prints only the prompt and returns normally.
		assertArrayEquals(new String[] { "Please key in the Input and Password" },
				linesOf(JasyptDecryptor::main, "Password=secret"));
		JasyptException je = assertThrows(JasyptException.class,
				() -> jasyptDecryptor.validateArguments(new String[] { "Input=", "Password=secret" }));
		assertEquals("Please key in the Input and Password", je.getMessage());
	}

	@Test
	void keysMatchIgnoringCaseAndValuesKeepTheirPadding() {
		// The keys come back under the names "Input" and "Password" whatever their case in the
		// argument. Trailing '=' padding such as "abc==" stays in the value.
		assertEquals(Map.of("Input", "abc==", "Password", "secret"),
				jasyptDecryptor.validateArguments(new String[] { "input=abc==", "PASSWORD=secret" }));
	}
}
