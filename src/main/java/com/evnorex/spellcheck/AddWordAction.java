package com.evnorex.spellcheck;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that adds a word to the spell checker's dictionary and
 * rechecks the associated SpellCheckField.
 */
public final class AddWordAction extends AbstractAction {

	/**
	 * Our associated spell check field
	 */
	private SpellCheckField spellField;
	
	/**
	 * Whether the action has already been performed
	 */
	private boolean applied;

	/**
	 * Our new word to be added to the dictionary
	 */
	private String word;
	
	/**
	 * Spell checker engine
	 */
	private SpellChecker2 spellChecker;
	
	/**
	 * Constructor. The action is disabled if the word is null or empty.
	 * @param field object we were invoked on
	 * @param word word to add to the dictionary
	 * @param addToDictionaryLabel menu label
	 * @param spellChecker spell checker the word is added to
	 */
	public AddWordAction(SpellCheckField field, String word, String addToDictionaryLabel, SpellChecker2 spellChecker) {
		super(addToDictionaryLabel);
		this.spellField = field;
		this.spellChecker = spellChecker;
		this.word = word;
		applied = false;
		
		if (this.word == null || this.word.length() == 0)
			setEnabled(false);
	}
	
	/**
	 * Add the word if we are enabled and haven't been performed already.
	 * @param e event action on us
	 */
	public void actionPerformed(ActionEvent e) {
		if (!isEnabled() || applied)
			return;
		
		spellChecker.addWord2(word);

		// Recheck everything so that all occurrences get updated
		spellField.recheck();
		spellField.repaint();
		
		applied = true;
	}
}
