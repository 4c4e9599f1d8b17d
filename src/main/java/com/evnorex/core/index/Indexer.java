package com.evnorex.core.index;

import com.evnorex.xml.Config;

/** The index settings of a running instance, read from its configuration. */
public final class Indexer
{
	private final Config config;

	public Indexer(Config config)
	{
		this.config = config;
	}
}
