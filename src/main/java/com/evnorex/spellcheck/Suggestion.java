package com.evnorex.spellcheck;

/**
 * Represents a single suggestion.  This class ties the word and its
 * count (used to sort suggestions).
 */
public final class Suggestion {

	/**
	 * Suggested word.
	 */
	private String word;

	/**
	 * Count of this suggestion.  Used in comparisons to sort suggestions.
	 */
	private int count;

	/**
	 * Constructor
	 * @param word  initial word
	 * @param count  initial count
	 */
	public Suggestion(String word, int count) {
		this.word = word;
		this.count = count;
	}

	/**
	 * Count accessor.
	 * @return the count of this suggestion
	 */
	public int getCount() {
		return count;
	}

	public String toString() {
		return word;
	}



	public String getWord() {
		return word;
	}



	/**
	 * Test if two records are equal. Only return true if the object is an
	 * instance of Suggestion and the contents of both objects are identical.
	 *
	 * @param o  object to compare us to
	 * @return {@code true} if the object <tt>o</tt> equal to this object
	 * and {@code false} otherwise.
	 */
	public boolean equals(Object o) {
		Suggestion s;
		if (o instanceof Suggestion) {
			s = (Suggestion) o;
			if (this.word.equals(((Suggestion) o).word) &&
					this.count == ((Suggestion) o).count) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Does this suggestion have a higher count than the specified suggestion s?
	 * @param s   item to compare to
	 */
	public boolean isMoreFrequentThan(Suggestion s) {
		if (count > s.count)
			return true;
		else
			return false;
	}
}
