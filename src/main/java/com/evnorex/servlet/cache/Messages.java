package com.evnorex.servlet.cache;

import java.util.ResourceBundle;

/** Holds the resource bundle that the server's messages are read from. */
public final class Messages
{
	private static ResourceBundle bundle;

	private Messages()
	{
	}

	public static synchronized void setBundle(ResourceBundle newBundle)
	{
		bundle = newBundle;
	}
}
