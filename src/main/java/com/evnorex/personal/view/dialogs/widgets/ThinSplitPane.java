/*
 * Split pane whose divider is drawn as a solid fill and ignores any border set on it, and the
 * pane's own border is removed. The divider fills with its background colour. In native mode, a
 * non-opaque divider clears its area first and fills with ThemeColors.highlightColor instead. The
 * default divider painting then runs on top of the fill.
 */
package com.evnorex.personal.view.dialogs.widgets;

import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.view.ThemeColors;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public final class ThinSplitPane extends JSplitPane {

  public ThinSplitPane(int i, boolean b) {
    super(i, b);
    setUI(new BasicSplitPaneUI() {
      @Override
      public BasicSplitPaneDivider createDefaultDivider() {
        return new BasicSplitPaneDivider(this) {
          @Override
          public void paint(Graphics g) {
            Color c = getBackground();
            if (DialogHelper.isNativeMode() && !isOpaque()) {
              g.clearRect(0, 0, getWidth(), getHeight());
              c = ThemeColors.highlightColor;
            }
            Rectangle bounds = getBounds();
            g.setColor(c);
            g.fillRect(0, 0, bounds.width, bounds.height);
            super.paint(g);
          }

          // The empty override discards any border the UI delegate tries to put on the divider.
          @Override
          public void setBorder(Border border) {
          }
        };
      }
    });
    setBorder(null);
  }
}
