package com.evnorex.archive.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Base of the wizard pages. A page is told when the wizard leaves it, can be
 * cleared, and can refresh what it shows from the other pages.
 */
class BasePanel extends JPanel {

    /** Called after the wizard has moved back from this page. */
    void onLeave() {
    }

    /** Clears what the user entered on this page. */
    public void reset() {
    }

    /** Updates the page from the choices made on the other pages. */
    public void refreshSummary() {
    }

    /** Constraints of one full-width row of a page, left aligned. */
    protected GridBagConstraints createDefaultConstraints() {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 0);
        return c;
    }
}
