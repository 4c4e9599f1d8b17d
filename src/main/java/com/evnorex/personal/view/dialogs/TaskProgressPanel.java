package com.evnorex.personal.view.dialogs;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.personal.view.dialogs.widgets.OutlinedLabel;
import com.evnorex.personal.view.menu.MainToolBar;
import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Panel showing the progress of a running task. A timer polls the task and refreshes
 * the progress bar; the task text is drawn over the bar and scrolls when it is too long
 * for the panel.
 */
public final class TaskProgressPanel extends Container implements ActionListener {
    // main parent window
    private static MainToolBar parentDialog = null;

    // task currently being watched for progress
    ProgressTracker task = null;

    // the single panel instance that gets built and shown
    private static TaskProgressPanel instance = null;

    // used to detect changes in progress values and avoid repainting unless strictly needed
    int lastTotal, lastValue;
    String lastText;

    // the progress bar and a zero sized label placed beside it; the text is drawn
    // as part of the progress bar itself
    JProgressBar progressBar = null;
    JLabel spacer = null;
    boolean textOverflow = false;

    // number of tasks currently being shown
    private static int nesting = 0;

    private static final String TEXT = XorStringDecoder.decodeWithCallerKey("");

    // text scrolling state
    private static int scrollOffset = 0;
    private static int lastTextLength = -2;

    // timer polling the task for progress
    Timer timer = null;

    // used to wait for the progress bar to be built before refreshing it
    private static final int MAX_WAIT_SECONDS = 5;
    private static final int POLL_INTERVAL = 200;

    // timer calling rate. since we have no control on the speed of the operation being
    // performed, this has to be kept high enough for the display not to stutter
    private static final int TIMER_DELAY = 20;

    // animation rate in pixels/second for text scrolling
    private static final int ANIMATION_RATE = 20;

