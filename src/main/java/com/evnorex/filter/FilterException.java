package com.evnorex.filter;

/** Thrown when the user's status does not allow a change to the store. */
public class FilterException extends Exception
{
	public FilterException(String message)
	{
		super(message);
	}
}
