package com.evnorex.graph;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A named set of attributes, as kept by items and records.
 */
public class Group implements Attributes2 {

	private static final long serialVersionUID = 1L;

	private final Hashtable<String, Attribute> values = new Hashtable<String, Attribute>();

	public Attribute find(String key) {
		return values.get(key);
	}

	public void put(String key, Attribute value) {
		values.put(key, value);
	}

	public Attribute remove(String key) {
		return values.remove(key);
	}

	public Enumeration<String> keys() {
		return values.keys();
	}

	/** Takes over the other group's attributes; the other's win on equal keys. */
	public void merge(Attributes2 other) {
		if (other == null)
			return;
		for (Enumeration<String> e = other.keys(); e.hasMoreElements();) {
			String key = e.nextElement();
			put(key, other.find(key));
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Group && values.equals(((Group) o).values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.size() == 1 ? values.elements().nextElement().toString() : values.toString();
	}
}
