// Stand-in for the spelling engine's MemTextLexicon (commercial, not served): a word list held in memory.
package com.wintertree.ssce;

public class MemTextLexicon extends WordListLexicon implements EditableLexicon {
    public void addWord(String word) {
        words.add(word);
    }
}
