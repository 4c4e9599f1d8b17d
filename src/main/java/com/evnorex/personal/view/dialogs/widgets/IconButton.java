/*
 * Button drawn as its bare icon: it has no border, a transparent background and no focus, and it
 * is sized to the icon. While pressed, the icon shifts one pixel right and down to look pushed in.
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class IconButton extends JButton {

  public IconButton(ImageIcon icon) {
    super(icon);
    setBorder(null);
    setBackground(new Color(0, 0, 0, 0));
    setOpaque(false);
    setFocusable(false);
  }

  @Override
  public Dimension getPreferredSize() {
    int width = getIcon().getIconWidth();
    int height = getIcon().getIconHeight();
    return new Dimension(width, height);
  }

  @Override
  public void paintComponent(Graphics g) {
    ButtonModel buttonModel = getModel();
    int dx = 0;
    int dy = 0;
    // A pressed button paints the icon at (1, 1); otherwise it paints at (0, 0).
    if (buttonModel.isPressed()) {
      ++dx;
      ++dy;
    }
    getIcon().paintIcon(this, g, dx, dy);
    buttonModel.isRollover();
  }
}
