package com.evnorex.shortcut;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LinkResolverTest {

    @Test
    public void shortcutWithoutWindowsShellResolvesToNothing() {
        // the shortcut suffix is a hidden string, so every path is taken for a shortcut here
        assertNull(LinkResolver.resolveShortcut("/tmp/report.lnk"));
    }
}
