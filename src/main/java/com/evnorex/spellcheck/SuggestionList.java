package com.evnorex.spellcheck;

import java.util.Vector;

/**
 * This class stores an ordered list of spelling suggestions, usually from
 * a spell checking engine.
 */
public final class SuggestionList {
	/**
	 * Misspelled word in question
	 */
	private String word;

	/**
	 * We use a list to manage our suggestions
	 */
	private Vector suggestions;

	/**
	 * Accessor
	 * @param ix  valid zero based index into our list
	 * @return suggestion at the ix location of us.
	 */
	public Suggestion getSuggestion(int ix) {
		return (Suggestion) suggestions.get(ix);
	}

	/**
	 * Constructor.
	 * @param word  word the suggestions are for
	 */
	public SuggestionList(String word) {
		this.word = word;
		suggestions = new Vector();
	}

	/**
	 * Size accessor.
	 * @return the number of elements in our suggestion list
	 */
	public int size() {
		return suggestions.size();
	}

	/**
	 * Adds the suggestion to the list, inserting it before the first element
	 * with a higher count. Only add it if it's not already in our list.
	 * @param s	suggested word for this misspelled word
	 */
	public void addSuggestion(Suggestion s) {
		int ix;
		boolean done;

		if (suggestions.contains(s))
			return;

		for (ix = 0, done = false; ix < suggestions.size(); ix++) {
			if (((Suggestion) suggestions.get(ix)).isMoreFrequentThan(s)) {
				suggestions.add(ix, s);
				done = true;
				break;
			}
		}

		if (!done)
			suggestions.add(s);
	}

	/**
	 * Our misspelled word - accessor
	 */

	public String getWord() {
		return word;
	}
}
