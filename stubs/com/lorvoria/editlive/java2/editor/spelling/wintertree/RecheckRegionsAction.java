// Stand-in for the commercial HTML editor component's RecheckRegionsAction (not in the tree): checks the words of the pending ranges again.
package com.lorvoria.editlive.java2.editor.spelling.wintertree;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class RecheckRegionsAction implements Runnable {
    private BackgroundChecker checker;
    private Set pending;

    public RecheckRegionsAction(BackgroundChecker a0, Set a1) {
        checker = a0;
        pending = a1;
    }

    /** Widens each pending range to whole words, drops the marks in it and checks its words again. */
    public void run() {
        if (checker == null || checker.component == null) {
            return;
        }
        List ranges;
        synchronized (pending) {
            ranges = new ArrayList(pending);
            pending.clear();
        }
        Document doc = checker.component.getDocument();
        for (Object o : ranges) {
            Range range = (Range) o;
            try {
                String text = doc.getText(0, doc.getLength());
                int start = Math.min(range.getStart(), text.length());
                int end = Math.min(range.getEnd(), text.length());
                while (start > 0 && BackgroundSpellingUtils.isWordChar(text.charAt(start - 1))) {
                    start--;
                }
                while (end < text.length() && BackgroundSpellingUtils.isWordChar(text.charAt(end))) {
                    end++;
                }
                List existing = checker.removeWordsInRange(start, end, text.length());
                checker.checkText(text.substring(start, end), start, existing,
                        range.ignoreCaretPosition ? -1 : checker.caretPosition);
            } catch (BadLocationException e) {
                // the document changed under the range: the next edit schedules it again
            }
        }
    }
}
