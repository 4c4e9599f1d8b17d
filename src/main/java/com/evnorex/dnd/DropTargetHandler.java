/*
 * Contract for a drop target that accepts or rejects drags, tracks hover through hit tests and an
 * active flag, holds DropData state, and receives drag-over, exit and drop events.
 */
package com.evnorex.dnd;

import com.evnorex.transfer.DropData;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public interface DropTargetHandler {
	public boolean accept(DropTargetDragEvent dtde);
	
	public DropData getState();
	
	public boolean isActive();
	
	public void dragExit(DropTargetEvent e);

	public boolean hitTest(int x, int y);

	public void reset();
	
	public void setAccepting(boolean accept, DropTargetDragEvent dtde);
	
	public void drop(Object data, DropTargetDropEvent dtde);
	
	public void dragOver(DropTargetDragEvent dtde);
}
