package com.evnorex.personal.backup;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class ExpiryTask extends TimerTask {

    protected Timer timer = new Timer();
    protected Callback callback;
    protected Date scheduledTime;
    protected String state;

    public final static String STATE_INITIAL = XorStringDecoder.decode("");
    public final static String STATE_SCHEDULED = XorStringDecoder.decode("");
    public final static String STATE_CANCELLED = XorStringDecoder.decode("");
    public final static String STATE_FIRED = XorStringDecoder.decode("");

    final static Logger LOG = LoggerFactory.getLogger(ExpiryTask.class);

    public ExpiryTask(Callback callback, Date scheduledTime) {

        this.callback = callback;
        this.scheduledTime = scheduledTime;
        this.state = XorStringDecoder.decode("");

        this.timer.schedule(this, this.scheduledTime);

        LOG.info(XorStringDecoder.decode("") + this.scheduledTime + XorStringDecoder.decode(""));
    }

    /**
     * The action to be performed by this timer task.
     */
    @Override
    public void run() {

        if (this.state.equals(XorStringDecoder.decode(""))) {

            LOG.info(XorStringDecoder.decode("") + this.scheduledTime + XorStringDecoder.decode(""));

            this.state = XorStringDecoder.decode("");

            this.callback.call();

            this.state = XorStringDecoder.decode("");

            this.timer.cancel();

            LOG.info(XorStringDecoder.decode("") + this.scheduledTime + XorStringDecoder.decode(""));
        }
    }

    /**
     * Cancels this task; when it was still pending, the state changes and
     * the timer is cancelled too.
     * 
     * @return the result of {@link TimerTask#cancel()}
     */
    @Override
    public boolean cancel() {

        final boolean result = super.cancel();

        if (result) {

            this.state = XorStringDecoder.decode("");

            this.timer.cancel();

            LOG.info(XorStringDecoder.decode("") + this.scheduledTime + XorStringDecoder.decode(""));
        }

        return result;
    }

    /**
     * Returns 0 in two of the states, otherwise the scheduled execution time
     * of the most recent actual execution of this task.
     */
    @Override
    public long scheduledExecutionTime() {

        if ((this.state.equals(XorStringDecoder.decode(""))) || (this.state.equals(XorStringDecoder.decode("")))) {
            return 0;
        } else {
            return super.scheduledExecutionTime();
        }
    }

    public Date getScheduledTime() {
        return this.scheduledTime;
    }

    public String getState() {
        return this.state;
    }

}
