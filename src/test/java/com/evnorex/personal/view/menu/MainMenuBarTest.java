package com.evnorex.personal.view.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuBarTest {

    @Test
    public void barIsBusyWhileOneOfItsMenusIsOpen() throws Exception {
        MainMenuBar bar = new MainMenuBar(null);
        bar.fifthMenu = new TabMenu("View");
        bar.fifthMenu.addMenuListener(bar);
        assertFalse(bar.busy);

        bar.fifthMenu.setSelected(true);
        assertTrue(bar.busy);
        // a context menu opened and closed meanwhile (ContextMenuManager) leaves the menu's count alone
        bar.beginBusy();
        bar.endBusy();
        assertTrue(bar.busy);

        bar.fifthMenu.setSelected(false);
        assertTrue("busy a moment longer, so the closing click reaches no toolbar button", bar.busy);
        // the next menu opened within that moment keeps the bar busy
        bar.beginBusy();
        Thread.sleep(500);
        assertTrue(bar.busy);
        bar.endBusy();
        Thread.sleep(500);
        assertFalse(bar.busy);
    }
}
