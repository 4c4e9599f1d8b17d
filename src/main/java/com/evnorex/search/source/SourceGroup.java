package com.evnorex.search.source;

import java.util.Enumeration;

/**
 *  The SourceGroup interface is used to cache embedded and backend
 *	information sources
 */

public interface SourceGroup
{
	/**
	 *  Gets the name of this group
	 */
	
	public String getName();
	
	/**
	 *  Gets all the items in this group
	 */
	
	public Enumeration getItems();

	/**
	 *  Gets a single CacheRecord object by its category and key
	 *
	 *  @param category the category string
	 *  @param key the key string
	 *  @return the CacheRecord object identified with category and key
	 */

	public CacheRecord getItem(String category, String key);
}
