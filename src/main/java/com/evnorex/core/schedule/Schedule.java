package com.evnorex.core.schedule;

/** How often a periodic task runs, in seconds. */
public final class Schedule
{
	private final int interval;

	public Schedule(int interval)
	{
		this.interval = interval;
	}

	public long getIntervalMillis()
	{
		return Math.max(1, interval) * 1000L;
	}
}
