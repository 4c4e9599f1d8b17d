package com.evnorex.reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.personal.desktop.ZipUtil;

public class ArchiveCheckerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An archive packed as the installer packs it passes; a damaged or empty one does not. */
    @Test
    public void passesWholeArchivesOnly() throws Exception {
        File book = tmp.newFile("book.pdb");
        byte[] data = new byte[4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        Files.write(book.toPath(), data);
        File archive = new File(tmp.getRoot(), "book.zip");
        ZipUtil.zipFiles(new File[] { book }, archive, null, false);
        assertTrue(new ArchiveChecker(archive.getPath()).check());

        File damaged = new File(tmp.getRoot(), "damaged.zip");
        Files.copy(archive.toPath(), damaged.toPath());
        try (RandomAccessFile f = new RandomAccessFile(damaged, "rw")) {
            f.seek(60);
            f.write(f.read() ^ 0xff);
        }
        assertFalse(new ArchiveChecker(damaged.getPath()).check());

        File empty = new File(tmp.getRoot(), "empty.zip");
        new ZipOutputStream(new FileOutputStream(empty)).close();
        assertFalse(new ArchiveChecker(empty.getPath()).check());
    }
}
