package com.evnorex.search.index;

import com.evnorex.core.errors.ConfigError;
import com.evnorex.xml.Config;
import com.evnorex.xml.FieldPolicy;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.b.g.d;
import org.apache.b.g.k;
import org.apache.log4j.t;

import unnamed.XorStringDecoder;

/**
 *  The DocumentConverter class is used to convert Document objects
 *	to Lucene Document instances for import into the embedded
 *	search engine and back.  The Document class is used as an
 *	intermediate information holder to facilitate conversion.
 */

public final class DocumentConverter
{
	/**
	 *  Logger object for this class
	 */
	
	private static final t logger = t.F(DocumentConverter.class);
	
	/**
	 *  Config with field policy we process
	 */
	
	private Config fieldPolicy;
	
	/**
	 *  Examines a document instance for each field and adds it to the
	 *	Lucene instance
	 *
	 *  @param target the Lucene document instance to add the fields to
	 *  @param source the document instance with the fields to add
	 */
	
	private void addFields(k target, Document2 source)
		throws Exception
	{
		String names[];
		int index, flags;
		String name;
		CacheEntryInfo entry;
		FieldPolicy converter;
		String  content;
		Boolean matches, prohibits;
		
		// Do we need to bother?
		
		if ((names = source.getFieldNames()) != null && names.length > 0)
		{
			// Accrue contents - iterate thru the names of the fields to add
			
			for (index = 0; index < names.length; index++)
			{
				entry = source.getField(names[index]);
				name = entry.getName();
				
				if ((flags = entry.getKind()) == 0)
				{
					String value = entry.getValue();
					
					// process field data - get field policy handler
					
					if (fieldPolicy != null)
					{
					    // get the document content, the policy is checked against it
					    
					    content = source.getContent();
					    converter = fieldPolicy.getHandler();
					    
					    matches = converter.matches(XorStringDecoder.decode(""), content, name);
					    prohibits = converter.matches(XorStringDecoder.decode(""), content, name);
					    
					    
					    if (prohibits)
					    {
					        if (matches)
					            target.F(new d(name, value, d.Store.a, d.Index.a));
					        else
					            target.F(new d(name, value, d.Store.a, d.Index.K));
					    }
					    else
					    {
					        if (matches)
					            target.F(new d(name, value, d.Store.g, d.Index.a));
					        else
					            target.F(new d(name, value, d.Store.g, d.Index.K));
					    }
					}
					else
					{
						// no field policy available
						
					    target.F(new d(name, value, d.Store.a, d.Index.K));
					}
				}
				else
					target.F(new d(name, entry.getReader()));
			}
		}
	}

	/**
	 *  Allocates this object
	 *
	 *  @param fieldPolicy policy handler for fields
	 */
	
	public DocumentConverter(Config fieldPolicy)
	{
	    this.fieldPolicy = fieldPolicy;
	}
	
	/**
	 *  Converts a document into a Lucene document instance
	 *
	 *  @param document the document to convert to a Lucene document
	 *  @return the converted Lucene document or null
	 */
	
