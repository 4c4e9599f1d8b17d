package com.evnorex.dnd2;

import com.evnorex.dnd.DragSourceCallbacks;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * This class is used to handle drag gestures and start the drag operation.
 */
public final class DragGestureHandler implements DragGestureListener {

	private boolean started = false;
	private DragSourceCallbacks source;
	private Cursor cursor = DragSource.DefaultCopyNoDrop;

	private java.awt.Image dragImage;
	private Point dragOffset;

	public DragGestureHandler(DragSourceCallbacks source, Cursor cursor) {
		this.source = source;
		this.cursor = cursor;
	}

	public DragGestureHandler(DragSourceCallbacks source) {
		this.source = source;
	}


	public DragGestureHandler(DragSourceCallbacks source,
							  Cursor cursor,
							  java.awt.Image dragImage,
							  Point dragOffset) {
		this.source = source;
		this.cursor = cursor;
		this.dragImage = dragImage;
		this.dragOffset = dragOffset;
	}


	// Start the drag operation.
	public void dragGestureRecognized(DragGestureEvent e) {
		// Ignore gestures whose action the drag source does not allow.
		int action = source.getDropAction();

		if ((e.getDragAction() & action) == 0)
			return;

		// If accept is disabled, exit the method.
		if (source.acceptDragGesture(e) == false)
			return;

		// Start the drag operation.
		try {
			Transferable t = source.createTransferable(e.getDragOrigin());
			DragSourceListener di = source.getDragSourceListener();

			// A drag transferable has returned null.
			if (t == null) {
				source.endDrag(false);
				return;
			}

			if (dragImage == null) {
				e.startDrag(cursor, t, di);
			}
			else {
				// Use the image if the drag and drop subsystem supports it.
				if (DragSource.isDragImageSupported())
					e.startDrag(cursor, dragImage, dragOffset, t, di);
				else
					e.startDrag(cursor, t, di);
			}
		}

		catch (InvalidDnDOperationException ex) {
			System.err.println(ex);
		}
	}
}
