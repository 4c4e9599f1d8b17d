package com.evnorex.data.db;

import java.util.Hashtable;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

/** A named setting as an entry of the search store: its key, value, category, group and fields. */
public abstract class Setting implements Document2
{
	protected String key;
	protected String value;
	protected String category;
	protected String group;
	protected Hashtable entries = new Hashtable();

	public String getLabel()
	{
		return group;
	}

	public String[] getFieldNames()
	{
		return (String[]) entries.keySet().toArray(new String[entries.size()]);
	}

	public String getKey()
	{
		return key;
	}

	public String getCategory()
	{
		return category;
	}

	public CacheEntryInfo getField(String fieldName)
	{
		return (CacheEntryInfo) entries.get(fieldName);
	}

	public Object getValue()
	{
		return value;
	}

	public String getContent()
	{
		return value;
	}
}
