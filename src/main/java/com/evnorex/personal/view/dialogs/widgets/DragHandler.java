/*
 * Abstract mouse listener that turns pointer motion into screen-space deltas, which a subclass
 * applies to the component given at construction. A press records the pointer and starts a drag.
 * Each drag or move event while dragging passes the change since the last event to applyDrag, and
 * release ends the drag. attachListeners registers this handler on the component that should
 * receive the events.
 */
package com.evnorex.personal.view.dialogs.widgets;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public abstract class DragHandler implements MouseListener,
MouseMotionListener {

  boolean dragging = false;
  int lastX;
  int lastY;

  @Override
  public void mouseMoved(MouseEvent event) {
    // Moves are treated like drags, and the dragging flag in mouseDragged filters out those with
    // no button held since the press.
    mouseDragged(event);
  }

  protected abstract void applyDrag(int dx, int dy);

  @Override
  public void mousePressed(MouseEvent event) {
    dragging = true;
    Point p = event.getPoint();
    SwingUtilities.convertPointToScreen(p, event.getComponent());
    lastX = p.x;
    lastY = p.y;
  }

  @Override
  public void mouseExited(MouseEvent event) {
  }

  @Override
  public void mouseEntered(MouseEvent event) {
  }

  @Override
  public void mouseClicked(MouseEvent event) {
  }

  @Override
  public void mouseReleased(MouseEvent event) {
    dragging = false;
  }

  public void attachListeners(Component component) {
    component.addMouseListener(this);
    component.addMouseMotionListener(this);
  }

  Component component;

  public DragHandler(Component component) {
    this.component = component;
  }

  @Override
  public void mouseDragged(MouseEvent event) {
    if (!dragging) {
      return;
    }

    Point p = event.getPoint();
    // Screen coordinates are used because moving or resizing the component shifts its own
    // coordinate space, and component-relative points would feed that shift back into the next
    // delta.
    SwingUtilities.convertPointToScreen(p, event.getComponent());
    int dx = p.x - lastX;
    int dy = p.y - lastY;
    lastX = p.x;
    lastY = p.y;

    applyDrag(dx, dy);
  }
}
