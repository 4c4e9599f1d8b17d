// Stand-in for the spelling engine's PropSpellingSession (commercial, not served): a session with options and a comparator.
package com.wintertree.ssce;

import java.util.ArrayList;
import java.util.List;

public class PropSpellingSession extends SpellingSession {
    public WordComparator comparator = new TypographicalComparator();

    public WordComparator getComparator() {
        return comparator;
    }

    /** No session options are set in this stand-in. */
    public boolean getOption(int option) {
        return false;
    }

    /** A depth that allows suggestions one typo away (see SpellingSession.suggest). */
    public int getMinSuggestDepth() {
        return 50;
    }

    /** The session's user (file) lexicons, or null when it has none. */
    public FileTextLexicon[] getUserLexicons() {
        List<FileTextLexicon> user = new ArrayList<FileTextLexicon>();
        for (Lexicon lex : getLexicons()) {
            if (lex instanceof FileTextLexicon) {
                user.add((FileTextLexicon) lex);
            }
        }
        return user.isEmpty() ? null : user.toArray(new FileTextLexicon[0]);
    }
}