	public k toDocument(Document2 document)
		throws Exception
	{
		Object value;
		String label, key, category, content, data;
		k target;
		Reader reader;
		Class type, lead;
		boolean isString, isReader;
		
		// Can only convert non-null documents
		
		if (document != null)
		{
			// Get document contents
			
			key = document.getKey();
			category = document.getCategory();
			value = document.getValue();
			label = document.getLabel();
			content = document.getContent();
			
			// Check mandatory fields
			
			if (key != null && key.length() != 0)
			{
				// Check content
				
				if (content == null || content.length() == 0)
					throw new ConfigError(XorStringDecoder.decode(""));
				else
				{
					// Compute id
					
					if (label != null && label.length() > 0)
						key = label + XorStringDecoder.decode("") + key;
					
					// Create our container
					
					target = new k();
					
					// Hand build document - start with the key
					// Store the complete key and index it
					
					target.F(new d(XorStringDecoder.decode(""), key, d.Store.a,
						d.Index.K));
					
					// Save category - if any
					
					if (category != null)
						target.F(new d(XorStringDecoder.decode(""), category,
							d.Store.a, d.Index.a));
					else
						target.F(new d(XorStringDecoder.decode(""),
							XorStringDecoder.decode(""), d.Store.a, d.Index.a));
					
					// Determine if we have a static value or reader object
					
					if (value != null)
					{
						// string
						
						data = null;
						reader = null;
						
						isString = isReader = false;
						
						// Use the object name to identify the type of value we have
						
						for (type = value.getClass(), lead = type;
							type != null; lead = type)
						{
							if (lead.getName().equals(String.class.getName()))
							{
								// String object
								
								isString = true;
								
								break;
							}
							else if (lead.getName().equals(Reader.class.getName()))
							{
								// Reader object
								
								isReader = true;
								
								break;
							}
							
							type = lead.getSuperclass();
						}
						
						// Treat based on type
						
						if (!isString)
						{
							// Based on our parent classes
							
							if (isReader)
							{
								// Document has a Reader object
								
								reader = (Reader) value;
								
								target.F(
									new d(XorStringDecoder.decode(""), reader));
							}
							else if ((data = value.toString()) != null)
								target.F(new d(XorStringDecoder.decode(""), data,
									d.Store.a, d.Index.a));
							else
								throw new ConfigError(XorStringDecoder.decode(""));
						}
						else
						{
							// Document has a String object
							
							data = (String) value;
							
							target.F(new d(XorStringDecoder.decode(""), data,
								d.Store.a, d.Index.a));
						}
					}
					else
					{
						// Build a value field to facilitate searching
						// empty if no value is set
						
						target.F(new d(XorStringDecoder.decode(""),
							XorStringDecoder.decode(""), d.Store.a, d.Index.a));
					}
					
					// Add the label value the document
					
					if (label != null)
						target.F(new d(XorStringDecoder.decode(""), label,
							d.Store.a, d.Index.K));
					else
						target.F(new d(XorStringDecoder.decode(""),
							XorStringDecoder.decode(""), d.Store.a, d.Index.K));
					
					// Require the content to have been supplied, just in case
					
					target.F(new d(XorStringDecoder.decode(""), content,
						d.Store.a, d.Index.K));
					
					// Add the fields
					
					try
					{
						addFields(target, document);
					}
					
					// Catch and trace all errors
					
					catch (Exception e)
					{
						logger.m(e.getMessage());
						e.printStackTrace();
					}
				}
			}
			else
				throw new ConfigError(XorStringDecoder.decode(""));
		}
		else
			return null;
		
		// Can only get back here if we define the output document
		
		return target;
	}
	
	/**
	 *  Converts a Lucene document instance into a document object
	 *
	 *  @param source the Lucene document instance
	 *  @return the converted document object
	 */
	
	public Document2 toIndexDocument(k source)
		throws Exception
	{
		String category, value, content, key, label;
		IndexDocument target;
		
		// Get raw value information
		
		key = source.G(XorStringDecoder.decode(""));
		category = source.G(XorStringDecoder.decode(""));
		value = source.G(XorStringDecoder.decode(""));
		label = source.G(XorStringDecoder.decode(""));
		content = source.G(XorStringDecoder.decode(""));
		
		// Adjust the key for the label
		
		if (key != null && label != null && label.length() > 0)
			key = key.substring(label.length() + 1);
				
		// Build our target document
		
		target = new IndexDocument(key, content);
		
		// Add the raw information - may be one or more fields shy of the original search doc
		
		target.setCategory(category);
		target.setValue(value);
		target.setLabel(label);
		
		// Cycle through the fields and add them to the document
		
		copyFields(target, source);
		
		// Return the target
		
		return target;
	}
	
	/**
	 *  Copies field information from one document to another
	 *
	 *  @param target the target Document object to copy into
	 *  @param source the Lucene document to copy from
	 */
	
	private void copyFields(IndexDocument target, k source)
		throws Exception
	{
		String name, value;
		d field;
		Reader reader;
		Enumeration enu;
		boolean string;
		
		// Cycle through the fields and add them to the document
		
		value = null;
		reader = null;
		
		for (enu = source.m(); enu.hasMoreElements();)
		{
			// Get next Lucene field - must process Reader and Field objects
			
			field = (d) enu.nextElement();
			
			// Determine if we have something other than a reserved field
			
			if (!field.I().equals(XorStringDecoder.decode("")) &&
				!field.I().equals(XorStringDecoder.decode("")) &&
				!field.I().equals(XorStringDecoder.decode("")) &&
				!field.I().equals(XorStringDecoder.decode("")) &&
				!field.I().equals(XorStringDecoder.decode("")))
			{
				// Non-reserved field
				
				name = field.I();
				value = field.F();
				reader = field.j();
				
				string = false;
				
				// Only support one string type of data - if the value is null, then it could
				// be a reader, which is the only other type we support
				
				if (value != null)
					string = true;
				else if (reader == null)
				{
					// null field - create an empty content field
					
					value = XorStringDecoder.decode("");
					string = true;
				}
				
				// Process field type and add it to our document
				
				if (string)
				{
					// String field
					
					CacheEntryInfo info = new CacheEntryInfo(name, value);
					
					target.addField(info);
				}
				else
				{
					// Reader field
					
					CacheEntryInfo info = new CacheEntryInfo(name, reader);
					
					target.addField(info);
				}
			}
		}
	}
}
