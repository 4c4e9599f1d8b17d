package com.evnorex.personal.view.side.panels;

import javax.swing.JPanel;

import com.evnorex.id.Value;

/**
 * A panel beside the board that follows the current thought.
 */
public final class SidePanel extends JPanel {

    private Value thought;

    public void setThought(Value thought) {
        this.thought = thought;
        repaint();
    }
}
