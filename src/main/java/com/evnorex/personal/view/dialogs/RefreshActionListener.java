package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the dialog's cancel handler.
 */
final class RefreshActionListener implements ActionListener {
	private RecentFilesDialog target;

	RefreshActionListener(RecentFilesDialog dialog) {
		super();
		target = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		target.onCancelClicked(e);
	}
}
