/*
 * Draws each ColorEntry in a Swing list as its label text, with a filled swatch of the entry's
 * color along the right edge. The list reuses this single component for every row, so
 * getListCellRendererComponent stores the row's entry and sets its colors before each paint.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

final class ColorCellRenderer extends JLabel implements ListCellRenderer {
  ColorEntry entry;
  boolean focused;
  boolean selected;
  int swatchWidth = 32;

  public ColorCellRenderer() {
    setOpaque(true);
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
      boolean cellHasFocus) {
    this.entry = (ColorEntry) value;
    setText(entry.toString());
    this.selected = isSelected;
    this.focused = cellHasFocus;
    setBackground(isSelected ? Color.black : Color.white);
    setForeground(isSelected ? Color.white : Color.black);
    return this;
  }

  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    g.setColor(entry.color);
    
    Rectangle bounds = getBounds();

    // The swatch fills the rightmost swatchWidth pixels over the full height; in a 200-pixel-wide
    // cell it covers x 168 to 200.
    g.fillRect(bounds.width - swatchWidth, 0, swatchWidth, bounds.height);
  }
}
