package com.evnorex.spellcheck;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;

import unnamed.XorStringDecoder;

/**
 * Context menu of a SpellCheckField: spelling suggestions followed by
 * the usual edit actions.
 */
public final class EditContextMenu extends JPopupMenu {
	/**
	 * Our original control. Must be stored at initialization. 
	 */
	private SpellCheckField owner;
	private static String noSuggestionsLabel = XorStringDecoder.decode("");
	private static String addToDictionaryLabel = XorStringDecoder.decode("");
	private static String cutLabel = XorStringDecoder.decode("");
	private static String copyLabel = XorStringDecoder.decode("");
	private static String pasteLabel = XorStringDecoder.decode("");
	private static String deleteLabel = XorStringDecoder.decode("");
	private static String selectAllLabel = XorStringDecoder.decode("");

	/**
	 * @param parent   the field this menu belongs to
	 */
	public EditContextMenu(SpellCheckField parent) {
		this.owner = parent;
	}

	
	/**
	 * Rebuilds the menu every time it is shown: the spelling suggestions (and
	 * an add-to-dictionary item) for the misspelled word under x, followed by
	 * the edit actions, enabled according to the field's current text and selection.
	 * 
	 * @param invoker  java.awt.Component which popped up our menu
	 * @param x		   x-coordinate **relative to the invoker** at which to pop up the menu
	 * @param y		   y-coordinate **relative to the invoker** at which to pop up the menu
	 */
	public void show(Component invoker, int x, int y) {
		SuggestionList list;
		WordMatch match;
		int ix;
		String word;
		SpellChecker2 spellChecker;
		SpellCheckerRegistry spellCheckerRegistry;
		int startChar, length;
		Suggestion suggestion;

		
		removeAll();
		if ((match = owner.matchAt(x)) != null) {
			list = match.getSuggestions();
			if (list.size() != 0)
			{
				startChar = match.getStart();
				length = match.getLength();
				for (ix = 0; ix < list.size(); ix++) {
					suggestion = list.getSuggestion(ix);
					word = suggestion.getWord();
					add(new ReplaceWordAction(owner, word, startChar, length));
				}
			} else {
					add(new ReplaceWordAction(owner, noSuggestionsLabel));
			}

			addSeparator();
			
			if ((spellCheckerRegistry = SpellCheckerRegistry.getInstance()) != null &&
				(spellChecker = spellCheckerRegistry.getChecker()) != null &&
				 spellChecker.isAvailable()) {

				add(new AddWordAction(owner, match.getWord(), addToDictionaryLabel, spellChecker));
				addSeparator();
			}
		}

		// Edit actions, enabled below according to the field's state
		AbstractAction cut = new AbstractAction(cutLabel) {
			public void actionPerformed(ActionEvent e) {
				owner.cut();
			}
		};
		AbstractAction copy = new AbstractAction(copyLabel) {
			public void actionPerformed(ActionEvent e) {
				owner.copy();
			}
		};
		AbstractAction paste = new AbstractAction(pasteLabel) {
			public void actionPerformed(ActionEvent e) {
				owner.paste();
			}
		};

		AbstractAction delete = new AbstractAction(deleteLabel) {
			public void actionPerformed(ActionEvent e) {
				// Remove the selected text from the document without touching the clipboard
				try {
					int start = owner.getSelectionStart();
					int end = owner.getSelectionEnd();
					owner.getDocument().remove(start, (end - start));
				} catch (Exception ex) {
					System.out.println(XorStringDecoder.decode("") + ex.getMessage());
					ex.printStackTrace();
				}
			}
		};
		AbstractAction selectAll = new AbstractAction(selectAllLabel) {
			public void actionPerformed(ActionEvent e) {
				owner.selectAll();
			}
		};

		String s = owner.getText();
		String selectedText = owner.getSelectedText();
		if (selectedText != null && selectedText.length() > 0) {
			cut.setEnabled(true);
			copy.setEnabled(true);
			delete.setEnabled(true);
		} else {
			cut.setEnabled(false);
			copy.setEnabled(false);
			delete.setEnabled(false);
		}
		if (s.length() > 0) {
			selectAll.setEnabled(true);
		} else {
			selectAll.setEnabled(false);
		}
		add(cut);
		add(copy);
		add(paste);
		add(delete);
		addSeparator();
		add(selectAll);
		
		super.show(invoker, x, y);
	}
	
	/**
	 * Overrides the default labels of the context menu.
	 * 
	 * @param noSuggestionLab the noSuggestionsLabel
	 * @param addToDictionaryLab the addToDictionaryLabel
	 * @param cut the cutLabel
	 * @param copy the copyLabel
	 * @param paste the pasteLabel
	 * @param delete the deleteLabel
	 * @param selectAll the selectAllLabel
	 */
	public static void setLabels(String noSuggestionLab, String addToDictionaryLab,String cut, String copy, String paste, String delete, String selectAll) {
		noSuggestionsLabel = noSuggestionLab;
		addToDictionaryLabel = addToDictionaryLab;
		cutLabel =  cut;
		copyLabel =  copy;
		pasteLabel =  paste;
		deleteLabel =  delete;
		selectAllLabel =  selectAll;
	}
}
