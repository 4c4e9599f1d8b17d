package com.evnorex.personal.system.io;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class PlainDialogProviderTest {

    /** A missing file fails as the IOException that the openers' callers catch and log. */
    @Test(expected = IOException.class)
    public void openingAMissingFileFailsAsIOException() throws IOException {
        new PlainDialogProvider().openPath(new File("no-such-file-" + System.nanoTime()).getAbsolutePath());
    }
}
