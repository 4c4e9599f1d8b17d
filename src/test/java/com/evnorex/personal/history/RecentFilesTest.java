package com.evnorex.personal.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;

import org.junit.Test;

public class RecentFilesTest {

    @Test
    public void reopenedFileMovesToTheEndOnce() {
        RecentFiles recent = RecentFiles.getInstance();
        int before = recent.size();
        FileRecord first = new FileRecord(new File("first.brain"), new Date());
        FileRecord second = new FileRecord(new File("second.brain"));

        recent.addItem(first);
        recent.addItem(second);
        recent.addItem(new FileRecord(new File("first.brain")));

        assertEquals(before + 2, recent.size());
        assertEquals(first, recent.getItem(recent.size() - 1));
        assertNull("the record reopened replaces the one kept", recent.getItem(recent.size() - 1).getDate());
        assertEquals(recent.size() - 2, recent.indexOf(second));

        recent.removeItem(recent.indexOf(second));
        assertFalse(recent.contains(second));
        assertTrue(recent.contains(first));
    }
}
