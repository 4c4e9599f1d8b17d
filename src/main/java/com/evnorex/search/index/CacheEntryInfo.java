package com.evnorex.search.index;

import java.io.Reader;

/** One field of a document to index: its name and either its text (kind 0) or a reader over it (kind 1). */
public final class CacheEntryInfo
{
	private final String name;
	private final String value;
	private final Reader reader;
	private final int kind;

	public CacheEntryInfo(String name, String value)
	{
		this.name = name;
		this.value = value;
		this.reader = null;
		this.kind = 0;
	}

	public CacheEntryInfo(String name, Reader reader)
	{
		this.name = name;
		this.value = null;
		this.reader = reader;
		this.kind = 1;
	}

	public String getName()
	{
		return name;
	}

	public int getKind()
	{
		return kind;
	}

	public String getValue()
	{
		return value;
	}

	public Reader getReader()
	{
		return reader;
	}
}
