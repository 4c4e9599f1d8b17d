/*
 * Drag handler that moves the target by each delta. For example, location (100, 50) with delta (3,
 * -2) becomes (103, 48).
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Component;
import java.awt.Point;

public final class MoveHandler extends DragHandler {

  public MoveHandler(Component component) {
    super(component);
  }

  @Override
  protected void applyDrag(int dx, int dy) {
    Point location = component.getLocation();
    Point point = location;
    point.x = location.x + dx;
    point.y = location.y + dy;
    component.setLocation(point);
  }
}
