/*
 * Contract for choosing a drop action while a drag hovers, and for completing a drop using
 * DropData state.
 */
package com.evnorex.dnd;

import com.evnorex.transfer.DropData;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropActionResolver {
	public int getDropAction(DropTargetDragEvent dtde);
	
	public void dropWith(DropTargetDropEvent dtde, DropData state);
}
