package com.evnorex.data.query;

import java.util.Vector;

import com.evnorex.data.store.PoolNode;

/** The value lists that select rows of one schema node. */
public class Index
{
	private final PoolNode schema;
	private final Vector values = new Vector();

	public Index(PoolNode schema)
	{
		this.schema = schema;
	}

	public void addValueList(ValueList list)
	{
		values.addElement(list);
	}

	public PoolNode getSchema()
	{
		return schema;
	}

	public int size()
	{
		return values.size();
	}

	public ValueList getValues(int index)
	{
		return (ValueList) values.elementAt(index);
	}
}
