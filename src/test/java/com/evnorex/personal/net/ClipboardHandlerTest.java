package com.evnorex.personal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ClipboardHandlerTest {

    /** Files put on the clipboard as copyFiles does are read back by the paste side. */
    @Test
    public void copiedFileIsReadBackForPaste() throws Exception {
        File file = File.createTempFile("clip", ".png");
        file.deleteOnExit();
        ClipboardHandler handler = ClipboardHandler.getInstance();
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                new ClipboardHandler.FileSelection(Collections.singletonList(file)), handler);

        assertEquals(file, handler.getClipboardFile());
        assertEquals(file.getCanonicalPath(), handler.getClipboardText());

        // only a single file is pasted as a file
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                new ClipboardHandler.FileSelection(Arrays.asList(file, file)), handler);
        assertNull(handler.getClipboardFile());

        // plain text naming an existing file counts as that file; other text does not
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(file.getPath()), null);
        assertEquals(file, handler.getClipboardFile());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("no such file"), null);
        assertNull(handler.getClipboardFile());
    }
}
