package com.evnorex.board.graph;

/**
 * A request to edit an item's text on the board; the mode says which part of the text.
 */
public class TextEdit {

	private final int mode;

	public TextEdit(int mode) {
		this.mode = mode;
	}
}
