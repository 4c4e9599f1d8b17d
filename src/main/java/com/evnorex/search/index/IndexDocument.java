package com.evnorex.search.index;

import com.evnorex.cache.ParamMap;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.XorStringDecoder;

/**
 *  The IndexDocument is a base object that represents an individual indexable
 *	unit of information.
 *
 *	This class defines individual entries that are stored in a search index.
 */

final class IndexDocument implements Document2, Serializable
{
	/**
	 *  The key that uniquely identifies this document
	 */
	
	private String key;
	
	/**
	 *  Optional information that can be used to present this document in a user interface
	 */
	
	private String label;
	
	/**
	 *  The content that uniquely identifies this document
	 */
	
	private String content;

	/**
	 *  The category of this document
	 */
	
	private String category;
	
	/**
	 *  The static value of this document
	 */
	
	private String value;
	
	/**
	 *  ParamMap containing the collection of our fields
	 */
	
	private ParamMap fields;
	
	public void setCategory(String category)
	{
		this.category = (category != null ? category : XorStringDecoder.decode(""));
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public void setValue(String value)
	{
		this.value = (value != null ? value : XorStringDecoder.decode(""));
	}
	
	public String getCategory()
	{
		return category;
	}
	
	/**
	 *  Gets the content that identifies this document
	 *
	 *  @return the content that identifies this document
	 */
	
	public String getContent()
	{
		// Note:  This attribute is mandatory
		
		return content;
	}
	
	/**
	 *  Gets the collection of field names contained in this object
	 *
	 *  @return the collection of field names contained in this object
	 */
	
	public String[] getFieldNames()
	{
		Vector temp;
		String names[];
		
		Enumeration fieldNames;
		
		// Have keys iterator - populate key names vector
		
		fieldNames	= fields.keys();
		temp		= new Vector();
		
		while (fieldNames.hasMoreElements())
			temp.add((String) fieldNames.nextElement());
		
		if (temp.size() > 0)
		{
			names = new String[temp.size()];
			
			for (int idx = 0; idx < temp.size(); idx++)
				names[idx] = (String) temp.get(idx);
			
			return names;
		}
		
		// If we get this far, then return null to indicate empty fields list
		
		return null;
	}
	
	/**
	 *  Gets the contents for the specified field, if any
	 *
	 *  @param fieldName the name of the field we're searching for
	 *  @return the CacheEntryInfo object containing the field properties or null
	 */
	
	public CacheEntryInfo getField(String fieldName)
	{
		return (CacheEntryInfo) fields.get(fieldName);
	}
	
	/**
	 *  Assigns the content that uniquely identifies the document
	 *
	 *  @param content document contents that identify this document
	 */
	
	public void setContent(String content) throws Exception
	{
		if (content == null)
			throw new NullPointerException(XorStringDecoder.decode(""));
		else if (content.length() == 0)
			throw new Exception(XorStringDecoder.decode(""));
		
		this.content = content;
	}
	
	/**
	 *  Assigns a unique string that distinguishes this document
	 *
	 *  @param key the unique document key
	 *  @exception NullPointerException thrown if the document key is null
	 *  @exception Exception thrown if the document key is of zero length
	 */
	
	public void setKey(String key) throws Exception
	{
		if (key == null)
			throw new NullPointerException(XorStringDecoder.decode(""));
		else if (key.length() == 0)
			throw new Exception(XorStringDecoder.decode(""));
		
		this.key = key;
	}

	public void setLabel(String label)
	{
		this.label = (label != null ? label : XorStringDecoder.decode(""));
	}
	
	public void addField(CacheEntryInfo entry) throws Exception
	{
		if (entry == null)
			throw new NullPointerException(XorStringDecoder.decode(""));
		
		fields.put(entry.getName(), entry);
	}
	
	public Object getValue()
	{
		return value;
	}
	
	/**
	 *  Allocates this object with the information that uniquely distinguishes this document
	 *
	 *  @param key the key that uniquely identifies this docuement
	 *  @param content the content that uniquely identifies this docuemnt
	 */
	
	public IndexDocument(String key, String content) throws Exception
	{
		// Can only accept non-null strings for our keys
		
		setKey(key);
		
		// Init category, value and label
		
		category = XorStringDecoder.decode("");
		value = XorStringDecoder.decode("");
		label = XorStringDecoder.decode("");
		
		// Assign content string
		
		setContent(content);
		
		// Allocate the fields registry
		
		fields = new ParamMap();
	}
	
	/**
	 *  Gets the unique identifying key for this document
	 *
	 *  @return the unique identifying key for this document
	 */
	
	public String getKey()
	{
		return key;
	}
}
