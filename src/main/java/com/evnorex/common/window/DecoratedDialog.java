/*
 * A JDialog whose window chrome is drawn by a FrameDecorator. The decorator installs its own root
 * panel as the real content pane, so setContentPane, getContentPane, setTitle and setUndecorated
 * are redirected to it. setContentPaneSuper and applyUndecorated reach the JDialog originals, and
 * the decorator calls them while building its layout.
 */
package com.evnorex.common.window;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class DecoratedDialog extends JDialog {
  FrameDecorator decorator;

  @Override
  public void setTitle(String paramString) {
    super.setTitle(paramString);
    this.decorator.setTitleText(paramString);
  }

  /**
   * The rectangle describes the wanted content area; the decorator enlarges it by the bar heights
   * and changes it in place.
   */
  public void setDialogBounds(Rectangle paramRectangle)
  {
    this.decorator.setWindowBounds(paramRectangle);
  }

  @Override
  public void setUndecorated(boolean paramBoolean)
  {
    // This adds or removes the drawn title and resize bars. The native frame stays undecorated, as
    // the decorator's constructor set it.
    this.decorator.setUndecoratedMode(paramBoolean);
  }

  @Override
  public void setContentPane(Container paramContainer)
  {
    this.decorator.setContent(paramContainer);
  }

  public DecoratedDialog(Frame paramFrame, String paramString, boolean paramBoolean, FrameDecorator.Callback paramCallback) {
    super(paramFrame, paramString, paramBoolean);
    this.decorator = new FrameDecorator(this, paramCallback);
  }

  @Override
  public Container getContentPane() {
    return this.decorator.getContentPanel();
  }
  /**
   * The decorator uses this to install its root panel without going through the overridden
   * setContentPane.
   */
  void setContentPaneSuper(JPanel paramJPanel) {
    super.setContentPane(paramJPanel);
  }

  public void applyUndecorated(boolean paramBoolean)
  {
    super.setUndecorated(paramBoolean);
  }

  public Rectangle getContentBounds() {
    return this.decorator.getContentBounds();
  }
}
