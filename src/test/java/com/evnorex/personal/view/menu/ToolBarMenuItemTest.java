/*
 * Wraps a FileItemButton for a folder named notes in the temp directory in a ToolBarMenuItem.
 * Clicking the menu item must select the button, which starts unselected.
 */
package com.evnorex.personal.view.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.view.FileItemButton;

import java.io.File;

import org.junit.Test;

public class ToolBarMenuItemTest {

    @Test
    public void choosingOverflowItemSelectsItsBrainButton() {
        FileItemButton button = new FileItemButton(new File(System.getProperty("java.io.tmpdir"), "notes"));
        ToolBarMenuItem item = new ToolBarMenuItem(button);
        assertFalse(button.isSelected());
        item.doClick();
        assertTrue(button.isSelected());
    }
}
