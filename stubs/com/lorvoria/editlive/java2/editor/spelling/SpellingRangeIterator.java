// Stand-in for the commercial HTML editor component's SpellingRangeIterator (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;

public class SpellingRangeIterator extends SpellingIterator {
    public SpellingRangeIterator() {
    }

    public SpellingRangeIterator(int a0, String a1, SentrySpellingDictionary a2, OperationManager a3) {
    }
}
