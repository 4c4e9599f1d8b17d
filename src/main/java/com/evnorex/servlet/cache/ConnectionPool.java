package com.evnorex.servlet.cache;

import java.util.LinkedList;

/** Lends objects made by a ResourceSource and takes them back for reuse by the next request. */
public class ConnectionPool
{
	private final ResourceSource source;
	private final LinkedList idle = new LinkedList();

	public ConnectionPool(ResourceSource source)
	{
		this.source = source;
	}

	public Object acquire() throws Exception
	{
		synchronized (idle)
		{
			if (!idle.isEmpty())
				return idle.removeFirst();
		}
		return source.getObject();
	}

	public void release(Object object)
	{
		if (object == null)
			return;
		synchronized (idle)
		{
			idle.addLast(object);
		}
	}
}
