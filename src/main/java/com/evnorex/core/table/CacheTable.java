package com.evnorex.core.table;

import java.util.Enumeration;

import com.evnorex.core.database.Database;

/** The entries of the database seen through one field. */
public final class CacheTable
{
	private final Database database;
	private final String id;

	public CacheTable(Database database, String id)
	{
		this.database = database;
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public int getEntryCount()
	{
		return database.count(id);
	}

	/** The entries whose field has the value. */
	public Enumeration find(String field, String value)
	{
		return database.select(field, value).elements();
	}
}
