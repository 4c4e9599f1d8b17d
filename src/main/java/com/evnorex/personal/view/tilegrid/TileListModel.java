package com.evnorex.personal.view.tilegrid;

import com.evnorex.personal.view.palette.ColorPalette;
import com.evnorex.personal.view.palette.editor.ColorPanel;
import com.evnorex.personal.view.palette.event.ColorEntryEvent;
import com.evnorex.personal.view.palette.event.ColorPaletteListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/** A list model holding one tile for every color entry of the palette. It
 * listens to the palette and adds or removes tiles as entries are added or
 * removed. */
@SuppressWarnings("serial")
final class TileListModel extends DefaultListModel implements
		ColorPaletteListener {

	/** The panel whose palette supplies the entries. */
	private ColorPanel tags;
	private JList list;

	//List change notices.
	@Override
	public void onEntryAdded(ColorEntryEvent e) {
		add(e.getIndex(), new Tile(e.getEntry()));
	}

	@Override
	public void onEntryChanged(ColorEntryEvent e) {
	}

	@Override
	public void onEntryRemoved(ColorEntryEvent e) {
		remove(e.getIndex());
		selectIndex(e.getIndex());
	}

	private void selectIndex(int index) {

		int min = -1;
		int max = getSize() - 1;

		// update limits of live items
		if (index < min) {
			index = min;
		} else if (index > max) {
			index = max;
		}

		// select the element, or clear the selection when there is none
		if (index != -1) {
			if (index != list.getSelectedIndex()) {
				list.setSelectedIndex(index);
			}
			list.ensureIndexIsVisible(index);
		} else {
			if (!list.isSelectionEmpty()) {
				list.clearSelection();
			}
			if (max >= 0) {
				list.ensureIndexIsVisible(0);
			}
		}

		// request immediate focus be set for feedback
		list.requestFocus();
	}

	/* Removes all tiles when the palette is reloaded. */
	@Override
	public void onPaletteReloaded() {

		clear();
	}

	/* Creates a tile for every entry of the panel's palette and listens to
	 * the palette for changes. */
	public TileListModel(JList list, ColorPanel tags) {
		super();
		this.list = list;

		this.tags = tags;
		ColorPalette palette = tags.getPalette();
		// populate the collection for the JList control
		for (int i = 0; i < palette.getSize(); i++) {
			addElement(new Tile(palette.getEntry(i)));
		}

		// listen to the palette for entry updates
		palette.addListener(this);
	}
}
