/*
 * Snapshots a Document2 into plain strings when the database stores it, so the entry can be
 * serialized along with the Vector and no longer depends on its source object. Field values are
 * kept in a Hashtable keyed by field name.
 */
package com.evnorex.core.database;

import java.io.Serializable;
import java.util.Hashtable;

import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

/** The saved form of a database entry: its key, label, category, content and field values. */
final class StoredEntry implements Document2, Serializable
{
	/**
	 * Kept fixed so that saved data files keep deserializing; a different value makes loading them
	 * fail.
	 */
	private static final long serialVersionUID = 1L;

	private final String key;
	private final String label;
	private final String category;
	private final String content;
	private final String[] fieldNames;
	private final Hashtable<String, String> fields = new Hashtable<String, String>();

	StoredEntry(Document2 source)
	{
		key = source.getKey();
		label = source.getLabel();
		category = source.getCategory();
		content = source.getContent();
		String[] names = source.getFieldNames();
		fieldNames = names == null ? new String[0] : names.clone();
		for (String name : fieldNames)
		{
			CacheEntryInfo info = source.getField(name);
			// A field whose info or value is null keeps its name in fieldNames but gets no value,
			// so getField and the database treat it as absent.
			if (info != null && info.getValue() != null)
				fields.put(name, info.getValue());
		}
	}

	public String getLabel()
	{
		return label;
	}

	public String[] getFieldNames()
	{
		return fieldNames.clone();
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
		String value = fields.get(fieldName);
		return value == null ? null : new CacheEntryInfo(fieldName, value);
	}

	String getFieldValue(String fieldName)
	{
		return fields.get(fieldName);
	}

	public Object getValue()
	{
		return key;
	}

	public String getContent()
	{
		return content;
	}
}
