/*
 * Describes what one refresh covers: the server, the cache keys to rebuild and the source group
 * name. Subclasses decide which records and which existing entries take part.
 */
package com.evnorex.cache.expiry;

import com.evnorex.core.ProjectServlet;
import com.evnorex.search.index.Document2;
import com.evnorex.search.source.CacheRecord;

public abstract class CacheTarget {

	public String getName() {
		return name;
	}
	public abstract boolean acceptsRecord( CacheRecord record );
	public abstract boolean acceptsEntry( Document2 entry );
	/**
	 * The keys array is stored as given, not copied, so later changes the caller makes to it show
	 * up in refreshes.
	 */
	public CacheTarget( ProjectServlet database, String[]cacheKeys, String sourceName ) {
		this.database = database;
		this.keys = cacheKeys;
		this.name = sourceName;
	}
	public String[] getKeys() { return keys; }
	public ProjectServlet getDatabase() { return database; }
	protected String name;
	protected String[] keys;
	protected ProjectServlet database;
}
