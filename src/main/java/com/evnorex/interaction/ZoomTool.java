/*
 * Changes the toolbar height in the display options while a resize is active. A type 100 message
 * binds options, controller and board view; type 54 starts a resize only when action 260, options
 * flag 4, dirty and selectionStart 0 all hold, and enables text wrapping; type 53 or 55 turns
 * wrapping off. Only the resizing flag carries between messages.
 */
package com.evnorex.interaction;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.BoardView;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Resizes the toolbar by dragging. A press starts a resize, moves size it by the pointer's
 * distance from the center point of region 1, and types 53 or 55 end it.
 */
public final class ZoomTool implements PacketHandler {
    private BoardController view;
    private BoardView canvas;
    private DisplayOptions context;
    private PacketHandler listener;
    private Message event;
    private boolean resizing;

    @Override
    public synchronized void deliver(final Message message) {
        if (message == null) {
            return;
        }
        switch (message.getType()) {
            case 100: {
                this.context = message.getDisplayOptions();
                this.view = message.getController();
                this.canvas = message.getBoardView();
                break;
            }
            case 53:
            case 55: {
                this.context.setWrapText(false);
                if (this.resizing) {
                    this.resizing = false;
                    break;
                }
                break;
            }
            case 56: {
                // Any type 56 message with a nonzero selectionStart or disabled options stops a
                // resize and clears dirty, so dirty must be set again before a new one can start.
                if (this.context.selectionStart != 0 || !this.context.isEnabled()) {
                    this.context.dirty = false;
                    this.resizing = false;
                }
                if (!this.resizing || this.context == null) {
                    break;
                }
                // the new size follows the pointer's distance from the center point of region 1
                final Point center = this.context.getCenterPoint(1);
                final int x = message.getX();
                final int y = message.getY();
                final int dx = x - center.x;
                final int dy = y - center.y;
                // The distance is rounded to nearest, e.g. offset (30, 40) gives 50.
                this.resizeBy((int) (Math.sqrt(dx * dx + dy * dy) + 0.5));
                break;
            }
            case 54: {
                if (message.getAction() == 260 && this.context.isEnabled() && this.context != null && this.context.isFlagSet(4) && this.context.dirty && this.context.selectionStart == 0 && !this.view.getRenderer().isTransitioning()) {
                    this.context.setWrapText(true);
                    this.resizing = true;
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Clamps the distance, then sets the toolbar height to it divided by 1.6. The bound is the
     * room below the center divided by 2.3 and halved, but at most the center's y divided by 2.3;
     * e.g. region y 0, height 600, center y 300 gives 130, halved 65, below 130 so the bound is
     * 65; a distance of 50 stays and gives height 31, while the floor of 10 gives 6.
     */
    private void resizeBy(final int distance) {
        int newToolbarHeight = distance;
        final Rectangle region = this.context.getRegion(1);
        final Point centerPoint = this.context.getCenterPoint(1);
        int maxSize = (int) (region.y + region.height - centerPoint.y);
        maxSize = (int) (maxSize / 2.3 + 0.5);
        if ((maxSize /= 2) > (int) (centerPoint.y / 2.3 + 0.5)) {
            maxSize = (int) (centerPoint.y / 2.3 + 0.5);
        }
        int size = 10;
        if (newToolbarHeight > maxSize) {
            newToolbarHeight = maxSize;
        }
        if (newToolbarHeight < size) {
            newToolbarHeight = size;
        }
        size = (int) (newToolbarHeight / 1.6);
        // Only a changed height repaints: a graphics context from the board view is used to set it
        // and then disposed, and the controller refreshes.
        if (size != this.context.getToolbarHeight()) {
            final Graphics graphics = this.canvas.getGraphics();
            this.context.setToolbarHeight(graphics, size);
            graphics.dispose();
            this.view.refresh(true, false);
        }
    }

    public ZoomTool() {
        this.view = null;
        this.canvas = null;
        this.context = null;
        this.event = new Message(this);
        this.listener = null;
        this.resizing = false;
    }

    @Override
    public void onAttached(final PacketHandler listener) {
        this.listener = listener;
    }
}
