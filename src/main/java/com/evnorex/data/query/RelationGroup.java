/*
 * Keeps indexes in the order they were added; get reads by zero-based position, bounded by size.
 */
package com.evnorex.data.query;

import java.util.Vector;

/** An ordered list of indexes. */
public class RelationGroup
{
	private final Vector indexes = new Vector();

	public void addIndex(Index index)
	{
		indexes.addElement(index);
	}

	public int size()
	{
		return indexes.size();
	}

	public Index get(int position)
	{
		return (Index) indexes.elementAt(position);
	}
}
