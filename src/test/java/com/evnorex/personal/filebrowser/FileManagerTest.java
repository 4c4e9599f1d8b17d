package com.evnorex.personal.filebrowser;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderListingIsCachedBrieflyAndFiltered() throws Exception {
        File dir = tmp.newFolder("docs");
        new File(dir, "a.txt").createNewFile();
        new File(dir, "sub").mkdir();

        assertEquals(2, FileManager.listFilesCached(dir, null, true).length);
        new File(dir, "b.txt").createNewFile();
        // within the cache time the browser shows the listing it read
        assertEquals(2, FileManager.listFilesCached(dir, null, true).length);
        // without the cache, or once evicted, the folder is read again
        assertEquals(3, FileManager.listFilesCached(dir, null, false).length);
        new File(dir, "c.txt").createNewFile();
        FileManager.evictCache(dir);
        File[] files = FileManager.listFilesCached(dir, File::isFile, true);
        Arrays.sort(files);
        assertEquals(Arrays.asList(new File(dir, "a.txt"), new File(dir, "b.txt"), new File(dir, "c.txt")), Arrays.asList(files));
        Thread.sleep(600);
        new File(dir, "d.txt").createNewFile();
        assertEquals(5, FileManager.listFilesCached(dir, null, true).length);
    }
}
