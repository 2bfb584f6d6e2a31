/*
 * Command-line entry point that decrypts one value. main parses Input=... and Password=...
 * arguments with validateArguments, then passes them to JasyptManager.getDecryptedData and prints
 * the result. If parsing throws a JasyptException, its message is printed instead.
 */
package com.welvilin.nge.jasypt.decryption;

import com.welvilin.nge.jasypt.JasyptManager;
import com.welvilin.nge.jasypt.exception.JasyptException;

import java.util.HashMap;
import java.util.Map;

public class JasyptDecryptor {

	private static final String INPUT_LABEL = "Input";

	private static final String PASSWORD_LABEL = "Password";	

	public static void main (String[] args) {

		try {
			JasyptDecryptor jasyptDecryptor = new JasyptDecryptor();

			Map<String, String> argumentsMap = jasyptDecryptor.validateArguments(args);

			JasyptManager jasyptManager = new JasyptManager();

			System.out.println("------- Decrypted the Encrypted Input -------");

			System.out.println(jasyptManager.getDecryptedData(argumentsMap.get(INPUT_LABEL),
					argumentsMap.get(PASSWORD_LABEL)));
		} catch(JasyptException je) {
			System.out.println(je.getMessage());
		}
	}

	public Map<String, String> validateArguments(String[] args) {

		int argumentsCount = args.length;

		// Fewer than two arguments cannot hold both keys, so this fails early. The check after the
		// loop still catches two arguments that miss a key.
		if (argumentsCount < 2) {
			throw new JasyptException("Please key in the Input and Password");
		}

		Map<String, String> argumentsMap = new HashMap<String, String>();
		boolean inputFlag = false, passwordFlag = false;

		for(String arguments: args) {

			int position = arguments.indexOf('=');
			String value = arguments.substring(position + 1);

			String[] keyValue = arguments.split("=");

			// Needs text after the first '='. Because split drops trailing empty pieces,
			// "Password=" gives one piece and is skipped, while "Input=ab=c" gives three and keeps
			// "ab=c".
			if (keyValue.length > 1) {
				// Keys match without regard to case, and a repeated key overwrites the earlier
				// value.
				if (keyValue[0].equalsIgnoreCase(INPUT_LABEL)) {
					inputFlag = true;
					argumentsMap.put(INPUT_LABEL, value);
				}

				if (keyValue[0].equalsIgnoreCase(PASSWORD_LABEL)) {
					passwordFlag = true;
					argumentsMap.put(PASSWORD_LABEL, value);
				}
			}
		}

		if (!inputFlag || !passwordFlag) {
			throw new JasyptException("Please key in the Input and Password");
		}

		return argumentsMap;
	}
}
