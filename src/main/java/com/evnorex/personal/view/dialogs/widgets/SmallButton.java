/*
 * Compact button whose font is 90% of the default size and whose preferred height is 4 pixels
 * under its minimum, recomputed on each setText.
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

public final class SmallButton extends JButton {

  public SmallButton(String text) {
    super(text);
    setOpaque(false);
    Font font = getFont();
    float size = font.getSize2D() * 0.9f;
    setFont(font.deriveFont(size));
    // setText runs again after the font change so the size is measured with the smaller font.
    setText(text);
  }

  @Override
  public void setText(String text) {
    super.setText(text);
    Dimension dimension = getMinimumSize();
    dimension.height = dimension.height - 4;
    setPreferredSize(dimension);
  }
}
