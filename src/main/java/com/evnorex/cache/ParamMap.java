package com.evnorex.cache;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class ParamMap implements Serializable {

	/** The table to store the values. */
	private Hashtable<String, Object> table = new Hashtable<String, Object>();

	/** Default Constructor. */
	public ParamMap() {
	}

	/**
	 * Returns the values.
	 * 
	 * @return An enumeration of the values.
	 */
	public Enumeration<Object> values() {
		return table.elements();
	}

	/** Return true if the specified key is a key of the map. */
	public boolean containsKey(String key) {
		if (key != null) {
			return table.containsKey(key);
		}
		return false;
	}

	/** Returns the value mapped to the key, or null if the key isn't a key. */
	public Object get(String key) {
		if (key != null) {
			return table.get(key);
		}
		return null;
	}

	/** Puts a key-value pair in the map. */
	public synchronized void put(String key, Object value) {

		//
		// Throw an exception if the key is null.
		//
		if (key == null) {
			throw new NullPointerException(XorStringDecoder.decode(""));
		}

		//
		// Throw an exception if the value is null.
		//
		if (value == null) {
			throw new NullPointerException(XorStringDecoder.decode(""));
		}

		//
		// Remove the key if it is present already.
		//
		table.remove(key);

		//
		// Store the new value.
		//
		table.put(key, value);
	}

	/** Return an enumeration of the keys of the map. */
	public Enumeration<String> keys() {
		return table.keys();
	}

	/** Removes a name/value from the param map. */
	public Object remove(String key) {

		//
		// Remove the object if the key is non-null.
		//
		if (key != null) {
			return table.remove(key);
		}

		return null;
	}

	/** Clears the map. */
	public void clear() {
		table.clear();
	}

	/** Return the size of the map. */
	public int size() {
		return table.size();
	}

}
