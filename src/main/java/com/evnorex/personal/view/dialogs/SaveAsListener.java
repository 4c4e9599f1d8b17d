/*
 * Relays each action event it receives to the RecentFilesDialog given at construction, through
 * that dialog's onSaveAsClicked.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button action events to the dialog.
 */
final class SaveAsListener implements ActionListener {
    private RecentFilesDialog target = null;

    /**
     * The dialog must not be null, since every event is passed straight to it.
     */
    SaveAsListener(RecentFilesDialog d) {
        this.target = d;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSaveAsClicked(e);
    }
}
