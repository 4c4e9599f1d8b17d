package com.evnorex.cache3;

import com.evnorex.cache.monitor.Callback;
import com.evnorex.cache.monitor.PeriodicRunner;
import com.evnorex.graph.ConnectionTable;

public final class Watchdog implements Callback 
{
	PeriodicRunner runner;
	int duration = 0;
	SessionServlet server = null;

	@Override
	public void onTick(Object arg) 
	{
		// nothing to do on a tick
	}
	
	public void stop() 
	{
		runner.stop();
	}

	Watchdog(SessionServlet server, int duration) 
	{
		this.duration = duration;
		this.server = server;
		runner = null;
		
		if(this.duration>0) 
		{
			runner = new PeriodicRunner(this, this.duration);
			runner.start();
		}
	}	
	
	private boolean sameResult(ConnectionTable one, ConnectionTable two)
	{
		return false;
	}

}
