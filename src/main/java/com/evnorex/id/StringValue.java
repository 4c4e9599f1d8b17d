/*
 * Holds text that the constructor rewrites with one decoded replacement on the way in and that
 * toString rewrites with another on the way out, while equals, hashCode and externalizing use the
 * stored form.
 */
package com.evnorex.id;

import com.evnorex.servlet.cache.TextUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.XorStringDecoder;

public final class StringValue extends Value implements Externalizable {
	private String text;
	private final String defaultText = XorStringDecoder.decode("");
	
	public int hashCode() {
		return text.hashCode();
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		this.text = (String)in.readObject();
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(this.text);
	}
	
	/**
	 * Starts from an empty string, so hashCode and equals have text to work on.
	 */
	public StringValue() {
		this.text = new String();
	}
	
	/**
	 * A null argument is stored unchanged; only non-null text gets the inbound replacement.
	 */
	public StringValue(String text) {
		if (text != null) {
			String nstr = TextUtils.replace(text, XorStringDecoder.decode(""),XorStringDecoder.decode(""));
			text = nstr;
		}
		this.text = text;
	}
	
	public String toString() {
		String value = null;
		if (text != null) {
			value = TextUtils.replace(text, XorStringDecoder.decode(""), XorStringDecoder.decode(""));	
		}
		return value;
	}
	
	public boolean equals(Object o) {
		boolean tf = false;
		if (o != null && o instanceof StringValue) {
			tf = text.equals(((StringValue)o).text);
		}
		return tf;
	}
	
	/**
	 * The stored text goes through the constructor again, so the copy receives the inbound
	 * replacement a second time.
	 */
	public Value copy() {
		return new StringValue(this.text);
	}
}
