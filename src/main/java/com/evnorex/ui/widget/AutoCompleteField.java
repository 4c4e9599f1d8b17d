package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * A text field with a list of suggestions, drawn over the board; the base of the board's search box.
 */
public class AutoCompleteField extends JPanel
		implements ItemPainter, PacketHandler, KeyListener, MouseListener, ItemListener {

	protected DisplayOptions options;
	protected PacketHandler handler;
	private KeyHandler keyHandler;

	public AutoCompleteField(DisplayOptions options) {
		this.options = options;
		setLayout(null);
		options.setAutoComplete(this);
	}

	public void setHandler(PacketHandler handler) {
		this.handler = handler;
	}

	/** Shows or hides the search options; the plain field has none. */
	public void setOptionsVisible(boolean visible) {
	}

	/** The handler the keys go to that the field does not use. */
	public void setKeyDispatcher(KeyHandler handler) {
		keyHandler = handler;
	}

	/** Where the field takes clicks. */
	public Rectangle getHitBounds() {
		return getBounds();
	}

	/** Where the suggestion list shows. */
	public Rectangle getPopupBounds() {
		return getBounds();
	}

	public void deliver(Message m) {
	}

	public void onAttached(PacketHandler t) {
		setHandler(t);
	}

	public void update(DisplayOptions options) {
		this.options = options;
	}

	public void paintBackground(Graphics g, DisplayOptions options) {
	}

	public void paintForeground(Graphics g, DisplayOptions options) {
	}

	public void keyPressed(KeyEvent e) {
		if (keyHandler != null && keyHandler.handleKey(e))
			e.consume();
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void itemStateChanged(ItemEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
