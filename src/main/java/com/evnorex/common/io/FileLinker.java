package com.evnorex.common.io;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Puts a symbolic link to a file into another folder, so the file can be opened from there.
 */
public final class FileLinker {

    private static final Logger log = LoggerFactory.getLogger(FileLinker.class);

    private final Component parent;

    /** @param parent the window the linking is done for, or null */
    public FileLinker(Component parent) {
        this.parent = parent;
    }

    /**
     * Makes a link to the file in the folder, under the file's name.
     *
     * @param replace whether a file of that name already in the folder is replaced (never the file itself)
     * @return the path of the link (of the file itself when it is already there), or null when it could not be made
     */
    public String link(String folder, File target, boolean replace) {
        Path link = new File(folder, target.getName()).toPath();
        try {
            if (Files.exists(link) && Files.isSameFile(link, target.toPath())) {
                return link.toString();
            }
            if (Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
                if (!replace) {
                    return null;
                }
                Files.delete(link);
            }
            Files.createSymbolicLink(link, target.getAbsoluteFile().toPath());
            return link.toString();
        } catch (IOException | UnsupportedOperationException e) {
            log.error(e.toString(), e);
            return null;
        }
    }

    public static boolean isSymlink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }
}
