package com.evnorex.data.query;

import java.util.Enumeration;
import java.util.Hashtable;

import com.evnorex.data.store.PoolNode;

/** A schema node made of named column descriptors over other tables. */
public class Constraint extends PoolNode
{
	private final Hashtable descriptors = new Hashtable();

	public Constraint(String name)
	{
		super();
		setName(name);
	}

	public void addDescriptor(RelationDescriptor descriptor)
	{
		descriptors.put(descriptor.getName(), descriptor);
	}

	public Hashtable getDescriptors()
	{
		return descriptors;
	}

	public RelationDescriptor getDescriptor(String name)
	{
		return (RelationDescriptor) descriptors.get(name);
	}

	public Enumeration relationNames()
	{
		return descriptors.keys();
	}

	public Enumeration fieldNames()
	{
		return descriptors.keys();
	}
}
