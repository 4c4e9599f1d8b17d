package com.evnorex.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

final class ThresholdDragGestureRecognizer
extends
MouseDragGestureRecognizer
{
	final int threshold = 5;
	
	public int getSourceActions() {
		return 
		DnDConstants.ACTION_MOVE 
		| 
		DnDConstants.ACTION_COPY
		|
		DnDConstants.ACTION_LINK;
	}
	
	public ThresholdDragGestureRecognizer(DragSource ds, Component c, int srcActions, DragGestureListener dgl) {
		super(ds, c, srcActions, dgl);
	}
	
	public void mouseDragged(MouseEvent event) {
		if (this.getTriggerEvent() == null) // idle 
			return;

		if (!((event.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK)) {
			this.resetRecognizer();
			return;
		}

		this.appendEvent(event);

		/*
		 * peek at the event that kicked off the recognition; if the delta for this event exceeds a threshold,
		 * then we consider that a drag gesture.
		 */
		final java.awt.Point p1 = ((MouseEvent)this.getTriggerEvent()).getPoint(); // get origin
		final java.awt.Point p2 = event.getPoint(); // get new point
		final int delta = Math.abs(p1.x - p2.x);
		final int delta2 = Math.abs(p1.y - p2.y);
		if (delta > this.threshold || delta2 > this.threshold) {
			this.fireDragGestureRecognized(DnDConstants.ACTION_COPY, p1);
		}		
		return;
	}
	
	public void mousePressed(MouseEvent event) {
		this.resetRecognizer(); // reset the state machine
		if ((event.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
			this.appendEvent(event);	
		}
		return;
	}
	
	public void mouseReleased(MouseEvent event) {
		this.resetRecognizer();
		return;
	}	
}
