package com.evnorex.data.store;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.evnorex.data.query.Constraint;

/** The tables, constraints and joins of a database, as loaded from a schema file. */
public class Schema
{
	private final Hashtable nodes = new Hashtable();
	private final Vector order = new Vector();
	private final Vector joins = new Vector();

	public void addRelation(PoolNode node)
	{
		if (nodes.put(node.getName(), node) == null)
			order.addElement(node);
		else
		{
			order.removeElement(findInOrder(node.getName()));
			order.addElement(node);
		}
	}

	public void addJoin(RelationJoin join)
	{
		if (!joins.contains(join))
			joins.addElement(join);
	}

	public PoolNode findNode(String name)
	{
		return name == null ? null : (PoolNode) nodes.get(name);
	}

	public Enumeration getNodes()
	{
		return order.elements();
	}

	public Vector getJoins()
	{
		return joins;
	}

	private PoolNode findInOrder(String name)
	{
		for (int i = 0; i < order.size(); i++)
		{
			PoolNode node = (PoolNode) order.elementAt(i);
			if (name.equals(node.getName()))
				return node;
		}
		return null;
	}
}
