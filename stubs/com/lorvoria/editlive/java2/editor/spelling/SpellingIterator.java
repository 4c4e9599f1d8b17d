// Stand-in for the commercial HTML editor component's SpellingIterator (not in the tree): walks the words of a text and stops at each one the dictionary does not hold.
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.spelling.parser.StringParser;

public class SpellingIterator {
    private String text;
    private SentrySpellingDictionary dictionary;
    private int position;
    private int offset;
    private String word;

    public SpellingIterator(int a0, String a1, SentrySpellingDictionary a2, StringParser a3, boolean a4) {
        text = a1;
        dictionary = a2;
        position = a0;
    }

    public int getOffset() {
        return offset;
    }

    public String getWord() {
        return word;
    }

    /** Moves to the next misspelt word; false when the text has none left. */
    public boolean next() {
        while (text != null && dictionary != null && position < text.length()) {
            while (position < text.length() && !Character.isLetter(text.charAt(position))) {
                position++;
            }
            int start = position;
            while (position < text.length()
                    && (Character.isLetter(text.charAt(position)) || text.charAt(position) == '\'')) {
                position++;
            }
            if (position > start && !skip(start, position) && !dictionary.isCorrect(text.substring(start, position))) {
                offset = start;
                word = text.substring(start, position);
                return true;
            }
        }
        return false;
    }

    /** Whether the word between the offsets is left out of the check. */
    protected boolean skip(int start, int end) {
        return false;
    }
}
