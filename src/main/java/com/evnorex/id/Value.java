/*
 * Base type for the id values: subclasses supply equality, hashing, copying and text, while
 * ordering is handed to a shared static ItemAttributes set through register.
 */
package com.evnorex.id;

import com.evnorex.board.view.ItemAttributes;
import com.evnorex.graph.Document2;

public abstract class Value implements Comparable {
	private static ItemAttributes registry = null;
	private static Document2 listener = null;
	
	public abstract boolean equals(Object o);
	
	/**
	 * register must have run first; until then registry is null and this call throws
	 * NullPointerException.
	 */
	public int compareTo(Object o) {
		return registry.compareKeys(this, (Value)o);
	}
	
	public abstract int hashCode();
	
	public abstract Value copy();
	
	public static void register(ItemAttributes registry, Document2 listener) {
		Value.registry = registry;
		Value.listener = listener;
		// register also hands the listener to the registry through setModel.
		Value.registry.setModel(Value.listener);
	}
	
	public abstract String toString();
}
