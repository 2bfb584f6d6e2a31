package com.welvilin.nge.jasypt.spring.configuration.utils;

import org.jasypt.properties.PropertyValueEncryptionUtils;

/**
 * Reads property values written as Jasypt writes encrypted ones: ENC(...).
 */
public final class PropertiesEncryptionUtils {

	private static final String ENCRYPTED_VALUE_PREFIX = "ENC(";

	private static final String ENCRYPTED_VALUE_SUFFIX = ")";

	private PropertiesEncryptionUtils() {
	}

	/**
	 * True for a value written ENC(...); false for any other, null included.
	 */
	public static boolean isEncryptedValue(String value) {
		return PropertyValueEncryptionUtils.isEncryptedValue(value);
	}

	/**
	 * The text between ENC( and ), for a value that isEncryptedValue accepts.
	 */
	public static String getInnerEncryptedValue(String value) {
		String trimmedValue = value.trim();
		return trimmedValue.substring(ENCRYPTED_VALUE_PREFIX.length(),
				trimmedValue.length() - ENCRYPTED_VALUE_SUFFIX.length());
	}
}
