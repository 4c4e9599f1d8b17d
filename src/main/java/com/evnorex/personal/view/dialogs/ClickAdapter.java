/*
 * Forwards every mouse click it receives to the RecentFilesDialog given at construction, by
 * calling that dialog's onListClicked with the event.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickAdapter
    extends MouseAdapter
{
    private RecentFilesDialog target;

    ClickAdapter(final RecentFilesDialog target)
    {
        this.target=target;
    }

    @Override
    public void mouseClicked(final MouseEvent e)
    {
        this.target.onListClicked(e);
    }
}
