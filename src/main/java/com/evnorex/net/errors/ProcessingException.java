package com.evnorex.net.errors;

import unnamed.XorStringDecoder;

/**
 * An exception which falls back to a default detail message.
 */
public final class ProcessingException extends Exception 
{
	/**
	 * Constructs an instance with a detail message
	 *
	 * @param message The message representing the cause of the exception.
	 */
	public ProcessingException(String message)
	{
		/// super call
		super(message);
		/// end
	}
	
	/**
	 * Constructs an instance with the default message
	 */
	public ProcessingException()
	{
		super(XorStringDecoder.decode(""));
	}
}
