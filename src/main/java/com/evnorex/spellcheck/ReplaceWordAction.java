package com.evnorex.spellcheck;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;

/**
 * Action that replaces a range of a JTextField's text with a
 * spelling correction.
 */
public final class ReplaceWordAction extends AbstractAction
{
	/**
	 * Our associated text field
	 */
	private JTextField field;
	
	/**
	 * Our new word to replace the old one with
	 */
	private String replacement;
	
	/**
	 * Character range within the text that we're going to replace (the
	 * action is disabled if length is zero).
	 */
	private int length, start;
	
	/**
	 * Whether the action has already been performed
	 */
	private boolean applied;

	/**
	 * Constructor with start and length 0, which gives a disabled action
	 * (used as a label only).
	 * @param field object we were invoked on
	 * @param replacement label text
	 */
	public ReplaceWordAction(JTextField field, String replacement) {
		this(field, replacement, 0, 0);
	}
	
	/**
	 * Constructor. 
	 * @param field object we were invoked on
	 * @param replacement text to put in place of the replaced range
	 * @param startChar character offset within the textfield where the replaced range starts
	 * @param length number of characters replaced
	 */
	public ReplaceWordAction(JTextField field, String replacement, int startChar, int length) {
		super(replacement);
		this.field = field;
		this.replacement = replacement;
		start = startChar;
		this.length = length;	
		applied = false;
		
		// Nothing to replace, so the action is disabled
		if (this.length == 0)
			setEnabled(false);
	}
	
	/**
	 * Do the actual replacement if we are enabled
	 * and haven't been performed already.
	 * @param e event action on us
	 */
	public void actionPerformed(ActionEvent e) {
		String s, before, after;
		
		if (!isEnabled() || applied)
			return;
		
		s = field.getText();
		before = s.substring(0, start);
		after = s.substring(start + length);
		
		s = before + replacement + after;
		field.setText(s);
		
		// Place the caret after the replacement
		field.setCaretPosition(start + replacement.length());
		
		applied = true;
	}
}
