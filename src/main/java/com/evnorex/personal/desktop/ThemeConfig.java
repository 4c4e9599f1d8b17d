/*
 * Reads theme settings from a text file into a name, an image path, background and foreground
 * colors and two extra strings, and writes them back out in toString. The constructor trims each
 * line and tests its lower-cased copy against a series of decoded prefixes; the first match wins
 * and lines that match nothing are ignored. Values are the text after the prefix with one trailing
 * character removed when it ends in the decoded suffix. An exception while reading or decoding a
 * color is logged and stops the parse, so fields not yet reached keep their defaults of white
 * background and black foreground.
 */
package com.evnorex.personal.desktop;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Theme settings read from a line-based file.
 */
public final class ThemeConfig {

    private final String keyName = XorStringDecoder.decode("");

    private final String keyBackground = XorStringDecoder.decode("");

    private final String keyColor = XorStringDecoder.decode("");

    private final String keyForeground = XorStringDecoder.decode("");

    private final String keyImage = XorStringDecoder.decode("");

    private final String keyEnd = XorStringDecoder.decode("");

    public String name = XorStringDecoder.decode("");

    public String imagePath = XorStringDecoder.decode("");

    public Color background = Color.white;

    public Color foreground = Color.black;

    private String extraStyle = XorStringDecoder.decode("");

    private String extra = XorStringDecoder.decode("");

    static final Logger log = LoggerFactory.getLogger(ThemeConfig.class);

    public ThemeConfig(String file) {
        try {
            BufferedReader r = new BufferedReader(new FileReader(file));
            String s;
            // each line is matched by its lower-cased prefix; unmatched lines are ignored
            while ((s = r.readLine()) != null) {
                s = s.trim();

                // The name branch reads from the trimmed original line, so the name keeps its
                // case; the other branches read from this lower-cased copy.
                String ls = s.toLowerCase();

                if (ls.startsWith(XorStringDecoder.decode(""))) {
                    name = valueAfterPrefix(XorStringDecoder.decode(""), s);

                } else if (ls.startsWith(XorStringDecoder.decode(""))) {
                    imagePath = valueAfterPrefix(XorStringDecoder.decode(""), ls);

                } else if (ls.startsWith(XorStringDecoder.decode(""))) {
                    String color = valueAfterPrefix(XorStringDecoder.decode(""), ls);

                    // Color.decode accepts decimal, 0x or # hex and leading-zero octal, and hex
                    // digits of either case; bad text throws NumberFormatException, which ends the
                    // parse.
                    background = Color.decode(color);

                } else if (ls.startsWith(XorStringDecoder.decode(""))) {
                    String color = valueAfterPrefix(XorStringDecoder.decode(""), ls);

                    foreground = Color.decode(color);

                } else if (ls.startsWith(XorStringDecoder.decode(""))) {
                    // The whole lower-cased line, prefix included, is stored.
                    extraStyle = ls;

                } else if (ls.startsWith(XorStringDecoder.decode(""))) {
                    extra = ls;
                }
            }
            r.close();
        } catch (Exception ex) {
            log.error(XorStringDecoder.decode(""), ex);
        }

    }

    /**
     * Cuts purely by prefix length, e.g. a 5-character prefix on a 12-character line keeps the
     * last 7 characters.
     */
    private String valueAfterPrefix(String prefix, String str) {
        String val = str.substring(prefix.length());

        return stripTrailingSeparator(val);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(XorStringDecoder.decode(""));

        builder.append(name).append(XorStringDecoder.decode(""));
        builder.append(XorStringDecoder.decode("")).append(imagePath).append(XorStringDecoder.decode(""))
                .append(XorStringDecoder.decode(""));
        // getRGB() carries the alpha byte first, so the 8-digit hex of an opaque color loses its
        // first two digits, e.g. white gives ffffffff and then ffffff.
        builder.append(XorStringDecoder.decode(""))
                .append(Integer.toHexString(background.getRGB()).substring(2)).append(XorStringDecoder.decode(""));
        builder.append(XorStringDecoder.decode("")).append(XorStringDecoder.decode(""))
                .append(Integer.toHexString(foreground.getRGB()).substring(2));
        builder.append(XorStringDecoder.decode("")).append(XorStringDecoder.decode(""))
                .append(XorStringDecoder.decode("")).append(extraStyle);
        builder.append(XorStringDecoder.decode("")).append(extra).append(XorStringDecoder.decode(""));

        return builder.toString();
    }

    /**
     * Removes exactly one character from the end when the value ends with the decoded suffix, and
     * leaves it unchanged otherwise.
     */
    private String stripTrailingSeparator(String v) {
        if (v.endsWith(XorStringDecoder.decode(""))) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    public static void main(String[] argv) {
        Color c = Color.decode(XorStringDecoder.decode(""));

        log.debug(c.toString());

        log.debug(Integer.toHexString(c.getRGB()));
    }
}
