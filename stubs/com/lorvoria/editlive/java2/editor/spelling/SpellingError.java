// Stand-in for the commercial HTML editor component's SpellingError (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

public class SpellingError {
    public int end;

    public Object start;

    public int getEndOffset() {
        return 0;
    }

    public int getErrorType() {
        return 0;
    }

    public String getIncorrectWord() {
        return null;
    }

    public int getStartOffset() {
        return 0;
    }

    public String getSuggestedReplacement() {
        return null;
    }

    public SpellingError ignore() {
        return null;
    }

    public SpellingError ignoreAll() {
        return null;
    }
}
