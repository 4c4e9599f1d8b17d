/*
 * Pans the board view from pointer messages passed to deliver. A type 100 message binds the
 * display options and controller, a qualifying type 54 message starts a drag, each type 56 message
 * during a drag moves the view by the offset since the previous position, and type 53 or 55 ends
 * it. The dragging flag and last position are the only state kept between messages, and deliver is
 * synchronized so concurrent calls can't interleave their updates.
 */
package com.evnorex.interaction;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;

public final class DragHandler implements PacketHandler {
    private BoardController view;
    private DisplayOptions context;
    private boolean dragging;
    private int lastX;
    private int lastY;
    private PacketHandler listener;
    private Message eventHandler;

    public DragHandler() {
        this.lastX = 0;
        this.lastY = 0;
        this.view = null;
        this.eventHandler = new Message(this);
        this.listener = null;
        this.context = null;
        this.dragging = false;
    }

    @Override
    public void onAttached(final PacketHandler listener) {
        this.listener = listener;
    }

    public boolean isDragging() {
        return this.dragging;
    }

    @Override
    public synchronized void deliver(final Message message) {
        if (message == null) {
            return;
        }
        final int y = message.getY();
        final int x = message.getX();
        switch (message.getType()) {
            case 100: {
                this.context = message.getDisplayOptions();
                this.view = message.getController();
                break;
            }
            case 53:
            case 55: {
                if (this.dragging) {
                    this.dragging = false;
                    break;
                }
                break;
            }
            case 56: {
                if (this.dragging) {
                    // Moves by the change since the last recorded position, e.g. last (100, 50)
                    // and now (130, 40) moves by (30, -10); storing the new position afterwards
                    // keeps each move incremental rather than cumulative.
                    this.view.moveBy(x - this.lastX, y - this.lastY);
                    this.lastX = x;
                    this.lastY = y;
                    break;
                }
                break;
            }
            case 54: {
                // The position is stored on every type 54 message, even one that starts no drag;
                // view is used only after context is found non-null, and both come from the same
                // type 100 message.
                this.lastX = x;
                this.lastY = y;
                // a plain press on an empty spot inside the board area starts dragging the view
                if (message.getAction() == 260 && this.context != null && this.context.getRegion(1).contains(x, y) && this.context.isFlagSet(5) && message.getTarget() == null && !this.view.getRenderer().isTransitioning() && !this.context.dirty && this.context.overlay == null) {
                    this.dragging = true;
                    this.context.reset();
                    break;
                }
                break;
            }
            default:
                break;
        }
    }
}
