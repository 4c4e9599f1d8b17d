/*
 * Plain holder of a Slot's id, name, sort order and Flags tag. Sorting goes by name, not by
 * sortOrder, and equality goes by id alone.
 */
package com.evnorex.dao.impl;

import com.evnorex.dao.Slot;
import com.evnorex.graph.rule.Flags;
import unnamed.XorStringDecoder;

/**
 * Bare-bones implementation of the Slot interface.
 * Includes all required properties and methods.
 * Items are ordered by name and equal when their ids match.
 */
public final class NamedItem implements Slot, Comparable
{
	@Override
	public Flags getTag()
	{
		return tag;
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setTag( Flags f )
	{
		tag = f;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String value)
	{
		name = value;
	}

	@Override
	public void setId(int value)
	{
		id = value;
	}

	@Override
	public void setSortOrder(int value)
	{
		sortOrder = value;
	}

	@Override
	public int getSortOrder()
	{
		return sortOrder;
	}

	@Override
	public int compareTo(Object arg0) {
		NamedItem other = (NamedItem)arg0;
		// Uses case-sensitive String ordering, so "Zeta" sorts before "alpha". Both names must be
		// set, or this throws NullPointerException.
		return name.compareTo(other.name);
	}

	@Override
	public boolean equals(Object obj) {
		NamedItem other = (NamedItem)obj;
		// Name, tag and sort order are ignored here: two items with id 7 match whatever their
		// names.
		if (id == other.id) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Builds the text from decoded fragments placed around the id, name, tag bits and sort
		// order.
		StringBuilder sb = new StringBuilder();
		sb.append( XorStringDecoder.decode("") );
		sb.append( id );
		sb.append( XorStringDecoder.decode("") );
		sb.append( XorStringDecoder.decode("") );
		sb.append( name );
		sb.append( XorStringDecoder.decode("") );
		sb.append( XorStringDecoder.decode("") );
		// A null tag is skipped, so the surrounding fragments are still written but no bits appear
		// between them.
		if ( tag!=null )
		{
			sb.append( tag.bits() );
		}
		sb.append( XorStringDecoder.decode("") );
		sb.append( XorStringDecoder.decode("") );
		sb.append( this.sortOrder );
		sb.append( XorStringDecoder.decode("") );

		return sb.toString();
	}

	private Flags tag;
	private String name;
	private int id;
	private int sortOrder;
}
