/*
 * A one-shot timer task that runs a single refresh pass for its owner CacheRefresher and records
 * that pass's start time, end time, result count and state. Each instance creates its own Timer,
 * schedules itself in the constructor, and cancels that timer after running or on a successful
 * cancel, so its timer thread ends after one pass. ExpiryView reads the recorded values for
 * callers.
 */
package com.evnorex.cache.expiry;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.XorStringDecoder;

final class ExpiryTask extends TimerTask {

	public static final String SCHEDULED_STATE = XorStringDecoder.decode("");
	public static final String RUNNING_STATE = XorStringDecoder.decode("");
	public static final String IDLE_STATE = XorStringDecoder.decode("");	
	public static final String DONE_STATE = XorStringDecoder.decode("");
	
	public String getState() {
		return state;
	}

	private Date startTime;
	private Date endTime;
	private String state;
	private int resultCount;
	private CacheRefresher owner;
	
	/**
	 * Building a task is what arms it. The field initializer has already created the timer, so
	 * scheduling it here is valid.
	 */
	public ExpiryTask( CacheRefresher ref, Date time ) {
		owner = ref;
		startTime = time;
		endTime = null;
		state = XorStringDecoder.decode("");
		resultCount = 0;
		timer.schedule( this, startTime );
	}
	
	public Date getEndTime() {
		return endTime;
	}
	public Date getStartTime() {
		return startTime;
	}
	public int getResultCount() {
		return resultCount;
	}
	/**
	 * Only a successful TimerTask cancel changes the state and stops the timer. Once run has
	 * started, it returns false and leaves everything unchanged.
	 */
	public boolean cancel() {
		if( super.cancel() == true ) {
			state = XorStringDecoder.decode("");
			timer.cancel();
			return true;
		}
		return false;
	}
	public long scheduledExecutionTime() {
		if( state.equals( XorStringDecoder.decode("") ) ||
			state.equals( XorStringDecoder.decode("") ))
			return 0;
		return super.scheduledExecutionTime();
	}
	
	public long getElapsedMillis() {
		if( state.equals( XorStringDecoder.decode("") ))
			return (new Date()).getTime() - startTime.getTime();
		else if( state.equals( XorStringDecoder.decode("") ) )
			return endTime.getTime() - startTime.getTime();
		return 0;			
	}

	/**
	 * Runs the pass only while state still holds the compared value. startTime is reset to the
	 * actual start, so elapsed time measures the real run rather than the planned time.
	 */
	public void run() {
		if( state.equals( XorStringDecoder.decode("") ) ) {
			state = XorStringDecoder.decode("");
			startTime = new Date();
			resultCount = owner.refreshTargets();
			endTime = new Date();
			state = XorStringDecoder.decode("");
			timer.cancel();
		}
	}

	private Timer timer = new Timer();
	
}
