package com.evnorex.ui.widget;

import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.ItemPainter;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Item;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field with a list of suggestions, drawn over the board; the base of the board's search box.
 */
public class AutoCompleteField extends JPanel
		implements ItemPainter, PacketHandler, KeyListener, MouseListener, ItemListener {

	protected DisplayOptions options;
	protected PacketHandler handler;
	private KeyHandler keyHandler;

	/** What a click on the extra button beside every field does. */
	public interface ExtraButtonListener {
		void onExtraClick(JButton sender, int button);
	}

	// label, icon and extra button are the same for every field of the application
	private static String labelText;
	private static String labelIcon;
	private static String iconText;
	private static String iconPath;
	private static String extraText;
	private static String extraIcon;
	private static ExtraButtonListener extraListener;

	private final JTextField textField = new JTextField();
	private final List<SearchProvider> listeners = new ArrayList<>();
	private boolean searchEnabled = true;
	private SearchProvider searchController;
	private SearchProvider searchProvider;
	private String primaryButtonIcon;
	private Component dataSource;

	public AutoCompleteField(DisplayOptions options) {
		this.options = options;
		setLayout(null);
		options.setAutoComplete(this);
	}

	public static void setLabel(String text, String icon) {
		labelText = text;
		labelIcon = icon;
	}

	public static void setIcon(String text, String icon) {
		iconText = text;
		iconPath = icon;
	}

	public static void setExtraButton(String text, String icon, ExtraButtonListener listener) {
		extraText = text;
		extraIcon = icon;
		extraListener = listener;
	}

	/** One step of the field's timer: draws the caret and the hints anew. */
	public void tick() {
		repaint();
	}

	public void setSearchEnabled(boolean enabled) {
		searchEnabled = enabled;
	}

	public boolean isSearchEnabled() {
		return searchEnabled;
	}

	/** The search over the whole brain the field hands longer queries to. */
	public void setSearchController(SearchProvider controller) {
		searchController = controller;
	}

	/** Where the field's suggestions come from. */
	public void setSearchProvider(SearchProvider provider) {
		searchProvider = provider;
	}

	public void setHeaderVisible(boolean visible) {
		repaint();
	}

	public void setPrimaryButton(String icon) {
		primaryButtonIcon = icon;
	}

	public void addListener(SearchProvider listener) {
		listeners.add(listener);
	}

	/** The view the field searches in. */
	public void setDataSource(Component source) {
		dataSource = source;
	}

	// the suggestion list the field shows (a SelectableList child, as SearchBox adds), or null
	private SelectableList suggestions() {
		for (Component c : getComponents())
			if (c instanceof SelectableList)
				return (SelectableList) c;
		return null;
	}

	/** True when the suggestions are plain text (or there are none) rather than items. */
	public boolean hasStringItems() {
		SelectableList list = suggestions();
		return list == null || list.getItemCount() == 0 || !(list.getItem(0) instanceof Item);
	}

	/** The suggested item at the index, or null. */
	public Item getItem(int index) {
		SelectableList list = suggestions();
		Object entry = list == null ? null : list.getItem(index);
		return entry instanceof Item ? (Item) entry : null;
	}

	/** @return the component that takes the typing */
	public Component getActiveComponent() {
		return textField;
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public String getText() {
		return textField.getText();
	}

	/** Keeps the field no wider than the given width. */
	public void clampWidths(int maxWidth) {
		if (getWidth() > maxWidth) {
			setSize(maxWidth, getHeight());
		}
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

	/** The part of the bottom row the field takes: from the row's left end to the field's right edge. */
	public Rectangle getHitBounds() {
		return new Rectangle(0, getY(), getX() + getWidth(), getHeight());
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
