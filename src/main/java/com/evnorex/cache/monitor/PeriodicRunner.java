/*
 * Daemon-capable thread that repeatedly sleeps and then calls a Callback with a fixed payload
 * until shutdown() is called. The sleep lasts interval × delayMillis, with interval in seconds by
 * default, or in milliseconds when a constructor is given seconds=false.
 */
package com.evnorex.cache.monitor;

import org.apache.log4j.t;

import unnamed.XorStringDecoder;

public final class PeriodicRunner extends Thread {
	
	int interval;
    public static final int DEFAULT_DELAY = 1000;
    Object payload;
    
	Callback callback;
	/**
	 * Volatile so that a shutdown() from another thread is seen by the loop in run().
	 */
	volatile boolean running = true;

    // multiplier applied to interval before each sleep
    private int delayMillis = DEFAULT_DELAY;
    
    private static t log = t.F(PeriodicRunner.class);

    /**
     * Not read in this class; the millisecond mode sets delayMillis to 1 directly.
     */
    public static final int MILLIS_DELAY = 1;

	public void shutdown() {
		// The thread notices this only after its current sleep ends, so stopping can take up to
		// one full interval, and no callback fires once the flag is seen.
		running = false;
	}
	
	@Override
	public void run() {
		while(running) { 
			try { 
				Thread that = currentThread();
				// With the defaults, interval 600 sleeps 600 × 1000 = 600 000 ms.
				Thread.sleep(interval * delayMillis);
			} catch(InterruptedException x) {
				log.m(new StringBuilder(XorStringDecoder.decode("")).append(x.getMessage()).toString());
				x.printStackTrace();
			}
			if(callback != null && running) {
				callback.onTick(payload);
			} else {
                log.F(XorStringDecoder.decode(""));
			}
		}
        log.E(XorStringDecoder.decode(""));
	}

	/**
	 * Only this constructor and the four-argument one mark the thread as a daemon; the
	 * two-argument forms leave the default.
	 */
	public PeriodicRunner(Callback callback, int delay, Object payload) {
		this.callback = callback;
		this.interval = delay;
		this.payload = payload;
        setDaemon(true);
	}

    public PeriodicRunner(Callback callback, int delay, Object payload, boolean seconds) {
        this(callback, delay, payload);
        // Switches the multiplier to 1 so that delay is read as milliseconds.
        if(!seconds) delayMillis = 1;
        
    }

    public PeriodicRunner(Callback callback, int delay) {
        this.callback = callback;
        this.interval = delay;
        this.payload = null;
    }

    public PeriodicRunner(Callback callback, int delay, boolean seconds) {
        this(callback, delay);
        if(!seconds) delayMillis = 1;
    }
}
