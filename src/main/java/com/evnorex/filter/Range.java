package com.evnorex.filter;

/** A fixed user status: the user's code and level, used when no session status is known. */
public class Range implements Status
{
	private final int code;
	private final int level;

	public Range(int code, int level)
	{
		this.code = code;
		this.level = level;
	}

	public int getCode()
	{
		return code;
	}

	public int getLevel()
	{
		return level;
	}
}
