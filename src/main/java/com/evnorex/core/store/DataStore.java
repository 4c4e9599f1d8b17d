package com.evnorex.core.store;

import com.evnorex.core.database.Database;
import com.evnorex.xml.Config;

/** The configured database of a running instance. */
public final class DataStore
{
	private final Config config;
	private final Database database;

	public DataStore(Config config, Database database)
	{
		this.config = config;
		this.database = database;
	}
}
