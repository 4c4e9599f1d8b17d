package com.evnorex.servlet.cache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Null-safe string helpers shared by the exporters, the SQL helpers and the views.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** Replaces every literal occurrence of {@code token} in {@code text}. */
    public static String replace(String text, String token, String value) {
        return StringUtils.replace(text, token, value);
    }

    /** Replaces the first literal occurrence of {@code token} in {@code text}. */
    public static String replaceToken(String text, String token, String value) {
        return StringUtils.replaceOnce(text, token, value == null ? "" : value);
    }

    /** Replaces every match of the regular expression {@code regex}; the replacement is taken literally. */
    public static String replaceAll(String text, String regex, String value) {
        if (text == null || regex == null || regex.length() == 0) {
            return text;
        }
        return Pattern.compile(regex).matcher(text).replaceAll(Matcher.quoteReplacement(value == null ? "" : value));
    }

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    /** True when the text is a non-empty run of digits. */
    public static boolean isNumeric(String text) {
        return text != null && text.length() > 0 && StringUtils.isNumeric(text);
    }

    /** Number of non-overlapping occurrences of {@code token} in {@code text}. */
    public static int countOccurrences(String text, String token) {
        return StringUtils.countMatches(text, token);
    }

    /** Trims the text and folds every run of white space into one blank; null gives "". */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("\\s+", " ");
    }

    /** Normalizes the text, then replaces each character of {@code chars} by the one at the same place in {@code replacements}. */
    public static String normalize(String text, String chars, String replacements) {
        return StringUtils.replaceChars(normalize(text), chars, replacements);
    }
}
