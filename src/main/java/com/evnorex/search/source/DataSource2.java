package com.evnorex.search.source;

import java.io.File;
import java.io.Reader;

import unnamed.XorStringDecoder;

/**
 *  The DataSource2 class wraps data to be cached into various containter types.  It is
 *	designed to load the contents of a specified container.  A container may be a data
 *	buffer, a Reader object or a data file.
 *	Use the appropriate getter and setter methods to access the loaded data contents.
 *
 *	Use the getKind method to abstract the type of data container this class loaded.
 *	The interpretation of the content of this object is application dependent.
 */

public final class DataSource2
{
	/**
	 *  Constant that specifies a String buffer as the loaded data container
	 */
	
	public static final String KIND_STRING	=  XorStringDecoder.decode("");
	
	/**
	 *  Constant that specifies a Reader as the loaded data container
	 */
	
	public static final String KIND_READER	= XorStringDecoder.decode("");
	
	/**
	 *  Constant that specifies a File as the loaded data container
	 */
	
	public static final String KIND_FILE	= XorStringDecoder.decode("");
	
	/**
	 *  Defines the Reader object to wrap
	 */
	
	private Reader reader;
	
	/**
	 *  Defines the file to wrap
	 */
	
	private File file;
	
	/**
	 *  Defines the String buffer to wrap
	 */
	
	private String text;
	
	/**
	 *  Defines the string buffer type of data container in which
	 *	the contents of this class reside
	 */
	
	private String kind;
	
	public DataSource2(File source) throws Exception
	{
		// initialize us first
		
		this ();
		
		// set file
		
		setFile(source);
	}
	
	public final Reader getReader()
	{
		return reader;
	}
	
	/**
	 *  Assigns a String buffer to our wrapped contents
	 */
	
	public final void setText(String buffer) throws Exception
	{
		if (buffer == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		reader = null;
		file = null;
		text = buffer;
		
		kind = XorStringDecoder.decode("");
	}
	
	/**
	 *  Initializes us
	 */
	
	private DataSource2()
	{
		text = null;
		reader = null;
		file = null;
		kind = null;
	}
	
	/**
	 *  Allocates this object with a string buffer container
	 */
	
	public DataSource2(String source) throws Exception
	{
		// initialize ourself
		
		this ();
		
		// assign string buffer
		
		setText(source);
	}
	
	/**
	 *  Gets the String buffer that we wrapped, if any
	 */
	
	public final String getText()
	{
		return text;
	}
	
	/**
	 *  Allocates this object with a Reader container
	 */
	
	public DataSource2(Reader source) throws Exception
	{
		// initialize ourself
		
		this ();
		
		// assign the Reader
		
		setReader(source);
	}
	
	/**
	 *  Assigns a reader to wrap with this object
	 */
	
	public final void setReader(Reader source) throws Exception
	{
		if (source == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		text = null;
		reader = source;
		file = null;
		
		kind = XorStringDecoder.decode("");
	}
	
	/**
	 *  Gets the type of container that this object resides in.
	 *
	 *  @return a String value that identifies the kind of container
	 */
	
	public final String getKind()
	{
		return kind;
	}
	
	/**
	 *  Gets the file that we wrap
	 *
	 *  @return the File object we wrap
	 */
	
	public final File getFile()
	{
		return file;
	}
	
	/**
	 *  Assigns a file to wrap
	 */
	
	public final void setFile(File source) throws Exception
	{
		if (source == null)
			throw new Exception(XorStringDecoder.decode(""));
		
		text = null;
		reader = null;
		file = source;
		
		kind = XorStringDecoder.decode("");
	}
}
