package com.evnorex.shell.ole;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;

public class ShellItemScannerTest {

    @Test
    public void scannerLabelsRecentDates() {
        new ShellItemScanner("res", "Unnamed", "Today", "Yesterday");
        long day = 24L * 60 * 60 * 1000;
        assertEquals("Today", DateText.formatRelativeDate(new Date(), true));
        assertEquals("Yesterday", DateText.formatRelativeDate(new Date(System.currentTimeMillis() - day), true));
        Date old = new Date(System.currentTimeMillis() - 40 * day);
        assertEquals(DateText.mediumDateFormat.format(old), DateText.formatRelativeDate(old, true));
        assertEquals(DateText.mediumDateFormat.format(new Date(0)), DateText.formatRelativeDate(new Date(0), false));
    }
}
