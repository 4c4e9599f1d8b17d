package com.evnorex.personal.view.palette.links;

import com.evnorex.id.Value;

import java.util.Vector;

/**
 * List of tokens split from a string, together with the value that owns
 * the string.
 */
public final class DelimitedList {

    private static final int SPACE = 32;

    private static final int COMMA = 44;

    private static final int SEMICOLON = 59;

    private Vector tokens;

    private String source;

    private Value owner;

    /**
     * Constructor
     */
    public DelimitedList(Value owner, String source) {

        this.owner = owner;
        this.source = source;

        tokens = new Vector();

        // Split on a semicolon, if present, else on a comma, else on a
        // space.
        if (source != null) {
            if (source.indexOf(SEMICOLON) != -1) {
                tokens = split(source, SEMICOLON);
            } else if (source.indexOf(COMMA) != -1) {
                tokens = split(source, COMMA);
            } else {
                tokens = split(source, SPACE);
            }
        }
    }

    /**
     * Utility method to create a Vector from a string based on a
     * delimiter character.
     */
    public static Vector split(String source, int delimiter) {

        Vector vector = new Vector();

        if (source != null) {

            // Scan for delimiters
            int previous = 0;
            int index = 0;
            String token;

            do {
                index = source.indexOf(delimiter, previous);
                int offset = index;
                if (offset == -1) {
                    offset = source.length();
                }

                token = source.substring(previous, offset).trim();
                if (token.length() > 0) {
                    vector.add(token);
                }

                previous = offset + 1;

            } while (index != -1);
        }
        return vector;
    }

    /**
     * Number of tokens.
     */
    public int size() {
        return tokens.size();
    }

    public String getToken(int index) {
        return (String) tokens.get(index);
    }

    public Value getOwner() {
        return owner;
    }

}
