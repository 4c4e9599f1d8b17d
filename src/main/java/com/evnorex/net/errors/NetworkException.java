package com.evnorex.net.errors;

import java.io.IOException;

import unnamed.XorStringDecoder;

/**
 * An <code>IOException</code> which falls back to a default detail message.
 */
public final class NetworkException extends IOException 
{
	/**
	 * Constructs an instance with a detail message
	 *
	 * @param message The message representing the cause of the exception.
	 */
	public NetworkException(String message)
	{
		/// super call
		super(message);
		/// end
	}
	
	/**
	 * Constructs an instance with the default message
	 */
	public NetworkException()
	{
		/// use the default message
		this(XorStringDecoder.decode(""));
		/// end
	}
}
