package com.evnorex.core.cache;

import java.io.File;

import com.evnorex.core.database.Database;
import com.evnorex.core.table.CacheTable;

/** Tables over the database of a running instance, one per field. */
public final class Cache
{
	private final Database database;

	public Cache(Database database)
	{
		this.database = database;
	}

	public CacheTable getTable(String id)
	{
		return new CacheTable(database, id);
	}

	public File getFile()
	{
		return database.getFile();
	}
}
