/*
 * Draws the order numbers of the item order combo box with the default list look but centred.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * Renders the order numbers of the item order combo box, centred.
 */
final class OrderCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Set on every call, after the superclass has prepared the label.
		setHorizontalAlignment(SwingConstants.CENTER);
		return this;
	}
}
