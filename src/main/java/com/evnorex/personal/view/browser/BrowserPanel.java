package com.evnorex.personal.view.browser;

import javax.swing.JTabbedPane;

/**
 * The outline browser beside the board: one tab per way of browsing the brain.
 */
public final class BrowserPanel extends JTabbedPane {

    /** Puts the keyboard focus on the tab shown. */
    public void activate() {
        if (getSelectedComponent() != null) {
            getSelectedComponent().requestFocusInWindow();
        } else {
            requestFocusInWindow();
        }
    }

    public void select(int index) {
        if (index >= 0 && index < getTabCount()) {
            setSelectedIndex(index);
            activate();
        }
    }
}
