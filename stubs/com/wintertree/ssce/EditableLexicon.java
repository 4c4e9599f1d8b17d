// Stand-in for the spelling engine's EditableLexicon (commercial, not served): a lexicon words can be added to.
package com.wintertree.ssce;

public interface EditableLexicon extends Lexicon {
}
