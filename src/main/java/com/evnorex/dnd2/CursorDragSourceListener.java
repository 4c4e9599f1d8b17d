/*
 * Picks the drag cursor from the user's chosen action and the actions the current drop target
 * offers. Enter, over and action-change events all run updateCursor, which chooses a drop or
 * no-drop cursor for link, move or copy from six cursor fields and applies it to the drag source
 * context. Exit falls back to the copy no-drop cursor. When the drag ends, the controller is told
 * through endDrag(true).
 */
package com.evnorex.dnd2;

import com.evnorex.dnd.DragDropPanel;
import com.evnorex.dnd.DragSourceCallbacks;

import java.awt.Cursor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Updates the drag cursor according to the user and target drop actions.
 */
public final class CursorDragSourceListener implements DragSourceListener {

  // Operation cursors

  protected Cursor copyDropCursor = DragSource.DefaultCopyDrop;

  protected Cursor copyNoDropCursor = DragSource.DefaultCopyNoDrop;

  /**
   * Last cursor applied by updateCursor or dragExit.
   */
  protected Cursor currentCursor;

  protected Cursor linkDropCursor = DragSource.DefaultLinkDrop;

  protected Cursor linkNoDropCursor = DragSource.DefaultLinkNoDrop;

  protected Cursor moveDropCursor = DragSource.DefaultMoveDrop;

  // Components
  protected DragSourceCallbacks controller;

  /**
   * When true, the context cursor is set to null before each new cursor is applied.
   */
  protected boolean clearCursorFirst;

  protected Cursor moveNoDropCursor = DragSource.DefaultMoveNoDrop;

  private static int counter = 0;
  private boolean dragging = false;

  public CursorDragSourceListener(DragDropPanel controller) {
   this.controller = controller;
  }

  public void setMoveDropCursor(Cursor cursor) {
    moveDropCursor = cursor;
  }

  public void setMoveNoDropCursor(Cursor cursor) {
    moveNoDropCursor = cursor;
  }

  public void setCopyDropCursor(Cursor cursor) {
    copyDropCursor = cursor;
  }

  public void setCopyNoDropCursor(Cursor cursor) {
    copyNoDropCursor = cursor;
  }

  public void setClearCursorFirst(boolean clearCursorFirst) {
    this.clearCursorFirst = clearCursorFirst;
  }

   void updateCursor(DragSourceDragEvent e) {
 DragSourceContext ctx = e.getDragSourceContext();
 int action = e.getUserAction();
 int srcAction = e.getTargetActions();
  // The short-circuit chain of assignments leaves common holding the first nonzero mask among:
  // user action and target actions, then the target's move bit, copy bit and link bit; it holds
  // zero if all are zero. For example, a MOVE user action with COPY target actions gives common
  // COPY and the copy drop cursor. Target actions of zero give common zero and, for a MOVE user
  // action, the move no-drop cursor.
  int common;
  if (0!=(common=action&srcAction)
      ||0!=(common = srcAction&DnDConstants.ACTION_MOVE)
      ||0!=(common = srcAction&DnDConstants.ACTION_COPY)
      ||0!=(common = srcAction&DnDConstants.ACTION_LINK)
  );
  Cursor cursor = null;
  if (common==DnDConstants.ACTION_NONE){
	  // No targets implement common actions.
	  if((action&DnDConstants.ACTION_LINK)==DnDConstants.ACTION_LINK){
		  // Drop sources whish to link.
		  cursor = linkNoDropCursor ;
	  } else if ((action&DnDConstants.ACTION_MOVE)==DnDConstants.ACTION_MOVE){
		  // Drop sources want to move data
		  cursor = moveNoDropCursor ;
	  } else {
		  cursor = copyNoDropCursor;
	  }
  } else
	  if((common&DnDConstants.ACTION_LINK)==DnDConstants.ACTION_LINK){
		  // Use the link as a preference
		  cursor = linkDropCursor;
	  } else if((common&DnDConstants.ACTION_MOVE)==DnDConstants.ACTION_MOVE){
		  // Use the move as a preference
		  cursor = moveDropCursor;
	  } else {
		  // Use the copy.
		  cursor = copyDropCursor;
	  }
  if (clearCursorFirst){
	  ctx.setCursor(null);
  }
  currentCursor = cursor;
  ctx.setCursor(cursor);
}

  @Override
  public void dragDropEnd(DragSourceDropEvent e) {
    controller.endDrag(true);
  }

  @Override
  public void dragEnter(DragSourceDragEvent e) {
    updateCursor(e);
  }

  @Override
  public void dragExit(DragSourceEvent e) {
	 DragSourceContext ctx = e.getDragSourceContext();
	  if (clearCursorFirst){
		  ctx.setCursor(null);
	  }
	  // The cursor shown outside a target is always the copy no-drop cursor, whatever the user
	  // action.
	  currentCursor = copyNoDropCursor;
	  ctx.setCursor(currentCursor);

  }

  @Override
  public void dragOver(DragSourceDragEvent e) {
   updateCursor(e);
  }

  @Override
  public void dropActionChanged(DragSourceDragEvent e) {
   updateCursor(e);
  }
}
