/*
 * Tests JasyptEncryptPlaceHolderConfig. A Spring context built from example/context.xml gets its
 * values, and system properties written ENC(...) are decrypted. clientPassword must be a ${key}
 * placeholder naming a key of jasyptProperties, and that key's value is the password.
 */
package com.welvilin.nge.jasypt.spring.configuration.propertyplaceholder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvilin.nge.jasypt.exception.JasyptException;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;

class JasyptEncryptPlaceHolderConfigTest {

	private static final String PASSWORD_MESSAGE = "Jasypt password is missing or not configured properly for "
			+ "JasyptEncryptPlaceHolderConfig bean of property name as 'clientPassword' value as ${example.jasypt.pw}";

	/**
	 * JUnit creates a new test instance for each method by default, so setters called in one test
	 * do not carry into another.
	 */
	private final JasyptEncryptPlaceHolderConfig config = new JasyptEncryptPlaceHolderConfig();

	@Test
	void contextGetsDecryptedAndPlainValuesOfItsFile() {
		// The path is relative to the working directory, so the test runs from the project root,
		// as Example does.
		try (FileSystemXmlApplicationContext context = new FileSystemXmlApplicationContext("example/context.xml")) {
			assertEquals("db-pass-42", context.getBean("dbPassword"));
			assertEquals("admin", context.getBean("dbUser"));
		}
	}

	@Test
	void decryptsSystemProperties() {
		Properties jasyptProperties = new Properties();
		// clientPassword "${pw}" names the key "pw", so "secret" becomes the decrypting password.
		jasyptProperties.setProperty("pw", "secret");
		config.setJasyptProperties(jasyptProperties);
		config.setClientPassword("${pw}");
		// The wrapped text is HELLO_SECRET from JasyptManagerTest, which is "hello" encrypted with
		// "secret".
		System.setProperty("jasypt.test.value", "ENC(gAKB+3zqXLcogyzvT3AhkQiSPTZZHcYq6B8KIIQHEzM=)");
		try {
			assertEquals("hello", config.resolveSystemProperty("jasypt.test.value"));
			// An unset system property resolves to null rather than raising.
			assertNull(config.resolveSystemProperty("jasypt.test.absent"));
		} finally {
			// Cleared in finally because system properties are JVM-wide and would otherwise leak
			// into other tests when an assertion fails.
			System.clearProperty("jasypt.test.value");
		}
	}

	@Test
	void passwordMustBeAKeyOfJasyptProperties() {
		assertEquals(PASSWORD_MESSAGE,
				assertThrows(JasyptException.class, config::getPasswordFromProperties).getMessage());
		// A clientPassword without the ${...} form gets the same error as an unset one.
		config.setClientPassword("secret");
		assertEquals(PASSWORD_MESSAGE,
				assertThrows(JasyptException.class, config::getPasswordFromProperties).getMessage());

		config.setClientPassword("${absent}");
		config.setJasyptProperties(new Properties());
		// The expected message has no space before "does" and ends with a space, and the assertion
		// matches it exactly.
		assertEquals("Jasypt client password property key ${absent}does not exist ",
				assertThrows(JasyptException.class, config::getPasswordFromProperties).getMessage());
	}
}
