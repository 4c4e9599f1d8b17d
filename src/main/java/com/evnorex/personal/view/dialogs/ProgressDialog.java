package com.evnorex.personal.view.dialogs;

import com.evnorex.common.crypto.ProgressTracker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A small window that shows the progress of a tracked job and closes itself when the job
 * is finished or has reached its maximum.
 */
public final class ProgressDialog extends JDialog implements ActionListener {

	private static final int POLL_INTERVAL = 100;

	private final ProgressTracker tracker;
	private final JProgressBar bar = new JProgressBar();
	private final Timer timer = new Timer(POLL_INTERVAL, this);

	private ProgressDialog(ProgressTracker tracker, String title) {
		setTitle(title);
		this.tracker = tracker;
		bar.setStringPainted(true);
		bar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(bar, BorderLayout.CENTER);
		setSize(320, 80);
		setLocationRelativeTo(null);
		tracker.setDialog(this);
	}

	/** shows the progress of the job; may be called from any thread */
	public static void show(final ProgressTracker tracker, final String title) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ProgressDialog dialog = new ProgressDialog(tracker, title);
				if (!dialog.isDone()) {
					dialog.setVisible(true);
					dialog.timer.start();
				}
			}
		});
	}

	private boolean isDone() {
		int max = tracker.getMax();
		return tracker.isFinished() || (max > 0 && tracker.getProgress() >= max);
	}

	public void actionPerformed(ActionEvent e) {
		if (isDone()) {
			timer.stop();
			dispose();
			return;
		}
		bar.setMaximum(tracker.getMax());
		bar.setValue(tracker.getProgress());
		String message = tracker.getMessage();
		bar.setString(message.length() > 0 ? message : null);
	}
}
