package com.evnorex.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The MouseListenerDispatcher is just a facade for a set of listeners, so that registered listeners
 * always receive a specific sequence of events.  
 */
final class MouseListenerDispatcher implements java.awt.event.MouseListener {
	MouseListener secondary; // this mechanism allows me to chain listeners...
	MouseListener primary;
	MouseEvent pressed;
	DragDropPanel target;
	MouseMotionDispatcher motion;
	
	MouseListenerDispatcher(MouseMotionDispatcher motion, DragDropPanel target) {
		this.primary = null;
		this.secondary = null;
		this.pressed = null;
		this.target = null;
		this.motion = motion;
		this.target = target;
	}
	
	public void setPrimary(MouseListener listener) {
		this.primary = listener;
		return;
	}
	
	public void setSecondary(MouseListener listener) {
		this.secondary = listener;
		return;
	}
	
	public void mouseClicked(MouseEvent e) {
		if (primary != null)
			primary.mouseClicked(e);
		
		if (secondary != null)
			secondary.mouseClicked(e);
		
		return;
	}
	
	public void mousePressed(MouseEvent e) {
		// Kept until release, so that mouseExited can replay it as a release if the pointer leaves
		// mid-press.
		this.pressed = e;
		if (primary != null)
			primary.mousePressed(e);

		if (secondary != null)
			secondary.mousePressed(e);
		
		return;
	}

	private boolean armed = true;
	
	public void mouseReleased(MouseEvent e) {
		this.pressed = null;
		if (primary != null)
			primary.mouseReleased(e);
		if (secondary != null)
			secondary.mouseReleased(e);
		
		return;
	}
	
	public void mouseEntered(MouseEvent e) {
		// Undoes any disable from an earlier exit, so drags go back to the primary motion
		// listener.
		this.motion.enabled = true;
		if (primary != null)
			primary.mouseEntered(e);
		if (secondary != null)
			secondary.mouseEntered(e);
		return;
	}
	
	public void mouseExited(MouseEvent e) {
		// The stored press event, not the exit event, is replayed as the release, and only the
		// primary is told; switching off motion then sends further drags to the secondary.
		if (this.pressed != null)
			if (this.target.currentItem != null) {	
				if (primary != null)
					primary.mouseReleased(this.pressed);
					
				this.motion.enabled = false;
			}
			
		if (primary != null)
			primary.mouseExited(e);

		if (secondary != null)
			secondary.mouseExited(e);

		return;
	}
}
