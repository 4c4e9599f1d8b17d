package com.evnorex.personal.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopierTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ClipboardHandler.transferFiles' copy branch: a folder pasted into a thought folder that lies inside it. */
    @Test
    public void aFolderCopiedIntoItsOwnSubFolderIsCopiedOnce() throws Exception {
        File docs = tmp.newFolder("Docs");
        File thought = new File(docs, "Brain/data/12");
        thought.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "hello".getBytes());

        assertTrue(new FileCopier().copy(docs.getCanonicalPath(), thought.getCanonicalPath(), null, null));
        File copy = new File(thought, "Docs");
        assertEquals("hello", new String(Files.readAllBytes(new File(copy, "a.txt").toPath())));
        assertFalse(new File(copy, "Brain/data/12/Docs").exists());
    }

    /** transferFiles deletes a cut folder when copy answers true: a folder, or a file in it, that could not be made is no copy. */
    @Test
    public void aFolderWhoseTargetCannotBeMadeIsNotReportedCopied() throws Exception {
        File folder = tmp.newFolder("A", "empty");
        File blocker = tmp.newFile("blocker");

        assertFalse(new FileCopier().copy(folder.getParent(), new File(blocker, "A").getPath(), null, null));
        // the destination already holds A with a folder where A's file x goes (commons-io refuses it)
        Files.write(new File(folder.getParentFile(), "x").toPath(), "hello".getBytes());
        File thought = tmp.newFolder("T", "A", "x").getParentFile().getParentFile();
        assertFalse(new FileCopier().copy(folder.getParent(), thought.getPath(), null, null));
    }
}
