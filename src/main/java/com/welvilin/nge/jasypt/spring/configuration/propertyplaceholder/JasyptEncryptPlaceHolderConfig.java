/*
 * Spring placeholder configurer that decrypts property values marked as encrypted before they
 * replace placeholders, and passes unmarked values through. convertPropertyValue checks the mark
 * with PropertiesEncryptionUtils, strips it and hands the inner text to getDecryptedData. System
 * properties resolved by the parent go through the same step. The password comes from
 * clientPassword, which must be a ${key} reference looked up in jasyptProperties, so both setters
 * must be called before properties are resolved.
 */
package com.welvilin.nge.jasypt.spring.configuration.propertyplaceholder;

import com.welvilin.nge.jasypt.JasyptManager;
import com.welvilin.nge.jasypt.exception.JasyptException;
import com.welvilin.nge.jasypt.spring.configuration.utils.PropertiesEncryptionUtils;

import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class JasyptEncryptPlaceHolderConfig extends PropertyPlaceholderConfigurer {

	private String clientPassword;

	private Properties jasyptProperties;

	public Properties getJasyptProperties() {
		return jasyptProperties;
	}

	public void setJasyptProperties(Properties jasyptProperties) {
		this.jasyptProperties = jasyptProperties;
	}

	public String getClientPassword() {
		return clientPassword;
	}

	public void setClientPassword(String clientPassword) {
		this.clientPassword = clientPassword;
	}
	
	@Override
	protected String convertPropertyValue(String originalValue) {
		if(!PropertiesEncryptionUtils.isEncryptedValue(originalValue)) {
			return originalValue;
		}

		return getDecryptedData(PropertiesEncryptionUtils.getInnerEncryptedValue(originalValue));  
	}

	@Override
	protected String resolveSystemProperty(String key) {

		return convertPropertyValue(super.resolveSystemProperty(key));
	}

    public String getDecryptedData(String encryptedText) {
        // Creates a new manager for each value and looks the password up again each time. Text
        // that fails to decrypt comes back unchanged.
        JasyptManager jasyptManager = new JasyptManager();

        jasyptManager.setPassword(getPasswordFromProperties());

        return jasyptManager.getDecryptedData(encryptedText);
    }

	public String getPasswordFromProperties() {
		if (getClientPassword() != null 
        		&& getClientPassword().startsWith("${")) {

			// Takes the text between the first '{' and the last '}', so "${example.jasypt.pw}"
			// becomes the key example.jasypt.pw.
			String truncatedKey = getClientPassword().substring(getClientPassword().indexOf('{') + 1, getClientPassword().lastIndexOf('}'));

			if (getJasyptProperties().get(truncatedKey) != null) {
				return (String)getJasyptProperties().get(truncatedKey);
			} else {
				throw new JasyptException(
						"Jasypt client password property key ".concat(getClientPassword()).concat("does not exist "));
			}
		} else {
			throw new JasyptException("Jasypt password is missing or not configured properly for "
					.concat("JasyptEncryptPlaceHolderConfig bean of property name as 'clientPassword' value ")
					.concat("as ${example.jasypt.pw}"));
    	}
	}
}
