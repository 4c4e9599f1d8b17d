package com.evnorex.search.index;

/**
 *  The Document class contains mandatory information required to populate
 *	the embedded search engine with information to be indexed.  Ultimately,
 *	the document intance needs to be converted into A Lucene Document object
 *	before indexing may be peformed.  However, this abstraction allows client
 *	any designer of a document model for their information set.
 */

public interface Document2
{
	/**
	 *  Gets an optional user friendly name for this document
	 *
	 *  @return a user friendly name string or null
	 */
	
	public String getLabel();
	
	/**
	 *  Gets the contents of our field names
	 *
	 *  @return an array of string containing our field names
	 */
	
	public String[] getFieldNames();

	/**
	 *  Gets a key to uniquely identify this document
	 *
	 *  @return the key that uniquely identifies this object
	 */
	
	public String getKey();

	/**
	 *  Gets the category of this document
	 *
	 *  @return the category of this object
	 */
	
	public String getCategory();

	/**
	 *  Gets the contents for the specified field
	 *
	 *  @param fieldName the name of the field to get
	 *  @return a CacheEntryInfo that represents the field
	 */
	
	public CacheEntryInfo getField(String fieldName);
	
	/**
	 *  Gets an optional data container to get information from and index using
	 *	the specified indexer.
	 *
	 *  @return a Reader or String object containing the contents to index
	 */
	
	public Object getValue();
	
	/**
	 *  Gets the content for this object that identifies it
	 *
	 *  @return a string containing our content
	 */
	
	public String getContent();
}
