// Stand-in for the commercial HTML editor component's SentrySpellingDictionary (not in the tree): only the members its callers use.
package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.PropSpellingSession;

public class SentrySpellingDictionary {
    public SentrySpellingDictionary() {
    }

    public SentrySpellingDictionary(PropSpellingSession a0) {
    }

    public boolean isSplittingHyphonatedWords() {
        return false;
    }
}
