/*
 * One-shot TimerTask with its own Timer. The constructor arms it; when it fires, it runs the
 * owner's execute, records the times, stops its Timer and asks the owner to schedule again. A
 * string state, set from decoded constants, gates run, getDelay and scheduledExecutionTime, and
 * cancel changes it only when TimerTask.cancel succeeds.
 */
package com.evnorex.schedule;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.XorStringDecoder;

final class ScheduledTask extends TimerTask
{
    private AbstractScheduler owner;
    public static final String STATE_CANCELLED;
    public static final String STATE_FINISHED;
    private String state;
    private Date scheduledAt;
    private Date finishedAt;
    public static final String STATE_SCHEDULED;
    /**
     * A Timer created for this task alone, cancelled after the run or on cancel so that its thread
     * ends.
     */
    private Timer timer;
    public static final String STATE_RUNNING;
    
    static {
        STATE_CANCELLED = XorStringDecoder.decode("");
        STATE_FINISHED = XorStringDecoder.decode("");
        STATE_RUNNING = XorStringDecoder.decode("");
        STATE_SCHEDULED = XorStringDecoder.decode("");
    }
    
    /**
     * Depending on state, this is either the time from scheduledAt to now or from scheduledAt to
     * finishedAt. Any other state gives 0.
     */
    public long getDelay() {
        if (this.state.equals(XorStringDecoder.decode(""))) {
            return new Date().getTime() - this.scheduledAt.getTime();
        }
        if (this.state.equals(XorStringDecoder.decode(""))) {
            return this.finishedAt.getTime() - this.scheduledAt.getTime();
        }
        return 0L;
    }
    
    @Override
    public void run() {
        // The state check lets only a task in the expected state run, so a task whose state cancel
        // has changed does nothing.
        if (this.state.equals(XorStringDecoder.decode(""))) {
            this.state = XorStringDecoder.decode("");
            // scheduledAt is overwritten with the actual start, so afterwards it and finishedAt
            // bracket the execute call rather than the planned time.
            this.scheduledAt = new Date();
            this.owner.execute();
            this.finishedAt = new Date();
            this.state = XorStringDecoder.decode("");
            // Cancelling its own Timer from inside run lets the Timer thread finish once run
            // returns. scheduleNext then builds a successor with a fresh Timer. If execute throws,
            // these steps are skipped and no successor is armed.
            this.timer.cancel();
            this.owner.scheduleNext();
        }
    }
    
    @Override
    public long scheduledExecutionTime() {
        // Returns 0 in the two tested states instead of TimerTask's recorded time.
        if (this.state.equals(XorStringDecoder.decode("")) || this.state.equals(XorStringDecoder.decode(""))) {
            return 0L;
        }
        return super.scheduledExecutionTime();
    }
    
    public Date getFinishedAt() {
        return this.finishedAt;
    }
    
    /**
     * Scheduling happens right in the constructor, and Timer runs a task whose date is already
     * past as soon as possible.
     */
    public ScheduledTask(final AbstractScheduler owner, final Date scheduledAt) {
        this.timer = new Timer();
        this.owner = owner;
        this.scheduledAt = scheduledAt;
        this.finishedAt = null;
        this.state = XorStringDecoder.decode("");
        this.timer.schedule(this, this.scheduledAt);
    }
    
    public String getState() {
        return this.state;
    }
    
    public Date getScheduledAt() {
        return this.scheduledAt;
    }
    
    @Override
    public boolean cancel() {
        if (super.cancel()) {
            this.state = XorStringDecoder.decode("");
            this.timer.cancel();
            return true;
        }
        return false;
    }
}
