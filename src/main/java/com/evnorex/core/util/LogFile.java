package com.evnorex.core.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/** A text file that lines are appended to, each with the time it was written. */
public final class LogFile
{
	private final String path;

	public LogFile(String path)
	{
		this.path = path;
	}

	public synchronized void write(String line) throws IOException
	{
		PrintWriter out = new PrintWriter(new FileWriter(path, true));
		try
		{
			out.println(new Date() + " " + line);
		}
		finally
		{
			out.close();
		}
	}
}
