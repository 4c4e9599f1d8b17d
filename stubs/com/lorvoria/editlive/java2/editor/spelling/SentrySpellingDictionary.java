// Stand-in for the commercial HTML editor component's SentrySpellingDictionary (not in the tree): the spelling session seen as a dictionary.
package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.PropSpellingSession;
import com.wintertree.ssce.SpellingSession;

public class SentrySpellingDictionary {
    private PropSpellingSession session;

    public SentrySpellingDictionary(PropSpellingSession a0) {
        session = a0;
    }

    public boolean isSplittingHyphonatedWords() {
        return false;
    }

    /** True when the session's lexicons hold the word (or there is no session). */
    public boolean isCorrect(String word) {
        return session == null || session.check(word) != SpellingSession.MISSPELLED_WORD_RSLT;
    }
}
