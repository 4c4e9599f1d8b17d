package com.evnorex.spellcheck;

/**
 * Defines the interface to any spell checker implementation.
 *
 */
public interface SpellChecker2
{
	/**
	 * Returned from checkWord() if the word is correct. See
	 * checkWord() for description.
	 */
	public static final int STATUS_CORRECT = 0;
	
	/**
	 * Returned from checkWord() if the word is misspelled. See
	 * checkWord() for description.
	 */
	public static final int STATUS_MISSPELLED = 1;
	
	/**
	 * Adds new word to the dictionary.
	 * @param word  word to be added
	 */
	public void addWord2(String word);
	
	
	/**
	 * Checks if the spell checker is available; the add-to-dictionary
	 * menu item is only offered if it is.
	 * @return  true iff the spell checker is currently available.
	 */
	public boolean isAvailable();
	
	/**
	 * Checks spelling for specified word.
	 * @param word  word to be checked
	 * @return STATUS_CORRECT if the word is properly spelled, another status otherwise.
	 */
	public int checkWord(String word);
	
	/**
	 * Obtains a list of spelling suggestions for specified word.
	 * @param word  word to check
	 * @return A list of spelling suggestions for the word.
	 */
	public SuggestionList getSuggestions(String word);
}
