package com.evnorex.graph;

import com.evnorex.id.Value;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Items by their id.
 */
public class Index implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Hashtable<Value, Item> items = new Hashtable<Value, Item>();

	public void add(Item item) {
		items.put(item.getId(), item);
	}

	public Item find(Value id) {
		return id == null ? null : items.get(id);
	}

	public boolean contains(Value id) {
		return find(id) != null;
	}

	public Item remove(Value id) {
		return items.remove(id);
	}

	public Enumeration<Item> elements() {
		return items.elements();
	}

	public Enumeration<Value> keys() {
		return items.keys();
	}

	public int size() {
		return items.size();
	}
}
