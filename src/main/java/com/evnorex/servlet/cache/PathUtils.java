package com.evnorex.servlet.cache;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;

import org.apache.commons.io.FilenameUtils;

/**
 * File-path and file-name helpers shared by the file browser, the exporters and the openers.
 */
public final class PathUtils {

    private static final String BAD_NAME_CHARS = "\\/:*?\"<>|";

    private PathUtils() {
    }

    /** The path with the platform's separators, "." and ".." resolved and no trailing separator; null gives "". */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = path.trim();
        // a leading '~' is part of a name (File never reads it as the home folder), so it gets no prefix separator
        String result = FilenameUtils.normalizeNoEndSeparator(trimmed.startsWith("~") ? "." + File.separator + trimmed : trimmed);
        return result == null ? trimmed : result;
    }

    /** The extension of a file name or path, with its dot (".html"); "" when there is none. */
    public static String getExtension(String path) {
        String ext = path == null ? null : FilenameUtils.getExtension(path);
        return ext == null || ext.length() == 0 ? "" : "." + ext;
    }

    /** The file name without its folder and without its extension. */
    public static String getBaseName(String path) {
        String name = path == null ? null : FilenameUtils.getBaseName(path);
        return name == null ? "" : name;
    }

    /** The path without the extension of its last name. */
    public static String removeExtension(String path) {
        return path == null ? null : FilenameUtils.removeExtension(path);
    }

    /** The last name of the path, or the path itself when it has none (a drive or the root). */
    public static String displayName(String path) {
        if (path == null) {
            return "";
        }
        String name = FilenameUtils.getName(FilenameUtils.normalizeNoEndSeparator(path) == null ? path
                : FilenameUtils.normalizeNoEndSeparator(path));
        return name.length() == 0 ? path : name;
    }

    /** A file name made from the text: characters no file system allows become '_'. */
    public static String sanitizeName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(c < ' ' || BAD_NAME_CHARS.indexOf(c) >= 0 ? '_' : c);
        }
        return sb.toString().trim();
    }

    /** {@code path} itself when absolute, else {@code path} below {@code base}. */
    public static String resolve(String base, String path) {
        if (path == null) {
            return base;
        }
        if (base == null || new File(path).isAbsolute()) {
            return path;
        }
        return new File(base, path).getPath();
    }

    /** The path relative to {@code base} when it lies below it, else the path unchanged. */
    public static String relativize(String base, String path) {
        if (base == null || path == null || !isWithin(base, path)) {
            return path;
        }
        String b = normalize(new File(base).getAbsolutePath());
        String p = normalize(new File(path).getAbsolutePath());
        if (p.length() == b.length()) {
            return "";
        }
        return p.substring(b.endsWith(File.separator) ? b.length() : b.length() + 1);
    }

    /** The folder and the name joined by one separator. */
    public static String join(String folder, String name) {
        return new File(folder, name).getPath();
    }

    /** True when {@code path} is {@code folder} or lies below it. */
    public static boolean isWithin(String folder, String path) {
        if (folder == null || path == null) {
            return false;
        }
        String f = normalize(new File(folder).getAbsolutePath());
        String p = normalize(new File(path).getAbsolutePath());
        return p.equals(f) || p.startsWith(f.endsWith(File.separator) ? f : f + File.separator);
    }

    /** The URL scheme of the text ("http", "file", ...) in lower case, or "" when it names none. */
    public static String getScheme(String text) {
        if (text == null) {
            return "";
        }
        int colon = text.indexOf(':');
        if (colon < 2) {
            return "";
        }
        for (int i = 0; i < colon; i++) {
            char c = text.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '+' || c == '-' || c == '.')) {
                return "";
            }
        }
        return text.substring(0, colon).toLowerCase();
    }

    /** The file URL of a local path. */
    public static String toUrl(String path) {
        try {
            return new File(path).toURI().toURL().toString();
        } catch (MalformedURLException e) {
            return path;
        }
    }

    /** The path or token encoded into one file name (URL encoding, so separators cannot remain). */
    public static String encodePath(String path) {
        if (path == null) {
            return null;
        }
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return sanitizeName(path);
        }
    }
}
