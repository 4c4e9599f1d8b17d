/*
 * A read-only view of an ExpiryTask that callers get from CacheRefresher, exposing its times,
 * state, elapsed time and result count but not run or cancel. A null task yields null or zero.
 */
package com.evnorex.cache.expiry;

import java.util.Date;

public final class ExpiryView {

	private ExpiryTask task;
	
	public Date getEndTime() {
		if( task != null )
			return task.getEndTime();
		return null;
	}
	public ExpiryView( ExpiryTask t ) {
		task = t;
	}
	public int getResultCount() {
		if( task != null )
			return task.getResultCount();
		return 0;
	}
	public String getState() {
		if( task != null )
			return task.getState();
		return null;
	}
	public long getElapsedMillis() {
		if( task != null )
			return task.getElapsedMillis();
		return 0;
	}
	public Date getStartTime() {
		if( task != null )
			return task.getStartTime();
		return null;
	}
	
}
