/*
 * Label that paints its text with a soft halo in its background colour. drawOutlinedText is static
 * and usable on its own. It stamps the string twelve times, at offsets of one or two pixels, in a
 * translucent outline colour and then draws it once in the main colour on top. paintComponent
 * passes in the label's font, text, foreground and background.
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

public final class OutlinedLabel extends JLabel {

  public OutlinedLabel(String text) {
    super(text);
    setOpaque(false);
  }

  public static void drawOutlinedText(String text, int x, int baseline,
      Graphics g, Color color, Color outline) {
    // 255 * 0.2 truncates to an alpha of 51. Overlapping stamps build up, so pixels next to the
    // glyphs end up more opaque than the outer ring.
    Color outlineTransparent = new Color(outline.getRed(), outline.getGreen(),
        outline.getBlue(), (int) (255 * 0.2));

    g.setColor(outlineTransparent);
    g.drawString(text, x + 2, baseline);
    g.drawString(text, x - 2, baseline);
    g.drawString(text, x, baseline + 2);
    g.drawString(text, x, baseline - 2);

    outlineTransparent = new Color(outline.getRed(), outline.getGreen(),
        outline.getBlue(), (int) (255 * 0.2));
    g.setColor(outlineTransparent);
    g.drawString(text, x + 1, baseline + 1);
    g.drawString(text, x - 1, baseline - 1);
    g.drawString(text, x - 1, baseline + 1);
    g.drawString(text, x + 1, baseline - 1);

    outlineTransparent = new Color(outline.getRed(), outline.getGreen(),
        outline.getBlue(), 34);
    g.setColor(outlineTransparent);
    g.drawString(text, x + 1, baseline);
    g.drawString(text, x - 1, baseline);
    g.drawString(text, x, baseline + 1);
    g.drawString(text, x, baseline - 1);

    g.setColor(color);
    g.drawString(text, x, baseline);
  }

  @Override
  public void paintComponent(Graphics g) {
    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    // Text starts at x 0 with its baseline at the font ascent, so the tallest glyphs touch the top
    // edge. Icon, alignment and insets play no part.
    int baseline = metrics.getAscent();
    g.setClip(null);
    g.setFont(font);
    drawOutlinedText(getText(), 0, baseline, g, getForeground(),
        getBackground());
  }
}
