/*
 * Handles a drag from the current page when selectionStart is 2, 3 or 4. It marks the drag in the
 * shared display options, tracks the pointer and the node under it, and at type 55 either asks the
 * document for a type 157 relation between the current page and current style items or, without a
 * current style, a type 156 placement at an empty spot in region 1. Type 100 binds document,
 * options and controller; type 54 or 64 starts, 56 updates, 53 cancels and 55 finishes. Each
 * request reaches the attached listener only after graph.canPerform accepts it.
 */
package com.evnorex.interaction;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import java.awt.Rectangle;
import java.util.Vector;

public final class ResizeTool implements PacketHandler {
    private BoardController view;
    private DisplayOptions context;
    private Document2 graph;
    private Message event;
    private PacketHandler listener;
    /**
     * Set when a drag starts and cleared by type 53 or 55; context.linkDragActive is set alongside
     * it, and type 56 and 55 require both.
     */
    private boolean dragging;

    @Override
    public synchronized void deliver(final Message message) {
        if (message == null) {
            return;
        }
        final int x = message.getX();
        final int y = message.getY();
        switch (message.getType()) {
            case 100: {
                this.graph = message.getDocument();
                this.context = message.getDisplayOptions();
                this.view = message.getController();
                break;
            }
            case 53: {
                if (this.dragging && this.context != null) {
                    this.context.linkDragActive = false;
                    this.dragging = false;
                    break;
                }
                break;
            }
            case 64:
            case 54: {
                if (this.context != null && !this.isToolBlocked()) {
                    final NodeView currentPage = this.context.currentPage;
                    if (currentPage != null) {
                        // selectionStart 2 to 4 becomes the drag mode; at type 55, dragMode - 1 (1
                        // to 3) is the relation sent with the type 157 request.
                        switch (this.context.selectionStart) {
                            case 2:
                            case 3:
                            case 4: {
                                this.context.linkDragActive = true;
                                this.context.dragMode = this.context.selectionStart;
                                this.context.dragX = x;
                                this.context.dragY = y;
                                this.dragging = true;
                                return;
                            }
                            default:
                                break;
                        }
                        return;
                    }
                }
                return;
            }
            case 56: {
                if (this.context != null && this.dragging && this.context.linkDragActive) {
                    this.context.dragX = x;
                    this.context.dragY = y;
                    // The hover target changes only while the pointer is inside region 0; outside
                    // it the last one stays.
                    if (this.context.getRegion(0).contains(x, y)) {
                        this.updateTarget(x, y);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 55: {
                if (this.context != null && this.context.linkDragActive && this.dragging) {
                    // Decides whether the options are reset at the end; only a type 156 request
                    // the document accepts keeps them.
                    boolean b = true;
                    if (this.context.getCurrentStyle() != null) {
                        if (this.context.getCurrentPage() != null && this.context.getCurrentStyle() != null) {
                            // E.g. dragMode 3 gives relation 2; with dragMode 2 to 4 the relation
                            // is 1 to 3.
                            final byte gb = (byte) (this.context.dragMode - 1);
                            this.event.setItem(this.context.getCurrentPage().getItem());
                            this.event.setOtherItem(this.context.getCurrentStyle().getItem());
                            this.event.setRelation((int) gb);
                            this.event.setUserInitiated(true);
                            this.event.setSender(this);
                            this.event.setSelectAfter(false);
                            this.event.setType((short) 157);
                            if (this.graph.canPerform(this.event)) {
                                // with the modifier held, the related items of the chosen side are linked too
                                if ((message.getModifiers() & 0x1) != 0x0 && gb != 3) {
                                    // Relation 2 takes the current page's item as the side whose
                                    // related ids are linked, relation 1 the current style's item.
                                    Item sourceNode = null;
                                    if (gb == 2) {
                                        sourceNode = this.context.getCurrentPage().getItem();
                                    } else {
                                        sourceNode = this.context.getCurrentStyle().getItem();
                                    }
                                    final Vector members = sourceNode.getRelatedIds();
                                    final Message memberMessage = new Message(this);
                                    memberMessage.setItem(sourceNode);
                                    memberMessage.setSender(this);
                                    memberMessage.setUserInitiated(false);
                                    memberMessage.setSelectAfter(false);
                                    memberMessage.setType((short) 158);
                                    // Each related id is checked on its own with the same message,
                                    // only otherItem changing; accepted ones are sent before the
                                    // type 157 request.
                                    for (int index = 0; index < members.size(); ++index) {
                                        final Value value = (Value) members.get(index);
                                        final Item member = this.graph.getItem(value);
                                        memberMessage.setOtherItem(member);
                                        if (this.graph.canPerform(memberMessage)) {
                                            this.listener.handle(memberMessage);
                                        }
                                    }
                                }
                                this.event.setType((short) 157);
                                this.listener.handle(this.event);
                            }
                        }
                        this.context.linkDragActive = false;
                    } else {
                        // A drop inside region 1 on no node asks for a type 156 placement at the
                        // pointer with mode selectionStart - 1; an accepted one is sent as type
                        // 255 with subtype 156.
                        final Rectangle region = this.context.getRegion(1);
                        if (region.contains(x, y)) {
                            final NodeView hitView = this.view.getRenderer().nodeAt(x, y, null);
                            if (hitView == null) {
                                if (this.context.currentPage != null) {
                                    this.event.setLocation(x, y);
                                    this.event.setItem(this.context.currentPage.getItem());
                                    this.event.setItem(this.context.currentPage.getItem());
                                    this.event.setMode(this.context.selectionStart - 1);
                                    this.event.setType((short) 156);
                                    if (this.graph.canPerform(this.event)) {
                                        this.event.setSubtype((short) 156);
                                        this.event.setType((short) 255);
                                        this.event.setSender(this);
                                        this.listener.handle(this.event);
                                        b = false;
                                    } else {
                                        b = true;
                                    }
                                }
                            }
                        }
                    }
                    if (b) {
                        this.context.reset();
                    }
                }
                // Cleared on every type 55 message, whether or not a drag was active.
                this.dragging = false;
                break;
            }
            default:
                break;
        }
    }

    public ResizeTool() {
        this.view = null;
        this.context = null;
        this.graph = null;
        this.event = new Message(this);
        this.listener = null;
        this.dragging = false;
    }

    /**
     * Sets the hover target to the node under the pointer when it belongs to another item than the
     * current page; in every other case, including no node or no current page, it clears it.
     */
    private void updateTarget(final int x, final int y) {
        final NodeView hitView = this.view.getRenderer().nodeAt(x, y, null);
        if (hitView != null && this.context.getCurrentPage() != null && !hitView.getItemId().equals(this.context.getCurrentPage().getItemId())) {
            this.context.setHoverTarget(hitView);
        } else {
            final boolean noHit = hitView == null;
            boolean sameItem = false;
            final boolean noCurrentPage = this.context.getCurrentPage() == null;
            if (hitView != null && !noCurrentPage) {
                sameItem = hitView.getItemId().equals(this.context.getCurrentPage().getItemId());
            }
            this.context.setHoverTarget((NodeView) null);
        }
    }

    /**
     * Unlike LinkTool's check, missing display options count as blocked here, so no drag can start
     * before a type 100 message.
     */
    private boolean isToolBlocked() {
        if (this.context != null) {
            return this.context.isFlagSet(3);
        }
        return true;
    }

    @Override
    public void onAttached(final PacketHandler listener) {
        this.listener = listener;
    }
}
