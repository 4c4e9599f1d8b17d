/*
 * Gives Swing's ListCellRenderer a type in this package, redeclaring its single method unchanged.
 */
package com.evnorex.ui.widget;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public interface ListRenderer extends ListCellRenderer {
    @Override
    Component getListCellRendererComponent(JList list,
                                           Object value,
                                           int index,
                                           boolean isSelected,
                                           boolean cellHasFocus);
}
