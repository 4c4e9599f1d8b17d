package com.evnorex.search.source;

import com.evnorex.core.config.RestrictedConfig;

/**
 *  A record of a cache group that is pushed into the document search engine
 *	through a DocumentAdapter: its key, category, label, content and field metadata.
 */

public interface CacheRecord
{
	public String getKey();

	public String getCategory();

	public String getLabel();

	public String getContent();

	public DataSource2 getSource();

	public String[] getEntryNames();

	public RestrictedConfig getEntry(String name);
}
