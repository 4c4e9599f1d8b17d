package com.evnorex.personal.license;

/**
 * An exception carrying an error code.
 *
 */
public final class LicenseException extends Exception
{
	/** The code number. */
	private int code;
	
	/**
	 * Create an instance with the appropriate code.
	 *
	 * @param code The error code.
	 */
	public LicenseException(int code)
	{
		this.code = code;
	}
	
	/**
	 * Create an instance with the appropriate code and message.
	 *
	 * @param code The error code.
	 * @param msg The message.
	 */
	public LicenseException(int code, String msg)
	{
		super(msg);
		this.code = code;
	}
	
	/**
	 * @return The code.
	 */
	public int getCode()
	{
		return code;
	}
}
