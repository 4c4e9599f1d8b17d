package com.evnorex.common.crypto;

import java.awt.Component;

/**
 * Progress of a running job: a maximum, the current step, a message and a finished flag.
 * The callback hears each change; TaskProgressPanel polls the values while it shows them.
 */
public class ProgressTracker {

    /** Told when the tracked progress changes or the job ends. */
    public interface ProgressTrackerCallback {
        void onUpdate(ProgressTracker tracker);

        void onFinished();

        /** Asks the job to stop; jobs that cannot stop ignore it. */
        default void abort() {
        }
    }

    private final ProgressTrackerCallback callback;
    private volatile int max;
    private volatile int progress;
    private volatile String message = "";
    private volatile String title;
    private volatile boolean finished;
    private volatile Component dialog;

    public ProgressTracker(ProgressTrackerCallback callback) {
        this.callback = callback;
    }

    private void changed() {
        if (callback != null) {
            callback.onUpdate(this);
        }
    }

    public void setMax(int max) {
        this.max = max;
        changed();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        changed();
    }

    public int getProgress() {
        return progress;
    }

    /** Advances the progress by one step. */
    public void increment() {
        progress++;
        changed();
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
        changed();
    }

    public String getMessage() {
        return message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        if (finished && callback != null) {
            callback.onFinished();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts over: no progress, not finished. */
    public void reset() {
        progress = 0;
        finished = false;
        changed();
    }

    public void setDialog(Component dialog) {
        this.dialog = dialog;
    }

    public boolean isDialogShowing() {
        Component d = dialog;
        return d != null && d.isShowing();
    }
}
