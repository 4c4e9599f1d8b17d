package com.evnorex.personal.system.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.transfer.DropData;
import org.junit.Test;

public class WindowsShellTest {

    /** Without a registered mail client the item import hands back nothing and leaves the drop alone. */
    @Test
    public void mailImportFindsNoMailClient() {
        DropData drop = new DropData();
        assertNull(WindowsShell.getShellFolders(true, drop));
        assertTrue(drop.isEmpty());
        assertFalse(WindowsShell.openShellItem("item", "open"));
    }
}
