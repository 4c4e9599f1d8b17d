/*
 * Routes motion events to one of two listeners. Moves always go to the primary, while drags go to
 * the primary when enabled is true and to the secondary otherwise.
 */
package com.evnorex.dnd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class MouseMotionDispatcher implements MouseMotionListener {
	MouseMotionListener primary;
	MouseMotionListener secondary;
	/**
	 * Starts true; MouseListenerDispatcher clears it on a mid-press exit and sets it on entry.
	 */
	public boolean enabled;
	
	MouseMotionDispatcher() {
		this.secondary = null;
		this.primary = null;
		this.enabled = true;
	}

	public void mouseMoved(MouseEvent e) {
		this.primary.mouseMoved(e);
	}
	
	public void setPrimary(MouseMotionListener primary) {
		this.primary = primary;
		return;
	}
	
	public void setSecondary(MouseMotionListener secondary) {
		this.secondary = secondary;
		return;
	}
	
	public void mouseDragged(MouseEvent e) {
		if (!this.enabled)
			this.secondary.mouseDragged(e);
		else
			this.primary.mouseDragged(e);
		return;
	}
}
