/*
 * Paints a bevel-like border and an accent-coloured glow with plain Graphics calls. paintBorder
 * draws three one-pixel lines per edge through drawShadowLines, dark translucent ones on the
 * bottom and right and white translucent ones on the top and left, then outlines the rectangle in
 * grey. drawGlow strokes a shape three times in the colour from getAccentColor.
 */
package com.obberex.border;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.UIManager;

import unnamed.XorStringDecoder;

public final class ShadowBorder {

  public static final Color[] highlights = { new Color(255, 255, 255, 50), new Color(255, 255, 255, 100), new Color(255, 255, 255, 150) };

  public static final Color[] shadows = { new Color(0, 0, 0, 50), new Color(0, 0, 0, 100), new Color(0, 0, 0, 150) };

  /**
   * Draws widest and faintest first, so narrower, more opaque strokes sit on top: radius 6 gives
   * widths 6, 5, 4 with alphas 110, 170, 255. radius must be at least 2, since BasicStroke rejects
   * a negative width; the stroke is left at 1 afterwards.
   */
  public static void drawGlow(Graphics2D g, Shape path, int radius) {
    Color c = getAccentColor();
    Color[] glow = { new Color(c.getRed(), c.getGreen(), c.getBlue(), 255), 
        new Color(c.getRed(), c.getGreen(), c.getBlue(), 170), new Color(c.getRed(), c.getGreen(), 
        c.getBlue(), 110) };
    g.setStroke(new BasicStroke(radius));
    g.setColor(glow[2]);
    g.draw(path);
    g.setStroke(new BasicStroke(radius - 1));
    g.setColor(glow[1]);
    g.draw(path);
    g.setStroke(new BasicStroke(radius - 2));
    g.setColor(glow[0]);
    g.draw(path);
    g.setStroke(new BasicStroke(1.0F));
  }

  /**
   * Uses the look-and-feel colour under a fixed key when it is a Color, otherwise a fixed RGB
   * colour.
   */
  public static Color getAccentColor() {
    Object oColor = UIManager.getColor(XorStringDecoder.decode(""));
    if (oColor instanceof Color) {
      return (Color)oColor;
    }
    return new Color(64, 113, 167);
  }

  public static void paintBorder(Graphics g, Rectangle r) {
    drawShadowLines(shadows, g, r.x, r.y + r.height, r.x + r.width, r.y + r.height, 5);
    drawShadowLines(shadows, g, r.x + r.width, r.y, r.x + r.width, r.y + r.height, 3);
    drawShadowLines(highlights, g, r.x, r.y, r.x + r.width, r.y, 1);
    drawShadowLines(highlights, g, r.x, r.y, r.x, r.y + r.height, 7);

    g.setColor(new Color(120, 120, 120));
    g.drawRect(r.x, r.y, r.width, r.height);
  }

  // side: 5 = bottom, 1 = top, 3 = right, 7 = left; lines are offset towards the inside
  private static void drawShadowLines(Color[] colors, Graphics g, int x1, int y1, int x2, int y2, int side) {
    int cnt = 0;
    for (int i = 0; i < colors.length; i++) {
      // Colours are taken from last to first, so the outer line gets the most opaque one: for
      // shadows, alpha 150, then 100, then 50 moving inward. A side other than the four handled
      // draws nothing.
      g.setColor(colors[colors.length - cnt - 1]);
      if (side == 5) {
        g.drawLine(x1, y1 - cnt, x2, y2 - cnt);
      }
      else if (side == 1) {
        g.drawLine(x1, y1 + cnt, x2, y2 + cnt);
      }
      else if (side == 3) {
        g.drawLine(x1 - cnt, y1, x2 - cnt, y2);
      }
      else if (side == 7) {
        g.drawLine(x1 + cnt, y1, x2 + cnt, y2);
      }
      cnt++;
    }
  }
}
