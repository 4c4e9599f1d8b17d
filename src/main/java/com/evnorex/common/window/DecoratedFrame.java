/*
 * The JFrame counterpart of DecoratedDialog: a FrameDecorator owns the content, title and bars,
 * and the overridden setters forward to it. It also exposes collapsing the title and replacing the
 * click callback.
 */
package com.evnorex.common.window;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DecoratedFrame extends JFrame {
  FrameDecorator decorator;

  /**
   * The decorator installs its root panel through this, while setContentPane puts a caller's
   * container inside the decorator's content panel instead.
   */
  void setContentPaneSuper(JPanel panel) {
    super.setContentPane(panel);
  }

  @Override
  public void setContentPane(Container paramContainer) {
    decorator.setContent(paramContainer);
  }

  public DecoratedFrame(FrameDecorator.Callback paramCallback) {
    // Building the decorator also installs its panels and turns off native decoration, so the
    // frame needs no further setup call.
    this.decorator = new FrameDecorator(this, paramCallback);
  }

  @Override
  public Container getContentPane() {
    return this.decorator.getContentPanel();
  }

  /**
   * When collapsed, the title panel shows only its icon and the resize bar is hidden.
   */
  public void setCollapsed(boolean paramBoolean) {
    this.decorator.setCollapsed(paramBoolean);
  }

  @Override
  public void setTitle(String paramString) {
    super.setTitle(paramString);
    this.decorator.setTitleText(paramString);
  }

  public void setCallback(FrameDecorator.Callback paramCallback) {
    this.decorator.setCallback(paramCallback);
  }

  @Override
  public void setUndecorated(boolean paramBoolean) {
    this.decorator.setUndecoratedMode(paramBoolean);
  }

  public Rectangle getContentBounds() {
    return this.decorator.getContentBounds();
  }

  public void applyUndecorated(boolean paramBoolean) {
    super.setUndecorated(paramBoolean);
  }

  /**
   * The rectangle is the wanted content area; unless undecorated, it is grown by the bar heights
   * and modified in place.
   */
  public void setFrameBounds(Rectangle paramRectangle) {
    this.decorator.setWindowBounds(paramRectangle);
  }
}
