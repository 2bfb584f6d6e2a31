/*
 * Tests JasyptManager both ways: with the password passed on each call, and with one stored by
 * setPassword. In both, a wrong password gives back the encrypted text unchanged instead of
 * throwing.
 */
package com.welvilin.nge.jasypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class JasyptManagerTest {

	// "hello" encrypted with the password "secret" by JasyptEncryptor.
	static final String HELLO_SECRET = "gATC+8ypOGclsbdaE2CpcDtYTUUBJkOo2X3ACXFLZeN=";

	@Test
	void encryptsAndDecryptsWithThePasswordOfEachCall() {
		JasyptManager jasyptManager = new JasyptManager();
		String encrypted = jasyptManager.getEncryptedData("hello", "secret");

		assertNotEquals("hello", encrypted);
		assertEquals("hello", jasyptManager.getDecryptedData(encrypted, "secret"));
		// A wrong password makes getDecryptedData return its input as it came, so callers cannot
		// tell a failed decryption by an exception.
		assertEquals(HELLO_SECRET, jasyptManager.getDecryptedData(HELLO_SECRET, "wrong"));
	}

	@Test
	void decryptsWithTheStoredPassword() {
		JasyptManager jasyptManager = new JasyptManager();
		jasyptManager.setPassword("secret");

		assertEquals("hello", jasyptManager.getDecryptedData(HELLO_SECRET));
		// setPassword replaces the stored password, so the next call decrypts with "wrong" and
		// gets HELLO_SECRET back.
		jasyptManager.setPassword("wrong");
		assertEquals(HELLO_SECRET, jasyptManager.getDecryptedData(HELLO_SECRET));
	}
}
