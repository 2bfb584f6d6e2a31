/*
 * Unchecked exception whose message the command-line tools print to the user.
 */
package com.welvilin.nge.jasypt.exception;

public class JasyptException extends RuntimeException {

	private static final long serialVersionUID = -4757808158419049124L;
	
	public JasyptException(String message) {
		super(message);
	}

}
