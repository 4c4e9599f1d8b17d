package com.evnorex.remote.transport;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import unnamed.XorStringDecoder;

/**
 * A list of key-value properties with a String form.
 */


public final class PropertyList {

	private static final String PAIR_SEP = XorStringDecoder.decode("");
	private static final String ENTRY_SEP = XorStringDecoder.decode("");

	private Properties properties = new Properties();

	/**
	 * Acts as a wrapper for the String-representation of the property list.
	 */
	@Override
	public String toString() {
		return serialize();
	}

	/**
	 * Uses a String as data for the property list.
	 */
	public PropertyList(String propertystr) throws Exception {
		this();
		parse(propertystr);
	}

	/**
	 * Reads key-value entries from the String form.
	 */
	private void parse(String buf) throws Exception {

		buf = buf.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
		StringTokenizer st = new StringTokenizer(buf, XorStringDecoder.decode(""));
		String key = null;
		String value = null;
		while (st.hasMoreTokens()) {
			String entry = st.nextToken();
			int keyEnd = entry.indexOf(XorStringDecoder.decode(""));
			if (keyEnd == -1) {
				throw new Exception(XorStringDecoder.decode(""));
			}
			key = entry.substring(0, keyEnd);
			value = entry.substring(keyEnd +1);
			value = value.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			setProperty(key, value);
		}
	}

	/**
	 * Outputs String with all properties.
	 */
	private String serialize() {
		StringBuilder sb = new StringBuilder();
		for (Enumeration e = properties.propertyNames(); e.hasMoreElements();
		     ) {
			String key = (String) e.nextElement();
			String value = this.getProperty(key);
			value = value.replaceAll(XorStringDecoder.decode(""), XorStringDecoder.decode(""));
			sb.append(key).append(XorStringDecoder.decode("")).append(value);
			if (e.hasMoreElements()) {
				sb.append(XorStringDecoder.decode(""));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the property corresponding to the key.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	/**
	 * Returns the properties Properties object.
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Constructs a PropertyList.
	 */
	public PropertyList() {
	}

	/**
	 * Adds new key-value pair properties to the PropertyList.
	 */
	public void setProperty(String key, String prop) {
		properties.put(key, prop);
	}
}
