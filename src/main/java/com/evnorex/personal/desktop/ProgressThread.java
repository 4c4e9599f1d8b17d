/*
 * Connects callers to a ProgressTracker. startTracker queues run on the Swing event thread. run
 * creates the tracker, sets its maximum and message and, unless the app is headless, starts a
 * separate thread that shows a TaskProgressPanel. Until the tracker exists, most methods do
 * nothing or return a default, which is false, -1, or true for isDetached. setProgress still
 * records the maximum for run. setState sets cancelled, so a run that has not started yet does
 * nothing.
 */
package com.evnorex.personal.desktop;

import com.evnorex.common.app.AppState;
import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.view.dialogs.TaskProgressPanel;
import com.evnorex.ui.widget.ItemListState;

import javax.swing.SwingUtilities;

public final class ProgressThread extends Thread implements ProgressTracker.ProgressTrackerCallback, ItemListState {

    private ProgressTracker tracker;
    private String label;
    private String dialogTitle;
    private int progress;
    private boolean cancelled = false;

    /**
     * Passes the amount straight to tracker.setProgress, so it sets the position rather than
     * adding to it.
     */
    public void addProgress(int amount) {
        if (tracker == null) {
            return;
        }
        tracker.setProgress(amount);
    }

    public void setMessage(String m) {
        if (tracker == null) {
            return;
        }
        tracker.setMessage(m);
    }

    /**
     * Stored before the tracker exists so run can use it as the maximum; afterwards it also
     * updates the tracker's maximum.
     */
    public void setProgress(int value) {
        progress = value;
        if (tracker == null) {
            return;
        }
        tracker.setMax(value);
    }

    public ProgressThread(String title, String label, int progress) {
        this.dialogTitle = title;
        this.label = label;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }

        tracker = new ProgressTracker(this);
        tracker.setMax(progress);

        tracker.setMessage(label);
        if (AppState.isHeadless())
            return;
        // Checked again because setState may be called between the first check and here; a
        // cancelled task then never shows the dialog.
        if (cancelled) {
            return;
        }

        // The dialog is shown from a new thread, so run, which startTracker queues on the event
        // thread, returns at once.
        final Thread awtTask = new Thread() {
            @Override
            public void run() {
                TaskProgressPanel.runWhileShowing(tracker, dialogTitle);

            }
        };
        awtTask.start();
    }

    public void startTracker() {
        SwingUtilities.invokeLater(this);
    }

    public boolean isDone() {
        if (tracker == null) {
            return false;
        }
        return tracker.isDialogShowing();
    }

    public void apply() {
        if (tracker == null) {
            return;
        }
        tracker.increment();
    }

    public int getProgress() {
        if (tracker == null) {
            return -1;
        }
        return tracker.getProgress();
    }

    @Override
    public void abort() {

        if (tracker == null) {
            return;
        }
        tracker.reset();
    }

    @Override
    public boolean isReady() {
        if (tracker == null) {
            return false;
        }
        return tracker.isFinished();
    }

    public boolean isDetached() {
        if (tracker == null) {
            return true;
        }
        return false;
    }

    /**
     * The argument is not read: every call cancels, and an existing tracker is also marked
     * finished.
     */
    @Override
    public void setState(boolean isOff) {
        cancelled = true;
        if (tracker == null) {
            return;
        }
        tracker.setFinished(true);
    }

    @Override
    public void onUpdate(ProgressTracker ip) {


    }

    @Override
    public void onFinished() {


    }
}
