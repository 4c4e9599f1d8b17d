/*
 * Contract for components that first decide whether a drag-and-drop may land, then carry out the
 * drop.
 */
package com.evnorex.personal.view;

import com.evnorex.transfer.DropData;

import java.awt.dnd.DropTargetDropEvent;
import java.util.Hashtable;

public interface DropHandler
{
	boolean canDrop(DropTargetDropEvent event);
	void handleDrop(DropTargetDropEvent event, int dropAction, DropData dropData, Hashtable<String, Boolean> ctrlMap);
}
