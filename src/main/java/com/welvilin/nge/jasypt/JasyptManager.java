package com.welvilin.nge.jasypt;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.jasypt.exceptions.EncryptionOperationNotPossibleException;

/**
 * Wraps one Jasypt string encryptor. All methods share it, and each call sets that call's password
 * on it first.
 */
public class JasyptManager {
	private final StandardPBEStringEncryptor standardPBEString = new StandardPBEStringEncryptor();
	private String password;

	public JasyptManager() {
		// The algorithm name below comes from the BouncyCastle provider, so it is registered
		// before the algorithm is chosen.
		standardPBEString.setProvider(new BouncyCastleProvider());
		standardPBEString.setAlgorithm("PBEWithSHA256And256BitAES-CBC-BC");
	}

	public String getPassword() {
		return password;
	} 

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEncryptedData(String actualInput, String passWord) {
		standardPBEString.setPassword(passWord);
		return standardPBEString.encrypt(actualInput);
	}
	
	public String getDecryptedData(String encryptedData, String passWord) {
		 standardPBEString.setPassword(passWord);
		 String decryptedText = null;
		 try {
			  decryptedText = standardPBEString.decrypt(encryptedData);
		  } catch(EncryptionOperationNotPossibleException EONPE) {
			  decryptedText = encryptedData;
		  }		 
		  return decryptedText;
	}

	/**
	 * Uses the stored password, so setPassword must be called first.
	 */
	public String getDecryptedData(String encryptedData) {
		standardPBEString.setPassword(getPassword());
		String decryptedText = null;
		try {
			decryptedText = standardPBEString.decrypt(encryptedData);
		} catch (EncryptionOperationNotPossibleException EONPE) {
			decryptedText = encryptedData;
		}
		return decryptedText;
	}
}
