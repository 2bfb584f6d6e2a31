/*
 * Command-line entry point that encrypts one value. main reads Input=... and Password=... through
 * validateArguments, encrypts with JasyptManager.getEncryptedData and prints the ciphertext. If
 * the arguments are incomplete, it prints the JasyptException message instead.
 */
package com.welvilin.nge.jasypt.encryption;

import com.welvilin.nge.jasypt.JasyptManager;
import com.welvilin.nge.jasypt.exception.JasyptException;

import java.util.HashMap;
import java.util.Map;

public class JasyptEncryptor {
	
	private static final String INPUT_LABEL = "Input";

	private static final String PASSWORD_LABEL = "Password";
	
	public static void main(String[] args) {
		
		try {
			JasyptEncryptor jasyptEncryptor = new JasyptEncryptor();

			Map<String, String> argumentsMap = jasyptEncryptor.validateArguments(args);
			
			JasyptManager jasyptManager = new JasyptManager();
			
			System.out.println("------- Encrypted the Actual Input -------");
			
			System.out.println(jasyptManager.getEncryptedData(argumentsMap.get(INPUT_LABEL), 
					argumentsMap.get(PASSWORD_LABEL)));
		} catch(JasyptException je) {
			System.out.println(je.getMessage());
		}
	}
	
	public Map<String, String> validateArguments(String[] args) {
		
		int argumentsCount = args.length;
		
		if (argumentsCount < 2) {
			throw new JasyptException("Please key in the Input and Password");
		}
		
		Map<String, String> argumentsMap = new HashMap<String, String>();
		boolean inputFlag = false, passwordFlag = false;
		
		// Each argument must be key=value with one '=' between them; '=' may only end the value.
		for(String arguments: args) {
			String[] keyValue = arguments.split("=");
			// Split drops trailing '=', so the value is taken whole after the first '='.
			String value = arguments.substring(arguments.indexOf('=') + 1);
			
			// Requires exactly two pieces. "Input=abc" and "Input=abc==" pass with the values
			// "abc" and "abc==". "Input=a=b" gives three pieces and is ignored, and so is
			// "Input=", which gives one.
			if (keyValue.length == 2) {
				// Keys compare without regard to case, and if a key repeats, the last one wins.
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
		
		// Both keys are required even when there are enough arguments, for example two Input
		// arguments.
		if (!inputFlag || !passwordFlag) {
			throw new JasyptException("Please key in the Input and Password");
		}
		
		return argumentsMap;
	}

}
