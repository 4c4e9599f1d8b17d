/*
 * Declares the drag-source hooks DragDropPanel implements: gesture approval, offered action,
 * Transferable creation, the source listener and end-of-drag cleanup.
 */
package com.evnorex.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

public interface DragSourceCallbacks {
	public abstract int getDropAction();

	public abstract void endDrag(boolean flag);

	public abstract boolean acceptDragGesture(DragGestureEvent dragGestureEvent);

	public abstract DragSourceListener getDragSourceListener();

	public abstract Transferable createTransferable(Point point);
}
