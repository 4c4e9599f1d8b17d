package com.evnorex.personal.spelling;

/**
 * An interface which allows a class to know when a word is added to the user dictionary.
 *
 */
public interface WordAddedListener
{
    /**
     * Called when a word is added to the dictionary.
     *
     * @param word The added word.
     */
    public void onWordAdded(String word);
}
