// Stand-in for the commercial HTML editor component's SpellingIterator (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.spelling.parser.StringParser;

public class SpellingIterator {
    public SpellingIterator() {
    }

    public SpellingIterator(int a0, String a1, SentrySpellingDictionary a2, StringParser a3, boolean a4) {
    }

    public int getOffset() {
        return 0;
    }

    public String getWord() {
        return null;
    }

    public boolean next() {
        return false;
    }
}
