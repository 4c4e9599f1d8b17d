package com.evnorex.data.query;

/** A named group of indexes, attached to a join. */
public class Group extends RelationGroup
{
	private final String name;

	public Group(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
