/*
 * Maps int keys to int values in a Hashtable, storing each key as its decimal string, so key 7 is
 * held under "7".
 */
package com.evnorex.theme.settings;

import java.util.Hashtable;

public final class IntegerTable {
	private Hashtable table = null;

	public IntegerTable() {
		table = new Hashtable();
	}

	public void put(int iKey, int iData) {
		table.put(Integer.toString(iKey), new Integer(iData));
	}

	@Override
	public String toString() {
		return table.toString();
	}

	public void clear() {
		table.clear();
	}

	public int get(int iKey) {
		Integer value = (Integer) table.get(Integer.toString(iKey));
		// A missing key yields 0, which cannot be told apart from a stored 0.
		return value != null ? value.intValue() : 0;
	}
}
