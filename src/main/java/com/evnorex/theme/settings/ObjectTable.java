/*
 * Maps int keys, stored as decimal strings, to Value objects in a Hashtable; get returns null for
 * a missing key.
 */
package com.evnorex.theme.settings;

import com.evnorex.id.Value;

import java.util.Hashtable;

public final class ObjectTable {
	private Hashtable table = null;

	public ObjectTable() {
		table = new Hashtable();
	}

	@Override
	public String toString() {
		return table.toString();
	}

	public Value get(int iKey) {
		return (Value) table.get(Integer.toString(iKey));
	}

	public void clear() {
		table.clear();
	}

	public void put(int iKey, Value obj) {
		// A null value is dropped because Hashtable rejects null values, and any entry already
		// under the key stays in place.
		if (obj != null) {
			table.put(Integer.toString(iKey), obj);
		}
	}
}
