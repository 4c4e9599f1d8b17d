package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the dialog's clear handler.
 */
final class ReloadActionListener implements ActionListener {
	private RecentFilesDialog target;

	ReloadActionListener(RecentFilesDialog dialog) {
		super();
		target = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		target.onClearClicked(e);
	}
}
