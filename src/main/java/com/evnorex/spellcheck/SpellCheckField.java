package com.evnorex.spellcheck;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.XorStringDecoder;

/**
 * Implements a text field with support for spell checking (highlighting
 * of suspect words + context menu for making corrections).
 */
public class SpellCheckField extends JTextField implements DocumentListener, MouseListener {
	
	/**
	 * Last recorded mouse position over the field, used by the context menu
	 * to know which word to show suggestions or the dictionary add-menu item for.
	 * Both are -1 when no position is recorded.
	 */
	private int mouseY, mouseX;

	/**
	 * Our context menu
	 */
	private EditContextMenu contextMenu;

	/**
	 * The most recently started spell checking thread. When the document
	 * changes, a still running thread is told to cancel and a new one is
	 * started.
	 */
	private SpellingCheckThread spellThread = null;

	/**
	 * Holds a list of WordMatches, each corresponding to a specific word
	 * in the document which warrants special treatment (i.e. a red squiggly
	 * line, or an entry in the context menu).
	 */
	private Vector matches;
	/**
	 * Returns the list of suggestions for the given location in the field's
	 * text or null if none.
	 * @param x  horizontal location to search
	 * @return the list of suggestions for the given location in the field's
	 * text or null if none
	 */
	public SuggestionList suggestionsAt(int x) {
		WordMatch match;

		if ((match = matchAt(x)) != null)
			return match.getSuggestions();

		return null;
	}

	/**
	 * Ignored   
	 * @param e  ignored
	 */
	public void mouseExited(MouseEvent e) {

	}

	

	/**
	 * Bring up the context menu with spelling suggestions on a right
	 * button release.
	 * @param e  mouse event
	 */
	public void mouseReleased(MouseEvent e) {

		// If no press was recorded, use the release position as the press position
		if (mouseX == -1 && mouseY == -1) {
			mouseX = e.getX();
			mouseY = e.getY();
		}

		// Discard events without a valid recorded position
		if (mouseX == -1 || mouseY == -1)
			return;

		if (e.getButton() == MouseEvent.BUTTON3)
			contextMenu.show(this, mouseX, mouseY);
				
		mouseX = -1;
		mouseY = -1;
	}
	

	/**
	 * Creates an empty spell checking field.
	 */
	public SpellCheckField() {
		initialize();
	}

	
	/**
	 * @param e  document event
	 */
	public void changedUpdate(DocumentEvent e) {
		recheck();
	}
	
	/**
	 * @param e  document event
	 */
	public void removeUpdate(DocumentEvent e) {
		recheck();
	}

	/**
	 * @param columns  default number of columns
	 */
	public SpellCheckField(int columns) {
		super(columns);
		initialize();
	}

	/**
	 * Store the current (x,y) of the press.
	 * @param e  mouse event
	 */
	public void mousePressed(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
	}
	
	/**
	 * Ignored.
	 * @param event  mouse event
	 */
	public void mouseClicked(MouseEvent event) {};
	
	/**
	 * Recheck all text for spelling errors.
	 */
	public synchronized void recheck() {
		if (spellThread != null && spellThread.isAlive())
			spellThread.cancelled = true;

		spellThread = new SpellingCheckThread();
		spellThread.start();
	}

	/**
	 * Forgets the marked words of the previous text, e.g. when the field is
	 * given another item; the text is checked anew, as a caller keeping the
	 * same text sets none.
	 */
	public synchronized void reset() {
		synchronized (matches) {
			matches.clear();
		}
		mouseX = -1;
		mouseY = -1;
		recheck();
	}

	
	/**
	 * Ignored.
	 * @param event  mouse event
	 */
	public void mouseEntered(MouseEvent event) {};
	
	
	/**
	 * We treat an insert update exactly like we treat a change or remove update.
	 * We basically check the entire text.
	 * @param e  document event
	 */
	public void insertUpdate(DocumentEvent e) {
		recheck();
	}

	/**
	 * Our initializer method (used by all constructors)
	 */
	private void initialize() {
		contextMenu = new EditContextMenu(this);
		matches = new Vector();
		mouseX = -1;
		mouseY = -1;

		// Changes to the text trigger the spell check
		getDocument().addDocumentListener(this);

		// Mouse releases may pop up the context menu
		addMouseListener(this);

	}
	
