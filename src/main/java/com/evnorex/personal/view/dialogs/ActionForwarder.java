/*
 * Adapts the RecentFilesDialog given at construction to ActionListener by passing every action
 * event straight to its onCreateClicked handler.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener
{

    private RecentFilesDialog target;

    ActionForwarder(RecentFilesDialog target)
    {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e)
    {
        target.onCreateClicked(e);
    }

}
