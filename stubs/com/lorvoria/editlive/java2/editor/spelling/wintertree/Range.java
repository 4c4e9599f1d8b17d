// Stand-in for the commercial HTML editor component's Range (not in the tree): a stretch of a text component's document waiting to be spell-checked again.
package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class Range implements Comparable {
    private int start;
    private int end;
    /** True when the word at the caret is checked too. */
    boolean ignoreCaretPosition;

    public Range() {
    }

    public Range(JTextComponent a0, int a1, int a2, boolean a3) throws BadLocationException {
        int length = a0.getDocument().getLength();
        if (a1 > length) {
            throw new BadLocationException("range past the end of the document", a1);
        }
        start = Math.max(0, a1);
        end = Math.max(start, Math.min(a2, length));
        ignoreCaretPosition = a3;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    /** The range covering both when they overlap or touch, else null. */
    public Range combine(Range a0) {
        if (a0.start > end || start > a0.end) {
            return null;
        }
        Range both = new Range();
        both.start = Math.min(start, a0.start);
        both.end = Math.max(end, a0.end);
        both.ignoreCaretPosition = ignoreCaretPosition || a0.ignoreCaretPosition;
        return both;
    }

    public int compareTo(Object o) {
        Range other = (Range) o;
        return start != other.start ? Integer.compare(start, other.start) : Integer.compare(end, other.end);
    }
}
