// Stand-in for the commercial HTML editor component's SpellingRangeIterator (not in the tree): a SpellingIterator that leaves out words the operation manager marks removed.
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;

public class SpellingRangeIterator extends SpellingIterator {
    private OperationManager operations;
    private int base;

    public SpellingRangeIterator(int a0, String a1, SentrySpellingDictionary a2, OperationManager a3) {
        super(0, a1, a2, null, false);
        base = a0;
        operations = a3;
    }

    @Override
    protected boolean skip(int start, int end) {
        return operations != null && operations.isRemoved(base + start, base + end);
    }
}
