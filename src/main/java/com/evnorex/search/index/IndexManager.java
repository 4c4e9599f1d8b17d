package com.evnorex.search.index;

import com.evnorex.weight.UniformWeight;

import org.apache.b.b.a;
import org.apache.b.b.lb;
import org.apache.b.b.m;
import org.apache.b.b.u;
import org.apache.b.g.k;

import unnamed.XorStringDecoder;

/**
 *  The IndexManager is the class used to access the tools necessary
 *	to index and search a document corpus.  Input data is
 *	referenced with Document objects.  When indexing data, the
 *	caller must use the Document model of what data is available
 *	to index or a subset of its fields.  Once indexed, the data can
 *	ultimately be searched.
 *
 *	All operations that access the Index also need to have thread synchronization
 *	or a locking mechanism applied to it because of the potential for
 *	concurrent access on the underlying data store.
 */

public final class IndexManager
{
	/**
	 *  Elementary access mode constant - supports read and write access
	 */
	
	private static final int MODE_DEFAULT = 0;
	
	/**
	 *  Operational mode constant used to specify all access
	 */
	
	public static final int MODE_ALL = 0;
	
	/**
	 *  Operational mode constant used to specify access only for indexing
	 *	write access
	 */
	
	public static final int MODE_INDEX = 1;
	
	/**
	 *  Operational mode constant used to specify access only for search
	 *	access
	 */
	
	public static final int MODE_SEARCH = 2;
	
	/**
	 *  Operational mode constant used to specify access only for store
	 *	read and write access
	 */
	
	public static final int MODE_STORE = 3;
	
	/**
	 *  Default number of documents to store in memory	before flushing to disk
	 */
	
	private static final int DEFAULT_BUFFERED_DOCS = 100;
	
	/**
	 *  Document store directory
	 */
	
	private m directory;
	
	/**
	 *  Index writer object
	 */
	
	private lb writer;
	
	/**
	 *  Information about our configuration
	 */
	
	private FileStore settings;
	
	/**
	 *  Flag set to false if we have no indexing functionality
	 */
	
	private boolean indexing;
	
	/**
	 *  Flag set to false if we have no search functionality
	 */
	
	private boolean searching;
	
	/**
	 *  Flag set in the case that we function as a simple data store
	 */
	
	private boolean storing;
	
	/**
	 *  Defines the number of documents we buffer in memory
	 *	before we flush them out to disk
	 */
	
	private int bufferedDocs;
	
	/**
	 *  Removes a document from our store
	 *
	 *  @param document the document we need to remove
	 */
	
	public void deleteDocument(Document2 document) throws Exception
	{
		StringBuilder spec;
		
		// We can continue in the case that this index was configured for
		// search only
		
		if (directory != null)
		{
			// Compute document identifier
			
			String key, label;
			
			key = document.getKey();
			label = document.getLabel();
			
			// Compute identifier
			
			if (key != null && key.length() > 0)
			{
				spec = new StringBuilder();
				
				if (label != null && label.length() > 0)
				{
					spec.append(label);
					spec.append(XorStringDecoder.decode(""));
				}
				
				spec.append(key);
				
				// Delete field from our data store
				
				directory.m(new u(XorStringDecoder.decode(""), spec.toString()));
			}
		}
	}
	
	/**
	 *  Opens the index
	 */
	
	public void open() throws Exception
	{
	    settings.setClosed(true);
	 
	    // Create writer and initialize
		
		if (indexing)
		{
		    writer = new lb(settings.getDirectory(), settings.getLock(), false);
			
			// Set the weight used by the writer
			
			writer.F(new UniformWeight());
			writer.m(settings.getCapacity());
			writer.G(settings.getTimeout());
			writer.E(settings.getMaxEntries());
			writer.C(bufferedDocs);
		}
		
		// Open the document store file
		
		if (searching || storing)
			directory = m.m(settings.getDirectory());
	}
	
	/**
	 *  Removes the specified document from our store based on its key field
	 *
	 *  @param value the value identifying the documents we need to delete
	 */
	
	public void deleteByValue(String value) throws Exception
	{
		// We can continue in the case that this index was configured for
		// search only
		
		if (directory != null)
			directory.m(new u(XorStringDecoder.decode(""), value != null ? value : XorStringDecoder.decode("")));
	}
	
	/**
	 *  Closes the index - only need to close writer if it was
	 *	configured for index writing
	 */
	
	public void close() throws Exception
	{
	    if (writer != null)
	    {
	    	writer.A();
	    	writer.b();
	    	
	    	writer = null;
	    }
		
		if (directory != null)
		{
			directory.c();
			directory = null;
		}
		
		// Reset closed state
		
		settings.setClosed(false);
	}
	