    // refreshes the display on the event dispatch thread
    @Override
    public void actionPerformed(ActionEvent e) {
        if(task == null)
            return;
        if(SwingUtilities.isEventDispatchThread()) {
            refreshProgress();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                   refreshProgress();
               }
            });
        }
    }

    /**
     * Checks the current progress status and updates the progress bar accordingly.
     */
    private void refreshProgress() {
        // wait for the progress bar to be ready
        long timeout = 0;
        while(progressBar == null) {
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (Exception ex) { ex.printStackTrace(); }
            timeout += POLL_INTERVAL;
            if(timeout > MAX_WAIT_SECONDS * 1000)
                return;
        }

        // see if any info has changed; if not avoid touching the progress bar or repainting
        if(lastTotal != task.getMax() || task.getProgress() != lastValue || !lastText.equals(task.getMessage()) || textOverflow) {
            // update values and indeterminate flag
            lastTotal = task.getMax();
            lastValue = task.getProgress();
            lastText = task.getMessage();
            if(task.getMax() == 0) {
                progressBar.setIndeterminate(true);
            } else {
                progressBar.setIndeterminate(false);
                progressBar.setMinimum(0);
                progressBar.setMaximum(task.getMax());
                progressBar.setValue(task.getProgress());
            }
            spacer.repaint();
            progressBar.repaint();
        }
    }

    /**
     * Resets the text scrolling state.
     */
    private static void resetScroll() {
        scrollOffset = 0;
        lastTextLength = -2;
    }

    /**
     * @param parent owning window; not used
     */
    public TaskProgressPanel(MainToolBar parent) {
        // hidden until a task is shown
        setVisible(false);

        // only the first instance builds the panel
        if(instance == null) {
            instance = this;

            // build the polling timer
            timer = new Timer(TIMER_DELAY, this);
            timer.setRepeats(true);
            timer.start();

            // child container fills the logical space of our panel
            JPanel panel = new JPanel(new BorderLayout());

            // compose container and elements vertically
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

            // a zero sized label laid out beside the progress bar by an empty flow layout
            spacer = new JLabel() { public Dimension getPreferredSize() { return new Dimension(0, 0); } public Dimension getMinimumSize() { return new Dimension(0, 0); } };
            JPanel sub = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 1));
            // the progress bar itself
            progressBar = new JProgressBar() {
                // we draw the text ourselves with a smaller font
                Font font = null;
                private double fraction = 0;
                private long lastTime = 0;

                // returns how many pixels the text has to scroll since the last call;
                // the fractional rest is carried over to the next call
                private int advanceScroll() {
                    // get current time; subtract from last time
                    // if too much time has elapsed return 0
                    long now = System.currentTimeMillis();
                    long dt = now - this.lastTime;
                    this.lastTime = now;
                    if(dt > 1000)
                        return 0;

                    // compute scroll and keep the fractional part
                    double scroll = ANIMATION_RATE * dt / 1000.0 + this.fraction;
                    int dx = (int)scroll;
                    this.fraction = scroll - dx;
                    return dx;
                }

                @Override
                public void paintComponent(Graphics g) {
                    // default behaviour, fill bar in the progress
                    super.paintComponent(g);

                    // adjust font
                    if(font == null)
                        font = getFont().deriveFont(10.0f);

                    // get graphics and progress bar bounds
                    Graphics2D g2 = (Graphics2D)g;
                    Rectangle fob = this.getBounds();
                    int leftX = 0, centerY = 0;

                    // set font and read the task text
                    g2.setFont(font);
                    String text = task.getMessage();

                    // reset scrollers if string size is changed
                    if(text.length() < lastTextLength - 1 || text.length() > lastTextLength + 1) {
                        resetScroll();
                        lastTextLength = text.length();
                    } else {
                        lastTextLength = text.length();
                    }

                    // find out string width in pixels
                    FontMetrics metrics = g2.getFontMetrics();
                    int width = metrics.stringWidth(text);

                    g2.getFontMetrics().stringWidth(XorStringDecoder.decodeWithCallerKey(""));

                    // width of the gap between the two copies of the text
                    int gapWidth = g2.getFontMetrics().stringWidth(XorStringDecoder.decodeWithCallerKey(""));

                    // animate or not
                    int dx = 0;
                    textOverflow = width > 200;
                    dx = this.advanceScroll();

                    // the y offset is determined by the text size, which in turn
                    // is determined by the component size and by the font in use
                    int delta = fob.height - (metrics.getAscent() + metrics.getDescent());
                    centerY = fob.y + metrics.getAscent() + (int)(delta * 0.4);
                    leftX = 4;

                    // the text scrolls only when it does not fit
                    if(textOverflow) {
                        leftX = scrollOffset - dx;
                    } else {
                        resetScroll();
                    }
                    OutlinedLabel.drawOutlinedText(text, leftX, centerY, g2, Color.black, Color.white);

                    // draw second text here if animated
                    if(textOverflow) {
                        scrollOffset = leftX;

                        // draw second copy after a gap
                        leftX = leftX + width + gapWidth;
                        OutlinedLabel.drawOutlinedText(text, leftX, centerY, g2, Color.black, Color.white);

                        // wrap around once the first copy has scrolled out
                        if(leftX < 0)
                            scrollOffset = leftX + dx;
                    }
                }
            };

            // add components to the top panel
            sub.add(spacer);
            JPanel progress = new JPanel(new BorderLayout());
            progress.add(sub, XorStringDecoder.decodeWithCallerKey(""));
            progress.add(progressBar, XorStringDecoder.decodeWithCallerKey(""));
            panel.add(progress, XorStringDecoder.decodeWithCallerKey(""));
            panel.add(Box.createHorizontalStrut(10), XorStringDecoder.decodeWithCallerKey(""));
            panel.add(Box.createHorizontalStrut(10), XorStringDecoder.decodeWithCallerKey(""));
            add(panel);

            // fixed width of 200 pixels
            setMaximumSize(new Dimension(200, getMaximumSize().height));
            setPreferredSize(new Dimension(200, getPreferredSize().height));
            setMinimumSize(new Dimension(200, getPreferredSize().height));

            // no values seen yet
            lastValue = lastTotal = -1;
            lastText = XorStringDecoder.decodeWithCallerKey("");
        }
    }

    /**
     * Shows the progress panel for the given task and blocks until the task reports
     * that it has finished.
     *
     * @param callable task whose progress is shown
     * @param title text handed to the task
     */
    public static void runWhileShowing(ProgressTracker callable, String title) {
        // hand the text over to the task
        callable.setTitle(title);

        boolean done = false, showsParent = false;
        ProgressTracker oldCallback = null;

        // keep track of nested displays
        nesting++;

        // remember the previous task and watch the new one
        oldCallback = instance.task;
        instance.task = callable;
        callable.setDialog(instance);

        // make sure that the parent is visible
        if(parentDialog != null && !parentDialog.isVisible()) {
            showsParent = true;
            parentDialog.setVisible(true);
        }

        // display the progress bar
        instance.setVisible(true);

        // force drawing the spacer right away
        instance.spacer.setVisible(true);
        instance.spacer.setText(XorStringDecoder.decodeWithCallerKey(""));
        instance.spacer.setText(XorStringDecoder.decodeWithCallerKey(""));
        instance.spacer.validate();
        instance.spacer.paint(instance.spacer.getGraphics());

        // wait for the job to complete
        do {
            if(callable.isFinished() && instance.task.equals(callable)) {
                nesting--;

                // restore the previous task, if any
                resetScroll();
                if(oldCallback != null)
                    instance.task = oldCallback;

                // time to get out
                done = true;
                if(nesting == 0) {
                    instance.setVisible(false);
                    instance.invalidate();
                }
            }

            // wait a little before rechecking
            try {
                Thread.sleep(100);
            } catch(InterruptedException nse) {
            }
        } while(!done);

        // hide the parent again if it was shown here
        if(showsParent)
            parentDialog.setVisible(false);
    }
}
