package com.evnorex.personal.fetch;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copies and moves files and folders named by their paths; failures are logged and reported as false.
 * An instance copies for one transfer and keeps the overwrite decisions made for it.
 */
public final class FileCopier {

    private static final Logger LOG = LoggerFactory.getLogger(FileCopier.class);

    public FileCopier() {
    }

    /**
     * Copies a file or folder to the target path, or into the target when it is a folder (as the
     * clipboard transfers pass the destination folder). {@code decisions} maps a target path to whether an
     * existing file there may be replaced; a target without an entry is replaced. A folder copied into
     * one of its own sub-folders is copied once: the new copy is left out of the walk.
     *
     * @param window the window the transfer runs for (may be null)
     */
    public boolean copy(String from, String to, Component window, Map<String, Boolean> decisions) {
        File src = new File(from);
        File dst = new File(to);
        File target = dst.isDirectory() ? new File(dst, src.getName()) : dst;
        return copyTree(src, target, f -> !f.getAbsoluteFile().equals(target.getAbsoluteFile()), true, decisions);
    }

    /**
     * Copies the content of a folder into another.
     *
     * @param filter the files to copy, or null for all
     * @param recursive true to copy sub-folders too
     * @param overwrite true to replace files that are already there
     * @param window the window the transfer runs for (may be null)
     */
    public boolean copyDirectory(String from, String to, FileFilter filter, boolean recursive, boolean overwrite,
            Component window) {
        File src = new File(from);
        File dst = new File(to);
        if (!src.isDirectory()) {
            return false;
        }
        dst.mkdirs();
        File[] children = src.listFiles(filter);
        boolean ok = children != null;
        for (int i = 0; ok && i < children.length; i++) {
            if (children[i].isDirectory() && !recursive) {
                continue;
            }
            if (!overwrite && new File(dst, children[i].getName()).isFile()) {
                continue;
            }
            ok = copyTree(children[i], new File(dst, children[i].getName()), filter, recursive, null);
        }
        return ok;
    }

    private boolean copyTree(File src, File dst, FileFilter filter, boolean recursive, Map<String, Boolean> decisions) {
        if (src.isDirectory()) {
            if (!dst.isDirectory() && !dst.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles(filter);
            if (children == null) {
                return false;
            }
            for (File child : children) {
                if ((recursive || !child.isDirectory())
                        && !copyTree(child, new File(dst, child.getName()), filter, recursive, decisions)) {
                    return false;
                }
            }
            return true;
        }
        if (dst.exists() && decisions != null && Boolean.FALSE.equals(decisions.get(dst.getPath()))) {
            return true;
        }
        try {
            FileUtils.copyFile(src, dst);
            return true;
        } catch (IOException | IllegalArgumentException e) { // commons-io 2.11 refuses a read-only or identical target this way
            LOG.error("copy " + src + " -> " + dst, e);
            return false;
        }
    }

    /** Copies a file (or a folder with its content) to the target path, replacing what is there. */
    public static boolean copy(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        try {
            if (src.isDirectory()) {
                FileUtils.copyDirectory(src, dst);
            } else {
                FileUtils.copyFile(src, dst);
            }
            return true;
        } catch (IOException e) {
            LOG.error("copy " + from + " -> " + to, e);
            return false;
        }
    }

    /** Moves a file or folder to the target path; the target must not exist yet. */
    public static boolean move(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        if (!src.exists() || dst.exists()) {
            return false;
        }
        if (src.renameTo(dst)) {
            return true;
        }
        try {
            if (src.isDirectory()) {
                FileUtils.moveDirectory(src, dst);
            } else {
                FileUtils.moveFile(src, dst);
            }
            return true;
        } catch (IOException e) {
            LOG.error("move " + from + " -> " + to, e);
            return false;
        }
    }

    /** As {@link #move}, but a folder emptied by a merge paste onto a folder of its name just goes away. */
    public static boolean moveFile(String from, String to) {
        File src = new File(from);
        return src.isDirectory() && new File(to).isDirectory() && src.delete() || move(from, to);
    }

    /** Makes sure the file exists, with its folders; returns whether it exists afterwards. */
    public static boolean createIfMissing(File file) {
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            LOG.error("create " + file, e);
            return false;
        }
    }

    /** Readies a path to be written anew: its folders are made and a file already there is removed. */
    public static boolean prepareTarget(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return !file.isFile() || file.delete();
    }

    /** The dropped file as it is to be imported; flag 0 takes it as an absolute file. */
    public static File withFlag(File file, int flag) {
        return file == null ? null : file.getAbsoluteFile();
    }
}
