/*
 * Keyed store of Attributes2 bundles, with put, lookup, removal and enumeration of its keys.
 */
package com.evnorex.graph;

import java.util.Enumeration;

public interface AttributeStore {

	public void put(String key, Attributes2 value);
	public Attributes2 get(String key);
	public Attributes2 remove(String key);
	public Enumeration keys();

}