	/**
	 * Checks if the horizontal position is within a misspelled word (one in the matches list).
	 * Returns the corresponding WordMatch object, or null if not found.
	 * 
	 * @param   x  horizontal coordinate
	 * @return	the WordMatch corresponding to the specified coordinate, or null if the
	 *          specified location is not within the bounds of a misspelled word.
	 */
	public WordMatch matchAt(int x) {
		WordMatch match;
		int matchLeft, matchRight;
		
		// match.getX() is measured from the start of the text, so compensate
		// by adding in the horizontal scroll offset.
		x += getScrollOffset();
		for (int ix = 0; ix < matches.size(); ix++) {
			match = (WordMatch) matches.get(ix);
			matchLeft = match.getX();
			matchRight = matchLeft + match.getWidth();
			if ((matchLeft <= x) && (matchRight >= x))
				return match;
		}

		return null;
	}

	/**
	 * Draw the text and the red squiggles under the discovered matches.
	 * @param g  graphics to display to
	 */
	public void paintComponent(Graphics g) {
		WordMatch match;
		int endX, currentX, nextX, amplitude, y, endY;
		boolean downward;

		super.paintComponent(g);
		for (int ix = 0; ix < matches.size(); ix++) {
			match = (WordMatch) matches.get(ix);

			currentX = match.getX() - getScrollOffset() + getInsets().left - 1;
			endX = currentX + match.getWidth();

			Color c = Color.RED;

			// The zigzag height and segment width both equal the font descent minus one
			amplitude = getFontMetrics(getFont()).getDescent() - 1;
			g.setColor(c);
			for (downward = true, endY = getHeight() - getInsets().bottom - 1; currentX < endX;) {
				y = endY;
				nextX = currentX + amplitude;

				if (nextX >= endX)
					nextX = endX;

				if (downward)
					g.drawLine(currentX, y, nextX, y - amplitude);
				else
					g.drawLine(currentX, y - amplitude, nextX, y);

				downward = !downward;
				currentX = nextX;
			}
		}
	}
	
	/**
	 * Internal spell checking thread. Collects the misspelled words of the
	 * field's text and replaces the field's match list with them unless cancelled.
	 */
	final class SpellingCheckThread extends Thread {
		private boolean cancelled = false;

		public void check() {
			Vector threadMatches = new Vector();
			String text, remainingText, word;
			boolean split;
			int nonSeprator, start, startX, offset, length, match;
			SpellChecker2 spellChecker;
			FontMetrics fm;
		
			try {
				SpellCheckerRegistry spellCheckerRegistry;

				if ((spellCheckerRegistry = SpellCheckerRegistry.getInstance()) != null) {
					spellChecker = spellCheckerRegistry.getChecker();
					fm = getFontMetrics(getFont());
					remainingText = text = getText();
					offset = 0;

					while (!cancelled && remainingText.length() > 0) {
						// Find the first character that is not an ASCII letter or digit;
						// the word ends there.
						for (split = false, nonSeprator = 0; nonSeprator < remainingText.length(); nonSeprator++) {
							if ((remainingText.charAt(nonSeprator) >= '0' && remainingText.charAt(nonSeprator) <= '9') ||
																				  (remainingText.charAt(nonSeprator) >= 'A' && remainingText.charAt(nonSeprator) <= 'Z') ||
																				  (remainingText.charAt(nonSeprator) >= 'a' && remainingText.charAt(nonSeprator) <= 'z'))
								continue;

							split = true;
							break;
						}

						if (split && nonSeprator == 0)
							remainingText = remainingText.substring(1);
						else {
							if (!split) {
								nonSeprator = remainingText.length();
								split = true;
							}

							word = remainingText.substring(0, nonSeprator).trim();
							remainingText = remainingText.substring(nonSeprator);

							start = offset = text.indexOf(word, offset);
							length = nonSeprator;
							startX = fm.stringWidth(text.substring(0, offset));
							nonSeprator = fm.stringWidth(word);
							offset += length;

							match = spellChecker.checkWord(word);
							if (match != SpellChecker2.STATUS_CORRECT)
								threadMatches.add(new WordMatch(spellChecker, word, start, length, startX, nonSeprator));
						}
					}

					// A cancelled check leaves the current match list untouched
					if (!cancelled) {
						synchronized (matches) {
							matches.clear();
							matches.addAll(threadMatches);
						}

						repaint();
					}
				} else {
					synchronized (matches) {
						matches.clear();
					}
				}
			} catch (Exception e) {
				System.out.println(XorStringDecoder.decode("") + e.getMessage());
				e.printStackTrace();
			}
		
		}

		public void run() {


			check();
		}
	}

}
