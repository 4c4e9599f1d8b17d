package com.evnorex.search.source;

import com.evnorex.core.config.RestrictedConfig;
import com.evnorex.exec.files.FileCache;
import com.evnorex.exec.files.ToolConfig;
import com.evnorex.search.index.CacheEntryInfo;
import com.evnorex.search.index.Document2;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 *  The DocumentAdapter class is used to adapt information metadata within
 *	CacheRecord objects in order to be cached into an embedded or backend
 *	document store.
 */

final class DocumentAdapter implements Document2
{
	private static final t logger = t.F(DocumentAdapter.class);
	
	/**
	 *  Holds our cache record
	 */
	
	private CacheRecord item;
	
	/**
	 *  Gets the collection of field names contained in this object's metadata
	 */
	
	public String[] getFieldNames()
	{
		if (item != null)
			return item.getEntryNames();
		else
			return null;
	}
	
	/**
	 *  Gets the information label for this object
	 */
	
	public String getLabel()
	{
		if (item != null)
			return item.getLabel();
		else
			return null;
	}
	
	/**
	 *  Gets the information category for this object
	 */
	
	public String getCategory()
	{
		if (item != null)
			return item.getCategory();
		else
			return null;
	}
	
	/**
	 *  Gets the information stored in the specified field
	 *
	 *  @param fieldName the name of the field containing the information
	 *  @return the CacheEntryInfo object or null
	 */
	
	public CacheEntryInfo getField(String fieldName)
	{
		if (item != null)
		{
			// Note that there are only two kinds of info supported -
			// text and reader.
			//
			// Get the correct field and convert its data source
			
			String kind;
			RestrictedConfig param;
			
			if ((param = item.getEntry(fieldName)) != null)
			{
				try
				{
					// Use the field metadata kind to determine the return data type
					
					if ((kind = param.getEncoding()).equals(XorStringDecoder.decode("")))
						return new CacheEntryInfo(fieldName, param.getSource());
					else if (kind.equals(XorStringDecoder.decode("")))
						return new CacheEntryInfo(fieldName, param.getReader());
				}
				
				// Catch all and log errors
				
				catch (Exception e)
				{
					logger.m(e.getMessage());
					e.printStackTrace();
				}
			}
		}
		
		// Can only get back here if we encounter an error
		
		return null;
	}
	
	public DocumentAdapter(CacheRecord source)
	{
		item = source;
	}
	
	/**
	 *  Gets the information content for this object
	 */
	
	public String getContent()
	{
		if (item != null)
			return item.getContent();
		else
			return null;
	}
	
	/**
	 *  Gets the data container of objects that may reference one or
	 *	more files to be indexed
	 *
	 *  @return the data container of this object
	 */
	
	public Object getValue()
	{
		DataSource2 data;
		
		if (item != null)
		{
			data = item.getSource();
			
			if (data != null)
			{
				// Have the source data container - see what its data kind is
				
				if (data.getKind().equals(XorStringDecoder.decode("")))
					return data.getText();
				else if (data.getKind().equals(XorStringDecoder.decode("")))
					return data.getReader();
				else if (data.getKind().equals(XorStringDecoder.decode("")))
				{
					// The value is a reference to a file that needs to be converted into
					// text.  Do that and return the converted value
					
					File target, result;
					ToolConfig config;
					FileCache converter;
					
					target = data.getFile();
					
					try
					{
						// Convert if necessary
						
						config = ToolConfig.getInstance(false);
						
						if ((converter = config.getSettingsReader()) != null &&
							(result = converter.convertAs(target, Integer.toString(target.getAbsolutePath().hashCode()))) != null)
							return new FileReader(result);
					}
					
					// Catch all and log errors
					
					catch (Exception e)
					{
						logger.m(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		
		// If we get this far, return a null value
		
		return null;
	}
	
	/**
	 *  Gets the unique identifying key for this object
	 */
	
	public String getKey()
	{
		if (item != null)
			return item.getKey();
		else
			return null;
	}
}
