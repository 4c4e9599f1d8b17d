package com.evnorex.search.source;

import com.evnorex.core.ProjectServlet;
import com.evnorex.cache.ObjectRegistry;

import java.util.Enumeration;

import unnamed.XorStringDecoder;

/**
 *  The SourceRegistry singleton is used to register named document source
 *	collections that implement the SourceGroup interface.
 */

public final class SourceRegistry
{
	/**
	 *  Singleton - cached instance of our object
	 */
	
	private static SourceRegistry instance = null;
	
	/**
	 *  Holds our caches
	 */
	
	private ObjectRegistry groups;
	
	public SourceGroup getGroup(String groupName)
	{
		return (SourceGroup) groups.get(groupName);
	}
	
	public Enumeration getGroupNames()
	{
		return groups.keys();
	}
	
	/**
	 *  Singleton - initializes a single instance of our object
	 */
	
	private SourceRegistry()
	{
		groups = new ObjectRegistry();
	}
	
	/**
	 *  Gets all the document cache groups
	 */
	
	public Enumeration getGroups()
	{
		return groups.values();
	}
	
	/**
	 *  Singleton - gets the single instance of this class
	 */
	
	public static synchronized SourceRegistry getInstance()
	{
		if (instance == null)
			instance = new SourceRegistry();
		
		return instance;
	}
	
	/**
	 *  Registers a document cache group
	 *
	 *  @param data the document cache group to cache
	 */
	
	public void addGroup(SourceGroup data) throws Exception
	{
		String name;
		
		// Check params
		
		if (data == null)
			throw new Exception(XorStringDecoder.decode(""));
		else if ((name = data.getName()) == null)
			throw new Exception(XorStringDecoder.decode(""));
		else
			groups.put(name, data);
	}
	
	/**
	 *  Determines if a document cache group is already registered
	 *
	 *  @param groupName the name of the cache group
	 *  @return true if the group exists, false otherwise
	 */
	
	public boolean hasGroup(String groupName)
	{
		return groups.containsKey(groupName);
	}
	/**
	 *  Loads a cache group into the document search engine using its name
	 *
	 *  @param groupName the name of the cache group
	 */
	
	public void loadGroup(String groupName) throws Exception
	{
		if (groupName == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		loadGroup(getGroup(groupName));
	}
	
	/**
	 *  Gets the number of cache groups currently registered
	 *
	 *  @return the number of cache groups currently registered
	 */
	
	public int getGroupCount()
	{
		return groups.size();
	}
	
	/**
	 *  Removes a group from the registry
	 *
	 *  @param groupName the name of the cache group
	 */
	
	public void removeGroup(String groupName) throws Exception
	{
		if (groupName == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		groups.remove(groupName);
	}
	
	/**
	 *  Loads a cache group into the document search engine
	 *
	 *  @param data the cache group to load
	 */
	
	public void loadGroup(SourceGroup data) throws Exception
	{
		Enumeration sources, instances;
		ProjectServlet store;
		CacheRecord item;
		String name;
		
		// Check params
		
		if (data == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		// Get a search instance
		
		name = null;
		
		if ((instances = ProjectServlet.getInstanceNames()) != null)
			if (instances.hasMoreElements())
				name = (String) instances.nextElement();
		
		// If we have a search instance, add the group items
		
		if ((store = ProjectServlet.getInstance(name)) != null &&
			(sources = data.getItems()) != null)
			for (; sources.hasMoreElements();)
			{
				item = (CacheRecord) sources.nextElement();
				// Use an adapter to push the record information to the
				// embedded store
				
				store.addEntry(new DocumentAdapter(item), false, true);
			}
	}
}
