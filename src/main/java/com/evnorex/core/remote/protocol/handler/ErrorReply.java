package com.evnorex.core.remote.protocol.handler;

import com.evnorex.net.message.Message;

/** The reply the server sends instead of a result when a request failed: an error code and its text. */
public final class ErrorReply implements Message
{
	private static final long serialVersionUID = 1L;

	private int code;
	private String message;

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
