/*
 * Hook that a PeriodicRunner calls after each sleep, passing its stored payload.
 */
package com.evnorex.cache.monitor;

public interface Callback {	
	public abstract void onTick(Object payload);
}
