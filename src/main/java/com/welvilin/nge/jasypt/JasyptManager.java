/*
 * Encrypts and decrypts strings with password-based 256-bit AES in CBC mode through the
 * BouncyCastle provider. Each operation builds its own encryptor in newEncryptor. Decryption
 * either takes the password as an argument or uses the one stored with setPassword, which must be
 * set first. When decryption fails, both decrypt methods return their input unchanged, so text
 * that was never encrypted passes through.
 */
package com.welvilin.nge.jasypt;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.jasypt.exceptions.EncryptionOperationNotPossibleException;

/**
 * Wraps Jasypt's string encryptor. Each call builds one with that call's password, as a Jasypt
 * encryptor takes its password only once, before its first use.
 */
public class JasyptManager {
	/**
	 * Only the one-argument getDecryptedData reads this field.
	 */
	private String password;

	private StandardPBEStringEncryptor newEncryptor(String passWord) {
		StandardPBEStringEncryptor standardPBEString = new StandardPBEStringEncryptor();
		// This provider supplies the algorithm named below, so it must be set on each encryptor
		// before use.
		standardPBEString.setProvider(new BouncyCastleProvider());
		standardPBEString.setAlgorithm("PBEWithSHA256And256BitAES-CBC-BC");
		standardPBEString.setPassword(passWord);
		return standardPBEString;
	}

	public String getPassword() {
		return password;
	} 

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEncryptedData(String actualInput, String passWord) {
		return newEncryptor(passWord).encrypt(actualInput);
	}
	
	public String getDecryptedData(String encryptedData, String passWord) {
		 StandardPBEStringEncryptor standardPBEString = newEncryptor(passWord);
		 String decryptedText = null;
		 try {
			  decryptedText = standardPBEString.decrypt(encryptedData);
		  } catch(EncryptionOperationNotPossibleException EONPE) {
			  decryptedText = encryptedData;
		  }		 
		  return decryptedText;
	}

	public String getDecryptedData(String encryptedData) {
		StandardPBEStringEncryptor standardPBEString = newEncryptor(getPassword());
		String decryptedText = null;
		try {
			decryptedText = standardPBEString.decrypt(encryptedData);
		} catch (EncryptionOperationNotPossibleException EONPE) {
			decryptedText = encryptedData;
		}
		return decryptedText;
	}
}
