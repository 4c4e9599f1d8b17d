package com.evnorex.shell.ole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jniwrapper.win32.com.ComException;
import java.util.Date;
import org.junit.Test;

public class ShellItemScannerTest {

    @Test
    public void mailClientStartReportsThatNoServerIsRegistered() {
        // extractItems and open both start here; extractItems itself stops earlier, at its hidden temp-folder property name
        ShellItemScanner scanner = new ShellItemScanner("res", "Unnamed", "Today", "Yesterday");
        try {
            scanner.openShell();
            fail("the mail client cannot run on this host");
        } catch (ComException expected) {
            // no COM server is registered for the mail client here
        }
    }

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
