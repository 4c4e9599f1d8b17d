package com.evnorex.personal.desktop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.crypto.ProgressTracker;

public class ZipUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The folder's files are packed (contents only, as the sync packs its downloads) and unpacked unchanged. */
    @Test
    public void packedFolderUnpacksToTheSameFiles() throws Exception {
        File source = tmp.newFolder("source");
        Files.write(new File(source, "a.txt").toPath(), "alpha".getBytes("UTF-8"));
        Files.write(new File(source, "b.bin").toPath(), new byte[] { 1, 2, 3 });
        File archive = new File(tmp.getRoot(), "pack.zip");
        ProgressTracker progress = new ProgressTracker(null);

        ZipUtil.zip(source, archive, true, progress, false);
        File target = tmp.newFolder("target");
        ZipUtil.unzip(archive, target, null);

        assertEquals("alpha", new String(Files.readAllBytes(new File(target, "a.txt").toPath()), "UTF-8"));
        assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(target, "b.bin").toPath()));
        assertEquals(2, target.list().length);
    }

    @Test
    public void entryOutsideTheTargetIsNotWritten() throws Exception {
        File archive = new File(tmp.getRoot(), "bad.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write(1);
            // a file below a folder, with no entry for the folder
            out.putNextEntry(new ZipEntry("sub/inside.txt"));
            out.write(2);
        }
        File target = tmp.newFolder("target");
        ZipUtil.unzip(archive, target, null);
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
        assertTrue(new File(target, "sub/inside.txt").exists());
    }
}
