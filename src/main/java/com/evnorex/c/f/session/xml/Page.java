package com.evnorex.c.f.session.xml;

import unnamed.XorStringDecoder;

/**
 * Class used to store a page entry in a Session Save File.
 */
public final class Page {
	private String key;
	private String value;
	
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * @return A textual representation of this <code>Page</code>.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(XorStringDecoder.decode("")).append(key)
			.append(XorStringDecoder.decode(""));
			
		builder.append(XorStringDecoder.decode("")).append(value)
			.append(XorStringDecoder.decode(""));
		
		return builder.toString();
	}
	
	/**
	 * @param pageObj The <code>Page</code> to compare against.
	 * @return <code>true</code> if the two entries are deemed equal.
	 */
	public boolean equals(Object pageObj) {
		Page page = (Page) pageObj;
		
		if ((page.key != null) && (page.value != null)) {
			if (key.equals(page.getKey()) && value.equals(page.getValue())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * @return The value of this entry.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * @return The key name of this entry.
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * @param key The key name to set.
	 */
	public void setKey(String key) {
		this.key = key;
	}
}
