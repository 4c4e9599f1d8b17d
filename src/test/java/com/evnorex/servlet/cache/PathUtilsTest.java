package com.evnorex.servlet.cache;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class PathUtilsTest {

    /**
     * A new brain's name as the start page takes it (FilePickerDialog, behind the MainWindow wall): the name field
     * answers normalize(typed text), OK joins folder + separator + name, and BrainFileSession.openFile names the
     * brain normalize(getBaseName(path)). A name starting with '~' stays one name in the chosen folder.
     */
    @Test
    public void aNewBrainNamedWithALeadingTildeIsMadeInTheChosenFolder() {
        File folder = new File("brains").getAbsoluteFile();
        File brain = new File(folder.getPath() + File.separator + PathUtils.normalize("~Drafts") + ".brain");

        assertEquals(folder, brain.getParentFile());
        assertEquals("~Drafts", PathUtils.normalize(PathUtils.getBaseName(brain.getPath())));
    }
}
