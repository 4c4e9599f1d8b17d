package com.evnorex.reader;

import com.evnorex.log.Log2;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Checks an archive the wizard wrote: it must hold at least one entry, and every entry must read
 * back whole (the zip stream checks each entry's size and CRC).
 */
public class ArchiveChecker {

    private final String path;

    public ArchiveChecker(String path) {
        this.path = path;
    }

    public boolean check() throws IOException {
        int count = 0;
        byte[] buffer = new byte[8192];
        ZipInputStream in = new ZipInputStream(new FileInputStream(path));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                while (in.read(buffer) != -1) {
                }
                count++;
            }
        } catch (IOException e) {
            Log2.log(path + ": " + e.getMessage());
            return false;
        } finally {
            in.close();
        }
        return count > 0;
    }
}
