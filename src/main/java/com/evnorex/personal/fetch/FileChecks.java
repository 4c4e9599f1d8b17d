package com.evnorex.personal.fetch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.evnorex.servlet.cache.PathUtils;

/**
 * Checks and conversions for the files and web addresses that are dropped, pasted or attached.
 */
public final class FileChecks {

    /** The key line of an internet-shortcut (.url) file. */
    private static final String URL_KEY = "URL=";

    private FileChecks() {
    }

    /** True when the text is a web or file address (a scheme followed by "://", or "www."). */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        String scheme = PathUtils.getScheme(t);
        return (scheme.length() > 0 && t.regionMatches(true, 0, scheme + "://", 0, scheme.length() + 3) || t.regionMatches(true, 0, "www.", 0, 4))
                && t.indexOf(' ') < 0;
    }

    /** The address for the text: as it is when it names a scheme, else as a web address; blanks are encoded when asked. */
    public static String toUrl(String text, boolean encodeBlanks) {
        String t = text == null ? "" : text.trim();
        if (PathUtils.getScheme(t).length() == 0) {
            t = "http://" + t;
        }
        return encodeBlanks ? t.replace(" ", "%20") : t;
    }

    /** The scheme of the address with its colon ("http:"), or "" when it has none. */
    public static String getProtocol(String url) {
        String scheme = PathUtils.getScheme(url);
        return scheme.length() == 0 ? "" : url.trim().substring(0, scheme.length() + 1);
    }

    /** A page name for a path or address: its last name, with or without the extension. */
    public static String deriveName(String path, boolean keepExtension) {
        if (path == null) {
            return "";
        }
        String p = path.trim();
        while (p.endsWith("/") || p.endsWith("\\")) {
            p = p.substring(0, p.length() - 1);
        }
        int cut = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        String name = cut >= 0 ? p.substring(cut + 1) : p;
        if (!keepExtension && name.lastIndexOf('.') > 0 && !isUrl(p)) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return name.length() == 0 ? p : name;
    }

    /** True when the file is an internet shortcut that holds an address. */
    public static boolean isUrlFile(File file) {
        return file != null && file.isFile() && readUrl(file) != null;
    }

    /** The address held by an internet-shortcut file, or null. */
    public static String readUrl(File file) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.ISO_8859_1))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.regionMatches(true, 0, URL_KEY, 0, URL_KEY.length())) {
                    return line.substring(URL_KEY.length()).trim();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** The address a dropped file stands for: the one in an internet shortcut, else the file's own URL. */
    public static String toUriPath(String path) {
        File file = new File(path);
        String url = file.isFile() ? readUrl(file) : null;
        return url != null ? url : PathUtils.toUrl(path);
    }

    /** The full path of an attachment named relative to its item's folder; null when there is no such file. */
    public static String findAttachmentFile(String itemPath, String fileName) {
        String path = resolvePath(itemPath, fileName);
        return path != null && new File(path).exists() ? path : null;
    }

    /** The target as a full path: itself when absolute, else below the item's folder; null without a target. */
    public static String resolvePath(String itemPath, String target) {
        if (target == null || target.length() == 0) {
            return null;
        }
        if (new File(target).isAbsolute() || itemPath == null) {
            return target;
        }
        return new File(itemPath, target).getPath();
    }

    /** True when the file can take pasted content. */
    public static boolean isPasteTarget(File file) {
        return file != null && file.isFile() && file.canWrite();
    }

    /** True when the folder can take pasted files. */
    public static boolean isPasteLocation(File folder) {
        return folder != null && folder.isDirectory() && folder.canWrite();
    }

    /**
     * Keeps an item's file in step with a delete and its undo: a path given as {@code from} is moved
     * aside into a holding folder for the item; a path given as {@code to} is brought back from there.
     */
    public static boolean check(Object session, Object item, String from, String to) {
        File held = new File(new File(System.getProperty("java.io.tmpdir"), "deleted-files"), String.valueOf(item));
        if (from != null && to == null) {
            File src = new File(from);
            return !src.exists() || FileCopier2.move(src, new File(held, src.getName()));
        }
        if (from == null && to != null) {
            File dst = new File(to);
            File src = new File(held, dst.getName());
            return !src.exists() || FileCopier2.move(src, dst);
        }
        return false;
    }

    /** Keeps an item's file in step with a moved path: the file at {@code from} goes to {@code to}. */
    public static boolean verify(Object graph, Object item, String from, String to) {
        if (from == null || to == null || from.equals(to)) {
            return false;
        }
        File src = new File(from);
        File dst = new File(to);
        if (!src.exists()) {
            return dst.exists();
        }
        File parent = dst.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return FileCopier2.move(src, dst);
    }
}
