package com.evnorex.search.source;

import com.evnorex.core.config.ConfigRegistry;
import com.evnorex.core.config.RestrictedConfig;

import java.util.Enumeration;

import unnamed.XorStringDecoder;

/**
 *  The SourceItemImpl class implements the CacheRecord interface to support
 *	embedded document store field metadata.  This class is essentially a data
 *	holder for field information.
 */

public final class SourceItemImpl implements CacheRecord
{
	/**
	 *  Holds our document category
	 */
	
	private String category;
	
	/**
	 *  Holds our data source
	 */
	
	private DataSource2 source;
	
	/**
	 *  Holds a unique identifying key for our document instance
	 */
	
	private String key;
	
	/**
	 *  Holds the field metadata for this object
	 */
	
	private ConfigRegistry entries;
	
	/**
	 *  Holds our user friendly name
	 */
	
	private String label;
	
	/**
	 *  Holds our object data
	 */
	
	private String content;
	
	/**
	 *  Gets the content that identifies this object
	 */
	
	public String getContent()
	{
		return content;
	}
	
	/**
	 *  Assigns an category to this object
	 */
	
	public void setCategory(String category)
	{
		this.category = category;
	}
	
	/**
	 *  Determines if the specified metadata entry exists
	 *
	 *  @param paramName the name of the parameter to look for
	 *  @return true if the metadata entry exists
	 */
	
	public boolean hasEntry(String paramName)
	{
		return entries.contains(paramName);
	}
	
	/**
	 *  Assigns our data source
	 */
	
	public void setSource(DataSource2 params)
	{
		source = params;
	}
	
	/**
	 *  Assigns the data content that identifies this object
	 */
	
	public void setContent(String data) throws Exception
	{
		if (data == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		content = data;
	}
	
	/**
	 *  Gets our category
	 */
	
	public String getCategory()
	{
		return category;
	}
	
	/**
	 *  Gets the number of metadata entries
	 */
	
	public int getEntryCount()
	{
		return entries.size();
	}
	
	/**
	 *  Removes a metadata entry by name
	 */
	
	public void removeEntry(String name) throws Exception
	{
		entries.setDefaultName(name);
	}
	
	/**
	 *  Gets our data source
	 */
	
	public DataSource2 getSource()
	{
		return source;
	}
	
	/**
	 *  Allocates this object with the parameters that uniquely identifies the information source
	 *
	 *  @param spec the key that uniquely identifies this object
	 *  @param name a user friendly name for our client
	 *  @param data the content that identifies this object
	 */
	
	public SourceItemImpl(String spec, String name, String data) throws Exception
	{
		// Initialize ourself and set unique identifying fields
		
		category	= null;
		source		= null;
		label		= null;
		content		= null;
		entries		= new ConfigRegistry();
		
		key = null;
		
		setKey(spec);
		setLabel(name);
		setContent(data);
	}
	
	public RestrictedConfig getEntry(String name)
	{
		return (RestrictedConfig) entries.get(name);
	}
	
	public Enumeration getEntries()
	{
		return entries.keys();
	}
	
	/**
	 *  Assigns a key to uniquely identify this object
	 *
	 *  @param spec the key that uniquely identifies this object
	 */
	
	public void setKey(String spec) throws Exception
	{
		if (spec == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		key = spec;
	}
	
	/**
	 *  Adds a field with its info to our collection
	 *
	 *  @param data a field info object containing property info for a metadata entry
	 */
	
	public void addEntry(RestrictedConfig data) throws Exception
	{
		// Have the registry process the parameters, should throw if there's
		// an error
		
		entries.put(data);
	}
	
	/**
	 *  Gets a user friendly name of this object
	 */
	
	public String getLabel()
	{
		return label;
	}
	
	/**
	 *  Gets the contents of our field names
	 */
	
	public String[] getEntryNames()
	{
		return entries.getNames();
	}
	
	/**
	 *  Assigns a user friendly name to this object
	 */
	
	public void setLabel(String name)
	{
		label = (name != null ? name : XorStringDecoder.decode(""));
	}
	
	/**
	 *  Gets the key that uniquely identifies this object
	 */
	
	public String getKey()
	{
		return key;
	}
}
