/*
 * Runs a subclass's execute at times taken from a ScheduleBase, or after a fixed delay, by keeping
 * one ScheduledTask armed at a time. scheduleNext and scheduleAfter build that task once the old
 * one is absent or cancelled. The task's run calls execute and then scheduleNext, so each run arms
 * the next one. stop sets the cancelled flag, and both arming methods check it, which ends the
 * chain. throttle lets execute pace itself from its measured work time and the ratio.
 */
package com.evnorex.schedule;

import java.util.Date;

import org.apache.log4j.t;

import com.evnorex.cache.FileLogger;

import unnamed.XorStringDecoder;

/**
 * The fields task, cancelled and continuous are read and written both by callers and by the Timer
 * thread that runs the task, since run calls back into scheduleNext.
 */
public abstract class AbstractScheduler
{
    /**
     * The one armed task: null until the first arming, then replaced each time a new one is built.
     */
    private ScheduledTask task;
    protected static final t LOG;
    public static final String STATE_IDLE;
    /**
     * When true, scheduleNext arms a 15000 ms delay instead of asking the schedule. scheduleAfter
     * resets it to false, so this only affects the first scheduleNext and later calls use the
     * schedule.
     */
    private boolean continuous;
    protected FileLogger timeSource;
    public static final String STATE_WAITING;
    private boolean cancelled;
    protected ScheduleBase schedule;
    protected static final long defaultDelay = 15000L;
    public static final String STATE_RUNNING;
    protected static final double damping = 0.5;
    /**
     * Share of total time that throttle lets the measured work take. It starts at 0.5, and
     * setRatio keeps it in (0, 1].
     */
    private double ratio;
    
    static {
        STATE_IDLE = XorStringDecoder.decode("");
        STATE_WAITING = XorStringDecoder.decode("");
        LOG = t.F(AbstractScheduler.class);
        STATE_RUNNING = XorStringDecoder.decode("");
    }
    
    public AbstractScheduler(final boolean b) {
        this(b, null, null);
    }
    
    /**
     * Compares the current task's state with two decoded constants and returns the matching
     * decoded string, or a third one when there is no task or neither comparison matches.
     */
    public final String getState() {
        if (this.task != null) {
            if (this.task.getState().equals(XorStringDecoder.decode(""))) {
                return XorStringDecoder.decode("");
            }
            if (this.task.getState().equals(XorStringDecoder.decode(""))) {
                return XorStringDecoder.decode("");
            }
        }
        return XorStringDecoder.decode("");
    }
    
    public final FileLogger getTimeSource() {
        return this.timeSource;
    }
    
    public final void setTimeSource(final FileLogger timeSource) {
        this.timeSource = timeSource;
    }
    
    /**
     * Values outside (0, 1] are ignored and the old ratio stays, so throttle's factor 1/ratio - 1
     * is never infinite or negative.
     */
    public final void setRatio(final double ratio) {
        if (ratio > 0.0 && ratio <= 1.0) {
            this.ratio = ratio;
        }
    }
    
    public AbstractScheduler(final boolean continuous, final ScheduleBase schedule, final FileLogger timeSource) {
        this.continuous = continuous;
        this.schedule = schedule;
        this.timeSource = timeSource;
        this.ratio = 0.5;
        this.task = null;
        this.cancelled = false;
    }
    
    public AbstractScheduler(final boolean b, final ScheduleBase scheduleBase) {
        this(b, scheduleBase, null);
    }
    
    public final void setSchedule(final ScheduleBase schedule) {
        this.schedule = schedule;
    }
    
    protected boolean isCancelled() {
        return this.cancelled;
    }
    
    /**
     * In continuous mode this delegates to scheduleAfter(15000). Otherwise the new task is built
     * only when there is no old task, or the old one cancels, or it is in the state tested here.
     * The state test gives a task that can no longer be cancelled, such as one calling this from
     * its own run, a way to arm its successor. Nothing is armed after stop, without a schedule, or
     * when next() returns null.
     */
    public final void scheduleNext() {
        if (this.continuous) {
            this.scheduleAfter(15000L);
        }
        else {
            if ((this.task == null || this.task.cancel() || this.task.getState().equals(XorStringDecoder.decode(""))) && !this.cancelled && this.schedule != null) {
                final Date next;
                if ((next = this.schedule.next()) != null) {
                    this.task = new ScheduledTask(this, next);
                }
            }
        }
    }
    
    public final double getRatio() {
        return this.ratio;
    }
    
    public final ScheduleBase getSchedule() {
        return this.schedule;
    }
    
    public abstract void execute();
    
    /**
     * Both steps are needed: cancel stops the pending run, and the flag blocks the scheduleNext
     * that a run already in progress calls after execute returns.
     */
    public final void stop() {
        if (this.task != null) {
            this.task.cancel();
        }
        this.cancelled = true;
    }
    
    /**
     * Delays of 1000 ms or less are raised to 1000 ms, so 200 gives now+1000 and 5000 gives
     * now+5000. Nothing is armed when an old task exists and cannot be cancelled, or after stop.
     */
    public final void scheduleAfter(final long n) {
        this.continuous = false;
        if (this.task == null || this.task.cancel()) {
            if (!this.cancelled) {
                final Date time = new Date();
                if (n > 1000L) {
                    time.setTime(time.getTime() + n);
                }
                else {
                    time.setTime(time.getTime() + 1000L);
                }
                this.task = new ScheduledTask(this, time);
            }
        }
    }
    
    public AbstractScheduler(final boolean b, final FileLogger fileLogger) {
        this(b, null, fileLogger);
    }
    
    // sleeps so that the measured work takes about `ratio` of the total time
    protected void throttle(final long n, final long n2) {
        // n is the start time and n2 the end time of the work. For 200 ms of work, ratio 0.5 gives
        // 200 ms of sleep and ratio 0.25 gives 600 ms. A negative difference makes Thread.sleep
        // throw, and that exception is swallowed along with interruption.
        final long n3 = n2 - n;
        final double n4 = 1.0 / this.ratio - 1.0;
        try {
            Thread.sleep((long)(n3 * n4));
        }
        catch (Exception ex) {}
    }
}
