package com.evnorex.archive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.log.Log2;

public class LaunchPanelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The launch page runs the installer on the chosen database. A missing database fails with the
     * installer's message; a made one stops in PdbReader (its file mode is a hidden string). Neither
     * writes the archive.
     */
    @Test
    public void installerFailsWithoutAReadableDatabaseAndWritesNoArchive() throws Exception {
        LaunchPanel panel = new LaunchPanel();
        File archive = new File(tmp.getRoot(), "book.zip");
        try {
            panel.runInstaller(new String[] { "Pnf", new File(tmp.getRoot(), "none.pdb").getPath(), archive.getPath() });
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("none.pdb"));
        }
        File book = tmp.newFile("book.pdb");
        try (FileOutputStream out = new FileOutputStream(book)) {
            out.write(new byte[88 + 2080 + 2048]);
        }
        int logged = Log2.getLines().size();
        try {
            panel.runInstaller(new String[] { "Pnf", book.getPath(), archive.getPath() });
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("book.pdb"));
        }
        assertEquals(logged + 1, Log2.getLines().size());
        assertFalse(archive.exists());
    }
}
