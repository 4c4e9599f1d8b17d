package com.evnorex.personal.view.dnd;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop feedback and drop action of drags over the main window.
 */
public final class DragHelper {

	private DragHelper() {
	}

	/**
	 * Accepts the drag with the action the user chose, or rejects it when the
	 * action is none of copy, move or link.
	 */
	public static void updateFeedback(DropTargetDragEvent event) {
		int action = event.getDropAction() & (DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK);
		if (action == DnDConstants.ACTION_NONE) {
			event.rejectDrag();
		} else {
			event.acceptDrag(action);
		}
	}

	public static int getDropAction(DropTargetDropEvent event) {
		return event.getDropAction();
	}
}
