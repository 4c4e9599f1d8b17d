/*
 * Keeps named Value entries in a map, their insertion order in a list, and a running comma-joined
 * text of the values that acts as the identity for equals, hashCode and toString. put updates all
 * three together. Externalizing writes and reads them in the order map, keys, text.
 */
package com.evnorex.id;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public final class CompositeValue extends Value implements Externalizable {
	private HashMap entries = new HashMap();
	private ArrayList keys;
	/**
	 * Starts empty; put adds a comma only when text already has content, so putting values a and b
	 * gives "a,b".
	 */
	private String text = new String();
	
	public Value get(String key) {
		return (Value)entries.get(key);
	}
	
	/**
	 * Returns a new Vector, so changing it does not alter this composite's key order.
	 */
	public Vector getKeys() {
		return new Vector(keys);
	}
	
	/**
	 * Two composites are equal when their joined text matches, even if their keys differ.
	 */
	public boolean equals(Object o) {
		boolean tf = false;
		if (o != null && o instanceof CompositeValue) {
			if (o == this) {
				tf = true;
			} else {
				String text = ((CompositeValue)o).text;
				if (this.text.equals(text)) {
					tf = true;
				}	
			}
		}
		return tf;
	}
	
	public void clear() {
		entries.clear();
		keys.clear();
	}
	
	public CompositeValue() {
		this.keys = new ArrayList();
	}
	
	/**
	 * For text longer than 16 characters, the last 16 characters are moved in front of the rest
	 * before hashing; with 20 characters idx is 4, so characters 4..19 come before 0..3.
	 */
	public int hashCode() {
		String text = this.text;
		int len = text.length();
		final int mx = 16;
		int idx = len-mx;
		if (idx <= 0) {
			return text.hashCode();
		}
		text = new StringBuilder().append(text.substring(idx)).append(text.substring(0, idx)).toString();
		return text.hashCode();
	}
	
	public Value copy() {
		return null;
	}
	
	/**
	 * A null value is dropped entirely; a repeated key replaces the map entry but is added to keys
	 * again and its value appended to text again.
	 */
	public void put(String key, Value value) {
		if (value != null) {
			entries.put(key, value);
			keys.add(key);
			StringBuilder sb = new StringBuilder(this.text);
			if (this.text.length() != 0) {
				sb.append(',');	
			}
			sb.append(value.toString());
			text = sb.toString();	
		}
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(entries);
		out.writeObject(keys);
		out.writeObject(text);
	}
	
	public int compareValues(Value v) {
		return -1;
	}
	
	/**
	 * Reads the fields in the same order that writeExternal writes them.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		this.entries = (HashMap)in.readObject();
		this.keys = (ArrayList)in.readObject();
		this.text = (String)in.readObject();
	}
	
	public String toString() {
		return this.text;
	}
}
