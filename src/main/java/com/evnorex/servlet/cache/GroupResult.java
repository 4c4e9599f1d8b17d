package com.evnorex.servlet.cache;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import com.evnorex.graph.Connection2;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

/**
 * A batch held in two vectors: the links (as Connection2, or as a pair of ids) and the items
 * (as Item, or as an id).
 */
public class GroupResult implements Command2
{
	private static final long serialVersionUID = 1L;

	private final Vector connections;
	private final Vector items;

	public GroupResult(Vector connections, Vector items)
	{
		this.connections = connections;
		this.items = items;
	}

	// the nodes and links of every level of a table
	public GroupResult(ConnectionTable table)
	{
		this(new Vector(), new Vector());
		for (int level = 0; level <= 3; level++)
		{
			for (Enumeration e = table.nodesOf(level); e.hasMoreElements();)
			{
				Object item = e.nextElement();
				if (!items.contains(item))
					items.addElement(item);
			}
			for (Iterator it = table.connectionIterator(level); it.hasNext();)
			{
				Object link = it.next();
				if (!connections.contains(link))
					connections.addElement(link);
			}
		}
	}

	public Vector getConnections()
	{
		return connections;
	}

	public Vector getItems()
	{
		return items;
	}

	public Cursor2 cursor()
	{
		return new Cursor2(new ArrayList(items).iterator(), new ArrayList(connections).iterator());
	}

	public void merge(Command2 other)
	{
		if (other == null)
			return;
		for (Iterator it = other.getItems().iterator(); it.hasNext();)
		{
			Object item = it.next();
			if (!items.contains(item))
				items.addElement(item);
		}
		for (Iterator it = other.getConnections().iterator(); it.hasNext();)
		{
			Object link = it.next();
			if (!connections.contains(link))
				connections.addElement(link);
		}
	}

	public void removeItem(Value id)
	{
		for (Iterator it = items.iterator(); it.hasNext();)
		{
			Object item = it.next();
			if (id.equals(item) || (item instanceof Item && id.equals(((Item) item).getId())))
				it.remove();
		}
	}

	public void removeConnection(Value from, Value to)
	{
		for (Iterator it = connections.iterator(); it.hasNext();)
		{
			Object link = it.next();
			if (link instanceof Value[])
			{
				Value[] pair = (Value[]) link;
				if (from.equals(pair[0]) && to.equals(pair[1]))
					it.remove();
			}
			else if (link instanceof Connection2)
			{
				Connection2 c = (Connection2) link;
				if (from.equals(c.getEndpointA()) && to.equals(c.getEndpointB()))
					it.remove();
			}
		}
	}
}
