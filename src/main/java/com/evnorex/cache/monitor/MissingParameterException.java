package com.evnorex.cache.monitor;

import javax.servlet.ServletException;

/** Thrown when a request or configuration parameter that a servlet needs is absent. */
public class MissingParameterException extends ServletException
{
	public MissingParameterException(String message)
	{
		super(message);
	}
}
