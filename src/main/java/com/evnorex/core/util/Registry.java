package com.evnorex.core.util;

import java.util.Enumeration;
import java.util.Hashtable;

/** The running instances of a component, by name. */
public final class Registry
{
	private final Hashtable<String, Object> entries = new Hashtable<String, Object>();

	public synchronized void put(String name, Object value)
	{
		entries.put(name, value);
	}

	public synchronized Object get(String name)
	{
		return name == null ? null : entries.get(name);
	}

	public synchronized boolean contains(String name)
	{
		return name != null && entries.containsKey(name);
	}

	public synchronized Enumeration<String> names()
	{
		return entries.keys();
	}

	public synchronized int size()
	{
		return entries.size();
	}

	/** Writes the message to the log of every registered instance. */
	public synchronized void broadcast(String message)
	{
		for (String name : entries.keySet())
			System.out.println(name + ": " + message);
	}
}
