package com.evnorex.spellcheck;

/**
 * Describes a misspelled word within our text field: its text,
 * character position and pixel position.
 */
public final class WordMatch
{
	/**
	 * Which checker is responsible for this word / object.
	 */
	private SpellChecker2 checker;
	
	/**
	 * Text that corresponds to this position
	 */
	private String word;

	/**
	 * The list of suggestions, fetched from the checker only when first requested.
	 */
	private SuggestionList suggestions;
	
	/**
	 * Character offset within the text of our overall string
	 */
	private int start;
	
	/**
	 * Number of characters in the word
	 */
	private int length;
	
	/**
	 * Starting horizontal pixel coordinate for the beginning of the word 
	 */
	private int x;
	/**
	 * Width of the word, in pixels
	 */
	private int width;
	
	/**
	 * Accessor for the spell checker instance that returned this object.
	 */
	public SpellChecker2 getChecker() {
		return checker;
	}
	
	/**
	 * Character offset within the text of our overall string.
	 */
	public int getStart() {
		return start;
	}

	/** 
	 * Text that corresponds to this WordMatch object.
	 * Just a simple accessor.
	 */
	public String getWord() {
		return word;
	}
	
	/**
	 * Constructor
	 * @param checker  specific spell checker instance that returned this object.
	 * @param word 	   text that corresponds to this position
	 * @param start	   character offset within the text of our overall string
	 * @param length   length of the string
	 * @param x        starting horizontal pixel coordinate for the beginning of the word
	 * @param width    width of the word
	 */
	public WordMatch(SpellChecker2 checker, String word, int start, int length, int x, int width) {
		this.checker = checker;
		this.word = word;
		this.start = start;
		this.length = length;
		this.x = x;
		this.width = width;
		suggestions = null;
	}
	
	/**
	 * Return our suggestion list.  This list is built only when needed.
	 * @return the suggestion list for this misspelled object.
	 */
	public SuggestionList getSuggestions() {
		if (suggestions == null)
			suggestions = checker.getSuggestions(word);
		
		return suggestions;
	}
	
	/**
	 * Get how many pixels wide our string is
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Get how many characters wide our string is. Most useful for
	 * updating a field and knowing where to insert the corrected
	 * spelling into the text.
	 * 
	 * @return how many characters in our misspelled word.
	 */
	public int getLength() {
		return length;
	}
	public int getX() {
		return x;
	}
}
