/*
 * Drag handler that resizes the target by each delta while its top-left corner stays put. For
 * example, 200 by 100 with delta (5, -10) becomes 205 by 90.
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Component;
import java.awt.Rectangle;

public final class ResizeHandler extends DragHandler {

  public ResizeHandler(Component component) {
    super(component);
  }

  @Override
  protected void applyDrag(int dx, int dy) {
    Rectangle bounds = component.getBounds();
    Rectangle rectangle = bounds;
    rectangle.width = bounds.width + dx;
    rectangle.height = bounds.height + dy;
    component.setBounds(rectangle);
  }  
}
