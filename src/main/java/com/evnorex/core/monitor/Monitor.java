/*
 * Runs one daemon thread that sleeps for the schedule's interval and then calls check. start and
 * stop control it through the running flag and an interrupt.
 */
package com.evnorex.core.monitor;

import com.evnorex.core.database.Database;

/**
 * Watches the database on a schedule: logs its size and, when enabled, saves it once the
 * number of unsaved changes passes the threshold.
 */
public final class Monitor implements Runnable
{
	private final Database database;
	private final MonitorSettings settings;
	private Thread thread;
	private volatile boolean running;

	public Monitor(Database database, MonitorSettings settings)
	{
		this.database = database;
		this.settings = settings;
	}

	public synchronized void start()
	{
		if (thread != null)
			return;
		running = true;
		thread = new Thread(this, "database-monitor");
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void stop()
	{
		running = false;
		if (thread != null)
		{
			thread.interrupt();
			thread = null;
		}
	}

	public void run()
	{
		while (running)
		{
			try
			{
				// Stop's interrupt ends the sleep and the loop at once; any other failure, such as
				// a refused save, is printed and the next round goes on.
				Thread.sleep(settings.getSchedule().getIntervalMillis());
				check();
			}
			catch (InterruptedException e)
			{
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	void check() throws Exception
	{
		int changes = database.getChangeCount();
		if (settings.getLogger() != null)
			settings.getLogger().write(database.size() + " entries, " + changes + " unsaved changes");
		// Saves only when there are changes and they reach the threshold: with threshold 2.5,
		// three changes are needed; with 0, any change saves.
		if (settings.isEnabled() && changes > 0 && changes >= settings.getThreshold())
			database.save();
	}
}
