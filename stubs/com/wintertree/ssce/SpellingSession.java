// Stand-in for the spelling engine's SpellingSession (commercial, not served): checks words against the lexicons and suggests the nearest.
package com.wintertree.ssce;

public class SpellingSession {
    /** check() result for a word that no lexicon holds. */
    public static final int MISSPELLED_WORD_RSLT = 1;

    private Lexicon[] lexicons = new Lexicon[0];

    public void setLexicons(Lexicon[] lexicons) {
        this.lexicons = lexicons == null ? new Lexicon[0] : lexicons;
    }

    public Lexicon[] getLexicons() {
        return lexicons;
    }

    /** Returns 0 when a lexicon holds the word (or its lower-case form), else MISSPELLED_WORD_RSLT. */
    public int check(String word) {
        String lower = word.toLowerCase();
        for (Lexicon lex : lexicons) {
            if (lex != null && (lex.words().contains(word) || lex.words().contains(lower))) {
                return 0;
            }
        }
        return MISSPELLED_WORD_RSLT;
    }

    /**
     * Fills the set with the lexicon words nearest to the given one. The depth bounds the distance:
     * at most one typo per 50 of depth, at least one, at most three.
     */
    public void suggest(String word, int depth, WordComparator comparator, SuggestionSet suggestions) {
        int maxDistance = Math.max(1, Math.min(3, depth / 50));
        boolean capital = word.length() > 0 && Character.isUpperCase(word.charAt(0));
        for (Lexicon lex : lexicons) {
            if (lex == null) {
                continue;
            }
            for (String candidate : lex.words()) {
                int d = comparator.distance(word, candidate);
                if (d > 0 && d <= maxDistance) {
                    if (capital) {
                        candidate = Character.toUpperCase(candidate.charAt(0)) + candidate.substring(1);
                    }
                    suggestions.add(candidate, d);
                }
            }
        }
    }

    public static String stripPossessives(String word) {
        if (word.endsWith("'s") || word.endsWith("'S")) {
            return word.substring(0, word.length() - 2);
        }
        if (word.endsWith("'")) {
            return word.substring(0, word.length() - 1);
        }
        return word;
    }
}
