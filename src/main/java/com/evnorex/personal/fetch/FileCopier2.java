package com.evnorex.personal.fetch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File-object helpers: copy, move, delete, write and clean up after downloads.
 */
public final class FileCopier2 {

    private static final Logger LOG = LoggerFactory.getLogger(FileCopier2.class);

    private FileCopier2() {
    }

    /** Copies one file, replacing the target; returns whether it worked. */
    public static boolean copyFile(File from, File to) {
        try {
            FileUtils.copyFile(from, to);
            return true;
        } catch (IOException e) {
            LOG.error("copy " + from + " -> " + to, e);
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        return copyFile(new File(from), new File(to));
    }

    /** Moves a file or folder; the target must not exist yet. */
    public static boolean move(File from, File to) {
        return FileCopier.move(from.getPath(), to.getPath());
    }

    /** Deletes a file or a folder with all it holds; returns whether nothing is left. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        return FileUtils.deleteQuietly(file);
    }

    /** Deletes the given temporary files and the folders they leave empty. */
    public static void cleanUp(Collection<File> files) {
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.delete()) {
                cleanUpDirectory(f.getParentFile());
            }
        }
    }

    /** Removes the folder if it is empty, and then its parents as long as they become empty. */
    public static void cleanUpDirectory(File dir) {
        while (dir != null && dir.isDirectory()) {
            String[] names = dir.list();
            if (names == null || names.length > 0 || !dir.delete()) {
                return;
            }
            dir = dir.getParentFile();
        }
    }

    /** Makes sure the folder of an item's new file exists. */
    public static boolean handleDirectory(File dir) {
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }

    /** Writes the text to the file in UTF-8, replacing it. */
    public static void writeFile(File file, String text) throws IOException {
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }

    /** Writes the stream to the file at the path and closes the stream; returns whether it worked. */
    public static boolean writeStream(String path, InputStream in) {
        try {
            FileUtils.copyInputStreamToFile(in, new File(path));
            return true;
        } catch (IOException e) {
            LOG.error("write " + path, e);
            return false;
        }
    }
}
