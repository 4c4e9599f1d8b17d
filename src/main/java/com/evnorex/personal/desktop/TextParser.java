/*
 * Static helpers that pull a value out of text by fixed markers. parseValue and parseBlock split
 * the text into lines and use the first line that contains a start marker. They take the text
 * after that marker; if no end marker closes it on the same line, they append the trimmed
 * following lines with a separator until one does. trimAtMarkers and extractAfterMarker cut a key
 * at marks from fixed lists and return the pieces on opposite sides. Most lookups search the
 * lowercased text.
 */
package com.evnorex.personal.desktop;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class TextParser {

    static final Logger LOG = LoggerFactory.getLogger(TextParser.class);

    private static final String START_MARK = XorStringDecoder.decode("");
    private static final String END_MARK = XorStringDecoder.decode("");
    private static final String SEP_MARK = XorStringDecoder.decode("");
    private static String[] SUFFIX_MARKS = new String[]{XorStringDecoder.decode("")};
    private static String[] PREFIX_MARKS = new String[]{XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""),
            XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode("")};
    private static final String ALT_MARK = XorStringDecoder.decode("");
    private static final String TAIL_MARK = XorStringDecoder.decode("");
    private static final String SPLIT_MARK = XorStringDecoder.decode("");

    public static String parseValue(String str) {
        final String[] lines = str.split(XorStringDecoder.decode(""));
        int i = 0;
        String value = null;
        while (i < lines.length) {
            String line = lines[i];
            // Lines without the marker are skipped; only the first line that has it is parsed,
            // because the outer loop ends with break below.
            if (line.toLowerCase().indexOf(XorStringDecoder.decode("")) == -1) {
                ++i;
                continue;
            }
            int mpos = 0;
            // When the second marker is absent, the value starts one character after a second
            // position; if that position comes before the first, parsing returns null.
            if (line.toLowerCase().indexOf(XorStringDecoder.decode("")) == -1) {
                mpos = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                int mpos2 = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                if (mpos2 < mpos) {
                    return null;
                }
                value = line.substring(mpos2 + 1);
            } else {
                // Here the offset is found in the line as written, not lowercased, and the marker
                // length is added to start just past the marker.
                mpos = line.indexOf(XorStringDecoder.decode("")) + XorStringDecoder.decode("").length();
                value = line.substring(mpos, line.length());
                value = value.trim();
            }

            // An end marker on the same line cuts the value there and ends parsing.
            mpos = value.toLowerCase().indexOf(XorStringDecoder.decode(""));
            if (mpos != -1) {
                value = value.substring(0, mpos);
                value = value.trim();
                return value;
            }
            int j = i + 1;
            // Continuation lines are trimmed and joined with a separator, and the line with the
            // end marker adds only its part before that marker. Without any end marker, all
            // remaining lines are appended.
            while (j < lines.length) {
                line = lines[j];

                mpos = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                if (mpos != -1) {
                    line = line.substring(0, mpos);
                    value += XorStringDecoder.decode("") + line.trim();
                    return value;
                }
                value += XorStringDecoder.decode("") + line.trim();
                ++j;
            }
            break;
        }
        return value;
    }

    public static String trimAtMarkers(String key) {
        // Each U+2020 character becomes a space before any search.
        key = key.replace('\u2020', ' ');
        LOG.debug(key);
        String result = XorStringDecoder.decode("");
        // Marks are tried in array order, and each hit cuts the key before the mark, so later
        // marks are only sought in what is left to its left. The text after each hit is appended
        // to result, with the mark itself placed between pieces once result is non-empty.
        for (int i = 0; i < PREFIX_MARKS.length; ++i) {
            int markPos;
            if ((markPos = key.indexOf(PREFIX_MARKS[i])) != -1) {
                if (result.length() > 0) {
                    result += PREFIX_MARKS[i];
                }
                result += key.substring(markPos + PREFIX_MARKS[i].length());
                key = key.substring(0, markPos);
            }
        }
        // Only when no prefix mark produced text is the key cut before the first suffix mark
        // found.
        if (result.length() == 0) {
            for (int i = 0; i < SUFFIX_MARKS.length; ++i) {
                int markPos;
                if ((markPos = key.indexOf(SUFFIX_MARKS[i])) != -1) {
                    result = key.substring(0, markPos);
                    break;
                }
            }
        }
        return result.trim();
    }

    public static String extractAfterMarker(String key) {
        key = key.replace('\u2020', ' ');
        boolean found = false;
        String result = key;
        // Each matching mark overwrites result but the key is not shortened, so the text before
        // the last matching mark in array order wins.
        for (int i = 0; i < PREFIX_MARKS.length; ++i) {
            int markPos;
            if ((markPos = key.indexOf(PREFIX_MARKS[i])) != -1) {
                result = key.substring(0, markPos);
                found = true;
            }
        }
        if (!found) {
            // Without any prefix mark, the text after the first suffix mark found is returned, or
            // the whole key if none is found; every result is trimmed.
            for (int i = 0; i < SUFFIX_MARKS.length; ++i) {
                int markPos;
                if ((markPos = key.indexOf(SUFFIX_MARKS[i])) != -1) {
                    result = key.substring(markPos + SUFFIX_MARKS[i].length());
                    return result.trim();
                }
            }

            return result.trim();
        }
        return result.trim();
    }

    /**
     * Works like parseValue, but null input gives null, and an empty or blank result also gives
     * null.
     */
    public static String parseBlock(String str) {
        if (str == null) {
            return null;
        }
        final String[] lines = str.split(XorStringDecoder.decode(""));
        int i = 0;
        String value = null;
        int mpos = 0;
        int mpos2 = 0;
        while (i < lines.length) {
            String line = lines[i];
            if (line.toLowerCase().indexOf(XorStringDecoder.decode("")) == -1) {
                ++i;
            } else {
                if (line.toLowerCase().indexOf(XorStringDecoder.decode("")) == -1) {
                    mpos = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                    mpos2 = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                    if (mpos2 < mpos) {
                        return null;
                    }
                    value = line.substring(mpos2 + 1);
                } else {
                    // Unlike parseValue, this offset is taken from the lowercased line.
                    mpos = line.toLowerCase().indexOf(XorStringDecoder.decode("")) + XorStringDecoder.decode("").length();
                    value = line.substring(mpos, line.length());
                    value = value.trim();
                }
                mpos2 = value.toLowerCase().indexOf(XorStringDecoder.decode(""));
                if (mpos2 != -1) {
                    value = value.substring(0, mpos2);
                    value = value.trim();
                    // An empty value cut at the end marker counts as no value.
                    if (value.length() == 0) {
                        return null;
                    }
                    return value;
                }
                int j = i + 1;
                while (j < lines.length) {
                    line = lines[j];
                    mpos2 = line.toLowerCase().indexOf(XorStringDecoder.decode(""));
                    if (mpos2 != -1) {
                        line = line.substring(0, mpos2);
                        value += XorStringDecoder.decode("") + line.trim();
                        // Breaks instead of returning so the blank check and trim below still
                        // apply.
                        break;
                    }
                    value += XorStringDecoder.decode("") + line.trim();
                    ++j;
                }
                break;
            }
        }
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        return value.trim();
    }
}
