/*
 * A selectable tab label. A mouse press selects it and reports it to its ItemSelectorPanel, which
 * deselects the others. Selected labels get a light blue background and a grey line border;
 * unselected ones are white with an empty one-pixel border.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A tab label of an ItemSelectorPanel: a click selects it and deselects the others of its group.
 */
public class SelectableLabel extends JLabel {

	private final String caption;
	private boolean selected;
	private ItemSelectorPanel group;

	public SelectableLabel(String caption, Icon icon) {
		super(caption, icon, SwingConstants.CENTER);
		this.caption = caption;
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setOpaque(true);
		// Starts deselected, so the background and border are set before first paint.
		deselect();
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				select();
				// A label without a group still selects itself on press but deselects no others.
				if (group != null) {
					group.selectItem(SelectableLabel.this);
				}
			}
		});
	}

	public String getCaption() {
		return caption;
	}

	public void setGroup(ItemSelectorPanel group) {
		this.group = group;
		// Joining also registers the label with the group, so setGroup should be called once per
		// label.
		group.addItem(this);
	}

	public boolean isSelected() {
		return selected;
	}

	public void select() {
		selected = true;
		setBackground(new Color(220, 230, 245));
		setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		repaint();
	}

	public void deselect() {
		selected = false;
		setBackground(Color.WHITE);
		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		repaint();
	}
}
