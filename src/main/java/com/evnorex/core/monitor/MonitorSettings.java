package com.evnorex.core.monitor;

import com.evnorex.core.schedule.Schedule;
import com.evnorex.core.util.LogFile;

/** What the database monitor does: whether it saves, how often, where it logs and its change threshold. */
public final class MonitorSettings
{
	private boolean enabled;
	private Schedule schedule = new Schedule(60);
	private LogFile logger;
	private double threshold;

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setSchedule(Schedule schedule)
	{
		this.schedule = schedule;
	}

	public Schedule getSchedule()
	{
		return schedule;
	}

	public void setLogger(LogFile logger)
	{
		this.logger = logger;
	}

	public LogFile getLogger()
	{
		return logger;
	}

	public void setThreshold(double threshold)
	{
		this.threshold = threshold;
	}

	public double getThreshold()
	{
		return threshold;
	}
}
