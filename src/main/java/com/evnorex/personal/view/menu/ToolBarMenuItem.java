/*
 * A checkbox entry in the toolbar's overflow popup that mirrors a hidden toggle button and selects
 * it when chosen.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.personal.view.FileItemButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

public final class ToolBarMenuItem extends JCheckBoxMenuItem implements ActionListener {

    FileItemButton toggleButton;

    public ToolBarMenuItem(FileItemButton button) {
        super(button.getText(), button.getIcon());
        toggleButton = button;
        // Starts checked when the button is already selected.
        if (toggleButton.isSelected()) {
            setSelected(true);
        }        
        addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent event) {

        // Choosing the entry always selects the button, and never deselects it.
        toggleButton.setSelected(true);
    }
}
