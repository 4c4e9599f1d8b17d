package com.evnorex.core.ui.widget;

import javax.swing.JToolBar;

/**
 * A tool bar that can be taken out of the window (full screen) and put back.
 */
public final class ToolStrip extends JToolBar {

    /** Puts the strip back in view after the window was rebuilt. */
    public void reattach() {
        setVisible(true);
        revalidate();
        repaint();
    }
}