	/**
	 *  Gets the number of buffered documents currently in use - see setBufferedDocs
	 *
	 *  @see #setBufferedDocs
	 */
	
	public int getBufferedDocs()
	{
		return bufferedDocs;
	}
	
	/**
	 *  Finds a document in the storage space by its key and category
	 *
	 *  @param key the key of the document to search for
	 *  @param category the category of the document to search for
	 */
	
	public Document2 findDocument(String key, String category)
		throws Exception
	{
		a hits;
		k luceneDocument;
		u term;
		StringBuilder spec;
		Document2 document;
		
		// Can only search in storage mode and only with not-null keys
		
		if (directory == null || key == null || key.length() <= 0)
			return null;
		
		// Define the term
		
		spec = new StringBuilder();
		
		if (category != null && category.length() > 0)
		{
			spec.append(category);
			spec.append(XorStringDecoder.decode(""));
		}
		
		spec.append(key);
		term = new u(XorStringDecoder.decode(""), spec.toString());
		
		// Alloc document - assume we can't find it
		
		document = null;
		hits = null;
		
		try
		{
			// Get and process hits
			
			hits = directory.E(term);
			
			if (hits.C())
			{
				// Have at least one match - should only have one, but just in
				// case the caller violated the uniqueness constraints, just
				// get the first document we find
				
				luceneDocument = directory.C(hits.m());
				document = settings.getFactory().toIndexDocument(luceneDocument);
			}
		}
		
		finally
		{
			// Free hits
			
			if (hits != null)
				hits.F();
		}
		
		return document;
	}
	
	/**
	 *  Removes all the documents in our document store
	 */
	
	public void clearIndex() throws Exception
	{
		// We can continue in the case that this index was configured for
		// search only
		
		if (directory != null)
			directory.m(new u(XorStringDecoder.decode(""), settings.getStoreName()));
	}
	
	/**
	 *  Sets the number of buffered documents we can store in memory
	 *	before flushing them out to disk.
	 *
	 *  @param numDocs the number of buffered documents
	 */
	
	public void setBufferedDocs(int numDocs)
	{
		bufferedDocs = numDocs;
	}
	
	/**
	 *  Allocates and initializes this class
	 */
	
	protected IndexManager(FileStore newSettings)
	{
	    this(newSettings, MODE_DEFAULT);
	}
	
	/**
	 *  Disposes of our resources - will close if necessary
	 */
	
	protected void finalize()
		throws Throwable
	{
		close();
	}
	
	/**
	 *  Removes documents with the specified name from our document store
	 *
	 *  @param bare the name of the document to delete
	 *  @param label the optional label of the document to delete
	 */
	
	public void deleteByName(String bare, String label) throws Exception
	{
		StringBuilder term;
		
		// Can only search in search/index mode and only with not-null keys
		
		if (directory != null && bare != null && bare.length() > 0)
		{
			// Get the document name
			
			term = new StringBuilder();
			
			if (label != null && label.length() > 0)
			{
				term.append(label);
				term.append(XorStringDecoder.decode(""));
			}
			
			term.append(bare);
			
			// Get and process hits
			
			directory.m(new u(XorStringDecoder.decode(""), term.toString()));
		}
	}
	
	/**
	 *  Updates a document in our Document Store
	 *
	 *  @param document the document to delete and then re-add to our document store
	 */
	
	public void updateDocument(Document2 document) throws Exception
	{
		k luceneDocument;
		
		// We can continue without errors in the case that this index was opened
		// for search or store only
		
		if (writer != null)
		{
			// Delete, then add
			
			deleteDocument(document);
			
			// Convert document
			
			if ((luceneDocument = settings.getFactory().toDocument(document)) != null)
				writer.F(luceneDocument);
		}
	}
	
	/**
	 *  Allocates and initializes this class
	 *
	 *  @param mode the mode we use - index access only, search access only, or all access
	 */
	
	protected IndexManager(FileStore settings, int mode)
	{
		// Init and set mode
		
		this.settings	= settings;
		
		directory		= null;
		writer			= null;
		
		indexing		= (mode == MODE_INDEX || mode == MODE_DEFAULT);
		searching		= (mode == MODE_SEARCH || mode == MODE_DEFAULT);
		storing			= (mode == MODE_STORE || mode == MODE_DEFAULT);
		
		// No cache
		
		bufferedDocs	= DEFAULT_BUFFERED_DOCS;
	}
	
	/**
	 *  Removes document with the specified field and value from our cache
	 *
	 *  @param key the name of the field to search for
	 *  @param value the value of the document to delete
	 */
	
	public void deleteByField(String key, String value) throws Exception
	{
		// Can only delete in search/index mode and only with not-null keys
		
		if (directory != null && key != null && key.length() > 0)
			directory.m(new u(key, value != null ? value : XorStringDecoder.decode("")));
	}
}
