package com.evnorex.attributes;

import com.evnorex.xml.Config;

public final class Indexer implements java.io.Serializable
{
	private final Config owner;

	public Indexer(Config owner)
	{
		this.owner = owner;
	}
}
