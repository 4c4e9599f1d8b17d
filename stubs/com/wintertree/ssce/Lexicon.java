// Stand-in for the spelling engine's Lexicon (commercial, not served): a list of accepted words.
package com.wintertree.ssce;

import java.util.Set;

public interface Lexicon {
    /** The words this lexicon accepts (used by SpellingSession to check and suggest). */
    Set<String> words();
}
