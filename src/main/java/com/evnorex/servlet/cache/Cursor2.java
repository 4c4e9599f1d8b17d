/*
 * Reads a batch's items and links through two separate iterators that advance independently,
 * casting each element to Item or Connection2.
 */
package com.evnorex.servlet.cache;

import java.util.Iterator;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.Item;

/** Walks the items of a batch, then its links. */
public final class Cursor2
{
	private final Iterator items;
	private final Iterator connections;

	/**
	 * Package-private, so only code in this package hands over the iterators.
	 */
	Cursor2(Iterator items, Iterator connections)
	{
		this.items = items;
		this.connections = connections;
	}

	public boolean hasNextItem()
	{
		return items.hasNext();
	}

	public Item nextItem()
	{
		return (Item) items.next();
	}

	public boolean hasNextConnection()
	{
		return connections.hasNext();
	}

	public Connection2 nextConnection()
	{
		return (Connection2) connections.next();
	}
}
