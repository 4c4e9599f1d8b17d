/*
 * Draws each ListItem2 row with its name. The row without an entry, which loads more results, is
 * drawn in italics. Icons are requested from IconFactory without waiting. When a background load
 * finishes, the factory calls receiveImage, which repaints the list so the row is drawn again with
 * the cached icon.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.IconFactory;
import com.evnorex.personal.view.ImageReceiver;
import com.evnorex.personal.view.list.ListItem2;

import java.awt.Component;
import java.awt.Font;
import java.awt.Image;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renders the rows of an ItemListModel2: the item names, with their icons if asked for;
 * the row that loads more results in italics.
 */
public final class ListItemRenderer extends DefaultListCellRenderer implements ImageReceiver {

	private final boolean showIcons;
	/**
	 * The list last rendered, remembered so receiveImage knows what to repaint.
	 */
	private JList list;

	public ListItemRenderer(boolean showIcons) {
		this.showIcons = showIcons;
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		this.list = list;
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof ListItem2) {
			ListItem2 row = (ListItem2) value;
			setText(row.getName());
			setFont(getFont().deriveFont(row.getEntry() == null ? Font.ITALIC : Font.PLAIN));
			if (showIcons && row.getEntry() != null) {
				// A null answer means the icon is still loading. The row is drawn without one
				// until the repaint after receiveImage.
				Image image = IconFactory.getImage(row.getEntry(), false, this);
				setIcon(image == null ? null : new ImageIcon(image));
			}
		}
		return this;
	}

	/**
	 * The image itself is ignored; repainting makes the rows ask IconFactory again, and it now
	 * answers from its cache.
	 */
	public void receiveImage(Image image) {
		if (list != null) {
			list.repaint();
		}
	}
}
