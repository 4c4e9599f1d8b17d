package com.evnorex.upload;

import com.oreilly.servlet.multipart.FilePart;
import com.oreilly.servlet.multipart.MultipartParser;
import com.oreilly.servlet.multipart.ParamPart;
import com.oreilly.servlet.multipart.Part;
import com.evnorex.servlet.cache.files.UploadedFile;
import com.evnorex.servlet.cache.files.storage.UploadDirectory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import static unnamed.XorStringDecoder.decode;

public final class MultipartFormData implements FormData
{
    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;

    protected Hashtable fileParts = new Hashtable();
    protected Hashtable paramValues = new Hashtable();

    public MultipartFormData(ServletRequest req, String dir)
		throws IOException
    {
	this((HttpServletRequest)req, dir);
    }

    public MultipartFormData(ServletRequest req, String dir, int maxSize)
		throws IOException
    {
	this((HttpServletRequest)req, dir, maxSize);
    }

    public MultipartFormData(HttpServletRequest req, String dir)
		throws IOException
    {
	this(req, dir, DEFAULT_MAX_SIZE);
    }

    public MultipartFormData(HttpServletRequest req, String dir, int maxSize)
	  throws IOException
    {
	this(req, new File(dir), maxSize);
    }

    public MultipartFormData(HttpServletRequest req, final File dir,
	  int maxSize) throws IOException
    {
	if (req == null)
	    throw new IllegalArgumentException(
		decode(""));
	if (maxSize <= 0)
	    throw new IllegalArgumentException(
		decode(""));
	if (dir == null)
	    throw new IllegalArgumentException(
		decode(""));

	// Create a parser
	MultipartParser parser = new MultipartParser(req, maxSize);

	UploadDirectory uploadDir = new UploadDirectory(dir);
	// Parse the request
	Part part;
	while ((part = parser.readNextPart()) != null)
	{
	    String name = part.getName();
	    if (part.isParam())
	    {
		// It's a parameter part, add it to a vector
		ParamPart param = (ParamPart) part;
		String value = param.getStringValue();
		Vector existingValues = (Vector) paramValues.get(name);
		if (existingValues == null)
		{
		    existingValues = new Vector();
		    paramValues.put(name, existingValues);
		}
		existingValues.addElement(value);
	    }
	    else if (part.isFile())
	    {
		// It's a file part
		FilePart file = (FilePart) part;
		String origFileName = file.getFileName();
		SimpleDateFormat formatter =
		    new SimpleDateFormat
			(decode(""));
		String pos = formatter.format(new Date());
		String suffix = null;
		// keep the tail of the original name, if present
		int suffixPos = origFileName != null
			? origFileName.lastIndexOf(decode("")) : -1;
		if (suffixPos != -1)
		    suffix = origFileName.substring(suffixPos,
			    origFileName.length());
		if (origFileName != null)
		{
		    // Save it to file
		    File f = uploadDir.newFile
			(pos + decode(""), suffix);
		    BufferedOutputStream bos = null;
		    try
		    {
			bos = new BufferedOutputStream(
				new FileOutputStream(f));
			file.writeTo(bos);
		    }
		    finally
		    {
			if (bos != null)
			{
			    bos.close();
			}
		    }
		    String contentType = file.getContentType();
		    fileParts.put(name, new UploadedFile(
			    f, origFileName, contentType, dir));
		}
		else
		{
		    fileParts.put(name, new UploadedFile(
			    null, null, null, null));
		}
	    }
	}
    }

    @Override
    public UploadedFile getFile() throws UploadException
    {
	if (fileParts.size() > 1)
	    throw new UploadException(decode(""));
	for (Enumeration e = fileParts.keys(); e.hasMoreElements(); )
	{
	    String name = (String)e.nextElement();
	    UploadedFile file = (UploadedFile) fileParts.get(name);
	    return file;
	}
	return null;
    }

    @Override
    public Enumeration getParameterNames()
    {
	return paramValues.keys();
    }

    @Override
    public String getParameter(String name)
    {
	try
	{
	    Vector values = (Vector) paramValues.get(name);

	    if (values == null || values.size() == 0)
	    {
		return null;
	    }

	    String value = (String) values.elementAt(values.size() - 1);

	    return value;
	}
	catch (Exception e)
	{
	    return null;
	}
    }

    @Override
    public String[] getParameterValues(String name)
    {
	try
	{
	    Vector values = (Vector) paramValues.get(name);

	    if (values == null || values.size() == 0)
	    {
		return null;
	    }

	    String[] valuesArray = new String[values.size()];

	    values.copyInto(valuesArray);

	    return valuesArray;
	}

	catch (Exception e)
	{
	    return null;
	}
    }
}
