// Stand-in for the spelling engine's SuggestionSet (commercial, not served): the best suggestions, nearest first.
package com.wintertree.ssce;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSet {
    private final int capacity;
    private final List<String> words = new ArrayList<String>();
    private final List<Integer> scores = new ArrayList<Integer>();

    public SuggestionSet(int capacity) {
        this.capacity = capacity;
    }

    /** Adds a word with its distance; keeps the set ordered by distance and no larger than its capacity. */
    void add(String word, int score) {
        if (words.contains(word)) {
            return;
        }
        int i = 0;
        while (i < scores.size() && scores.get(i) <= score) {
            i++;
        }
        if (i >= capacity) {
            return;
        }
        words.add(i, word);
        scores.add(i, score);
        if (words.size() > capacity) {
            words.remove(capacity);
            scores.remove(capacity);
        }
    }

    public int size() {
        return words.size();
    }

    public String wordAt(int index) {
        return words.get(index);
    }
}
