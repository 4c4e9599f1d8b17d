// Stand-in for the commercial HTML editor component's BackgroundSpellingUtils (not in the tree): finds the word at a document offset.
package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class BackgroundSpellingUtils {
    static boolean isWordChar(char c) {
        return Character.isLetter(c) || c == '\'';
    }

    /** Puts the word at the offset (from its first letter, where SpellingIterator starts it) into the buffer and returns where it starts, or -1 when there is no word there. */
    public static int getWordAt(Document a0, int a1, StringBuffer a2) {
        String text;
        try {
            text = a0.getText(0, a0.getLength());
        } catch (BadLocationException e) {
            return -1;
        }
        int start = Math.max(0, Math.min(a1, text.length()));
        int end = start;
        while (start > 0 && isWordChar(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && isWordChar(text.charAt(end))) {
            end++;
        }
        while (start < end && text.charAt(start) == '\'') {
            start++;
        }
        if (end == start) {
            return -1;
        }
        a2.append(text, start, end);
        return start;
    }
}
