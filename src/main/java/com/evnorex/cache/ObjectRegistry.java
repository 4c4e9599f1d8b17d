package com.evnorex.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.XorStringDecoder;

public final class ObjectRegistry {

	/** The encapsulated table. */
	private Hashtable table = new Hashtable();

	/** Default constructor. */
	public ObjectRegistry() {

		//
		// Call the super.
		//
		super();
	}

	/** Removes the specified key-value pair. */
	public final synchronized void remove(String key) throws Exception {

		//
		// Throw an exception if the key is null.
		//
		if (key == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}

		//
		// If the key is present, remove it.
		//
		if (table.containsKey(key)) {
			table.remove(key);
		}

	}

	/** Returns the number of items. */
	public final int size() {
		return table.size();
	}

	/** Returns the values. */
	public final Enumeration values() {
		return table.elements();
	}

	/** Returns the object for the specifed key, or null if there isn't one. */
	public final Object get(String key) {
		if (key != null && table.containsKey(key)) {
			return table.get(key);
		}
		return null;
	}

	/** Returns keys. */
	public final Enumeration keys() {
		return table.keys();
	}

	/** Puts a key-value pair in the object registry. */
	public final synchronized void put(String key, Object value)
			throws Exception {

		//
		// Throw an exception if the key is null.
		//
		if (key == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}

		//
		// Throw an exception if the value is null.
		//
		if (value == null) {
			throw new Exception(XorStringDecoder.decode(""));
		}

		//
		// Remove the key if it is present already.
		//
		if (table.containsKey(key)) {
			table.remove(key);
		}

		//
		// Store the new value.
		//
		table.put(key, value);
	}

	/** Determines if the registry contains the key. */
	public final boolean containsKey(String key) {
		if (key != null) {
			return table.containsKey(key);
		}
		return false;
	}

}
