/*
 * Drives a link drag between the document's active item and the node view of the current page. The
 * zone under the pointer, as reported by the renderer, picks a route style for a preview link
 * redrawn on each move, and at type 53 or 55 the resulting change is checked against the document
 * and sent to the attached listener. A type 100 message binds document, options and controller;
 * type 54 records the start position and zone and picks the items; type 56 runs updateRoute; type
 * 53 or 55 runs maybeStartRoute and then sends type 152. One reused Message instance carries every
 * outgoing event.
 */
package com.evnorex.interaction;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.board.view.ScrollBarStyle;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class LinkTool implements PacketHandler {
    private int lastX;
    private int lastY;
    /**
     * Zone the preview was last updated for; updateRoute skips its zone work while the pointer
     * stays in it. It is -1 until the first accepted type 54 message.
     */
    private int lastMode;
    /**
     * Zone under the pointer at the latest type 56 message; maybeStartRoute uses this value, so
     * the commit follows the zone of the last move.
     */
    private int mode;
    /**
     * Zone where the drag started, fixed for the whole drag; zone 3 makes computeRoute and the
     * commit use other end nodes than the active item.
     */
    private int routeMode;
    /**
     * Existing edge from the source node to linkSource, passed as context to each new LinkPainter;
     * null when there is none.
     */
    private Connection2 route;
    private Document2 graph;
    private DisplayOptions context;
    private Item currentNode;
    private Item linkSource;
    /**
     * Node found by findTargetNode for zone 3; it is looked up once and kept until the commit
     * clears it.
     */
    private Item targetNode;
    private BoardController view;
    private NodeView currentLink;
    /**
     * Dragged view; the low four bits of its flags hold the current route style.
     */
    private NodeView link2;
    /**
     * Set once the pointer has moved more than 10 pixels during a drag; a commit requires it.
     */
    private boolean linkActive;
    /**
     * Set by type 54 when the dragged view is found; type 56 updates the preview only while it
     * holds, and every type 53 or 55 clears it.
     */
    private boolean pending;
    private PacketHandler gestureListener;
    private Message eventHandler;

    // uses the configured router class, falling back to the default one
    private ScrollBarStyle createRouter(final LinkPainter painter) {
        ScrollBarStyle router = null;
        try {
            // The named class must be a ScrollBarStyle with a public no-argument constructor; any
            // failure, including a null or unknown name or a failed cast, is printed and the
            // default router built from painter and context is used.
            router = (ScrollBarStyle) Class.forName(this.context.getLabelSeven()).newInstance();
            router.setBorder(painter);
            router.setPalette(this.context);
        } catch (Exception ex) {
            router = null;
            ex.printStackTrace();
        }
        if (router == null) {
            router = new ScrollBarStyle(painter, this.context);
        }
        return router;
    }

    /**
     * Sends a type 179 event about linkSource with otherNode, relatedNode and the reverse of
     * direction, then stores routeStyle in the low four bits of link2's flags, e.g. flags 0x25
     * with style 3 become 0x23. When the renderer has a link layer, a type 354 event follows for
     * link2 and for the view of each non-null node.
     */
    private void notifyLinkChange(final Item relatedNode, final Item otherNode, final int routeStyle, final int direction) {
        this.sendLinkEvent((short) 179, this.linkSource, otherNode, relatedNode, Connection2.reverseOf((byte) direction), false);
        this.link2.flags &= 0xFFFFFFF0;
        this.link2.flags |= routeStyle;
        if (this.view.getRenderer().getLinkLayer() != null) {
            this.sendLinkTarget((short) 354, this.link2);
            if (relatedNode != null) {
                this.sendLinkTarget((short) 354, this.view.getRenderer().findView(relatedNode.getId()));
            }
            if (otherNode != null) {
                this.sendLinkTarget((short) 354, this.view.getRenderer().findView(otherNode.getId()));
            }
        }
    }

    /**
     * Looks up the edge from the source node to item: the node from findTargetNode when the drag
     * started in zone 3, otherwise currentNode. It returns null when either end is null, otherwise
     * whatever findEdge returns.
     */
    private Connection2 computeRoute(final Item item) {
        Item sourceNode = null;
        Connection2 route = null;
        if (this.routeMode == 3) {
            sourceNode = this.findTargetNode();
        } else {
            sourceNode = this.currentNode;
        }
        if (sourceNode != null && item != null) {
            route = this.graph.findEdge(sourceNode.getId(), item.getId());
        }
        return route;
    }

    /**
     * True while display flag 3 is set, which makes type 54 messages ignored; with no display
     * options yet it is false.
     */
    private boolean isToolActive() {
        if (this.context != null) {
            return this.context.isFlagSet(3);
        }
        return false;
    }

    public LinkTool() {
        this.lastX = 0;
        this.lastY = 0;
        this.lastMode = -1;
        this.mode = -1;
        this.routeMode = -1;
        this.route = null;
        this.view = null;
        this.link2 = null;
        this.graph = null;
        this.context = null;
        this.currentNode = null;
        this.linkSource = null;
        this.targetNode = null;
        this.currentLink = null;
        this.linkActive = false;
        this.pending = false;
        this.gestureListener = null;
        this.eventHandler = null;
        this.eventHandler = new Message(this);
    }

    @Override
    public synchronized void deliver(final Message message) {
        // Until a type 100 message has bound a document, every other message is dropped, so the
        // cases below can rely on graph being set.
        if (message == null || (message.getType() != 100 && this.graph == null)) {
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
            case 54: {
                if (this.view.getRenderer() != null && !this.isToolActive()) {
                    this.lastX = x;
                    this.lastY = y;
                    // routeMode and lastMode both start at the zone under this position; only
                    // lastMode changes as the preview moves between zones.
                    this.lastMode = (this.routeMode = this.view.getRenderer().zoneAt(x, y));
                    NodeView link = this.context.currentPage;
                    if (link != null) {
                        final Item item = link.getItem();
                        // The current page's item is looked up in the board view's first panel for
                        // source area 279, its second panel for 280, and the renderer otherwise.
                        if (message.getSourceArea() == 279) {
                            link = message.getBoardView().getFirstPanel().nodeFor(item.getId());
                        } else if (message.getSourceArea() == 280) {
                            link = message.getBoardView().getSecondPanel().nodeFor(item.getId());
                        } else {
                            link = this.view.getRenderer().findView(item.getId());
                        }
                        // Only selectionStart 1 begins a link drag; without an active item nothing
                        // else is recorded.
                        if (this.context.selectionStart == 1) {
                            this.currentNode = this.graph.getActiveItem();
                            if (this.currentNode == null) {
                                break;
                            }
                            this.link2 = link;
                            this.currentLink = this.view.getRenderer().findView(this.currentNode.getId());
                            if (link != null) {
                                this.linkSource = link.getItem();
                                this.route = this.computeRoute(this.linkSource);
                                this.pending = true;
                                break;
                            }
                            // When the item has no view there, linkSource and route are cleared
                            // and pending is not set, so moves won't update a preview.
                            this.linkSource = null;
                            this.route = null;
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case 56: {
                if (this.view.getRenderer() != null) {
                    this.mode = this.view.getRenderer().zoneAt(x, y);
                    // Moves update the preview only when the dragged item differs from the active
                    // item or the controller is in MOVE_ONLY mode, where updateRoute just
                    // repositions link2.
                    if (this.pending && (!this.currentNode.getId().equals(this.linkSource.getId()) || this.view.getMode() == BoardController.MOVE_ONLY)) {
                        this.updateRoute(x, y);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 53:
            case 55: {
                // A commit needs a drag past the 10-pixel threshold, distinct active and dragged
                // items and a controller not in MOVE_ONLY mode; otherwise only pending is cleared.
                if (this.view.getRenderer() != null && this.linkActive && this.currentNode != null && this.linkSource != null && !this.currentNode.getId().equals(this.linkSource.getId()) && this.view.getMode() != BoardController.MOVE_ONLY) {
                    // For node kinds 2 and 3 the preview links between link2 and the views of the
                    // active item and the target node are removed before committing.
                    if (this.isLinkType(this.link2)) {
                        this.view.getRenderer().removeLinkBetween(this.link2, this.currentLink);
                        if (this.targetNode != null) {
                            final NodeView link = this.view.getRenderer().findView(this.targetNode.getId());
                            if (link != null) {
                                this.view.getRenderer().removeLinkBetween(this.link2, link);
                            }
                        }
                    }
                    this.maybeStartRoute(x, y);
                    // After the commit the target, the display's current page and the route are
                    // cleared, and a type 152 message with only sender and type set is sent to the
                    // listener.
                    this.targetNode = null;
                    this.context.currentPage = null;
                    this.route = null;
                    this.eventHandler.setSender(this);
                    this.eventHandler.setType((short) 152);
                    this.gestureListener.handle(this.eventHandler);
                    this.linkActive = false;
                }
                this.pending = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the document whether a type 157 change with the given relation is allowed between
     * linkSource and currentNode, or targetNode when the last move was in zone 3.
     */
    private boolean isRouteOpen(final int routeMode) {
        Item currentNode = this.currentNode;
        if (this.mode == 3) {
            currentNode = this.targetNode;
        }
        this.eventHandler.setItem(currentNode);
        this.eventHandler.setOtherItem(this.linkSource);
        this.eventHandler.setType((short) 157);
        this.eventHandler.setRelation(routeMode);
        return this.graph.canPerform(this.eventHandler);
    }

    private void updateRoute(final int x, final int y) {
        // Nothing happens until the pointer is more than 10 pixels from the start on either axis,
        // e.g. start (200, 100) and pointer (205, 112) passes because dy is 12; from then on
        // linkActive stays true and link2 follows the pointer.
        if (Math.abs(x - this.lastX) > 10 || Math.abs(y - this.lastY) > 10) {
            this.linkActive = true;
            this.eventHandler.setItem(this.linkSource);
            this.link2.setPosition(x, y);
            // After repositioning, only a zone change continues: staying in lastMode, MOVE_ONLY
            // mode, or dragging the active item itself stops here.
            if (this.mode == this.lastMode || this.view.getMode() == BoardController.MOVE_ONLY || this.currentNode.getId().equals(this.linkSource.getId())) {
                return;
            }
            switch (this.mode) {
                case 4:
                case 5:
                case 6:
                case -1: {
                    // outside the node zones the link keeps the style of the zone the drag started in
                    int routeStyle = 0;
                    // Zones map to styles 0 to 1, 1 to 3, 2 to 2 and 3 to 4; any other start zone
                    // leaves style 0. The same mapping recurs below for the current zone.
                    switch (this.routeMode) {
                        case 0: {
                            routeStyle = 1;
                            break;
                        }
                        case 1: {
                            routeStyle = 3;
                            break;
                        }
                        case 2: {
                            routeStyle = 2;
                            break;
                        }
                        case 3: {
                            routeStyle = 4;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    if (this.link2 != null) {
                        this.link2.flags = routeStyle;
                    }
                    // Type 357 is sent and lastMode updated so the same zone isn't processed again
                    // on the next move.
                    this.sendCommand((short) 357);
                    this.lastMode = this.mode;
                    return;
                }
                default: {
                    break;
                }
            }
            // When the renderer reports the zone as taken for the dragged item (node kinds 2 and 3
            // only), no preview is drawn; lastMode still advances so this runs once per zone
            // change.
            if (this.isLinkType(this.link2) && this.view.getRenderer().isZoneOccupied(this.mode, this.link2.getItem().getId())) {
                this.sendCommand((short) 357);
                this.lastMode = this.mode;
                return;
            }
            int routeStyle = 0;
            switch (this.mode) {
                case 0: {
                    routeStyle = 1;
                    break;
                }
                case 1: {
                    routeStyle = 3;
                    break;
                }
                case 2: {
                    routeStyle = 2;
                    break;
                }
                case 3: {
                    // A drag that started and stays in zone 3 only gets style 4 once a target node
                    // is found; no painter is built.
                    if (this.routeMode == 3) {
                        if (this.targetNode == null) {
                            this.targetNode = this.findTargetNode();
                        }
                        if (this.targetNode != null && this.link2 != null) {
                            this.link2.flags = 4;
                        }
                        this.sendCommand((short) 357);
                        break;
                    }
                    // Entering zone 3 from another start zone replaces the active item's preview
                    // link with one from the target node's view to link2, styled 4 with direction
                    // 1.
                    if (this.targetNode == null) {
                        this.targetNode = this.findTargetNode();
                    }
                    if (this.targetNode != null) {
                        this.view.getRenderer().removeLinkBetween(this.currentLink, this.link2);
                        final LinkPainter flyover = new LinkPainter();
                        flyover.init(this.view.getRenderer().findView(this.targetNode.getId()), this.link2, this.route, (byte) 0, 0, 0, 0, 0, this.createRouter(flyover));
                        this.applyRouteStyle(flyover, 4, 1);
                        if (!this.view.getRenderer().hasLink(flyover.getFromEnd(), flyover.getToEnd())) {
                            this.view.getRenderer().addLink(flyover);
                            break;
                        }
                        break;
                    } else {
                        break;
                    }
                }
                default: {
                    break;
                }
            }
            // Every zone but 3 gets a preview from the active item's view to link2, reusing the
            // renderer's existing painter when there is one.
            if (this.mode != 3) {
                // When the drag started in zone 3 and the previous zone was 3 or outside the node
                // zones, previews from link2 to every visible item that linkSource relates to with
                // link type 2 are removed first.
                if (this.routeMode == 3 && (this.lastMode == 3 || this.lastMode == -1 || this.lastMode == 4 || this.lastMode == 6 || this.lastMode == 5)) {
                    final Enumeration nodeIterator = this.view.getRenderer().getVisibleThoughts().elements();
                    while (nodeIterator.hasMoreElements()) {
                        final Item node = (Item) nodeIterator.nextElement();
                        if (this.linkSource.linkTypeTo(node.getId()) == 2) {
                            this.view.getRenderer().removeLinkBetween(this.link2, this.view.getRenderer().findView(node.getId()));
                        }
                    }
                }
                // Leaving zone 3 on a drag that didn't start there sends type 357 before
                // redrawing.
                if (this.lastMode == 3 && this.routeMode != 3) {
                    this.sendCommand((short) 357);
                }
                LinkPainter flyover = this.view.getRenderer().linkBetween(this.currentLink, this.link2);
                if (flyover == null) {
                    flyover = new LinkPainter();
                    flyover.init(this.currentLink, this.link2, this.route, (byte) 0, 0, 0, 0, 0, this.createRouter(flyover));
                }
                this.applyRouteStyle(flyover, routeStyle, routeStyle);
                if (!this.view.getRenderer().hasLink(flyover.getFromEnd(), flyover.getToEnd())) {
                    this.view.getRenderer().addLink(flyover);
                }
            }
            this.lastMode = this.mode;
        }
    }

    /**
     * True for node kinds 2 and 3, the only views checked for taken zones and cleaned up on
     * commit; nodeView must not be null.
     */
    private boolean isLinkType(final NodeView nodeView) {
        boolean isLinkType = false;
        if (nodeView.getKind() == 3 || nodeView.getKind() == 2) {
            isLinkType = true;
        }
        return isLinkType;
    }

    /**
     * Fills the shared message with a link event that is not user-initiated and asks for no
     * selection or activation, then hands it to the listener set through onAttached.
     */
    private void sendLinkEvent(final short type, final Item item, final Item otherItem, final Item relatedItem, final int relation, final boolean replaceExisting) {
        this.eventHandler.setType(type);
        this.eventHandler.setItem(item);
        this.eventHandler.setOtherItem(otherItem);
        this.eventHandler.setRelatedItem(relatedItem);
        this.eventHandler.setRelation(relation);
        this.eventHandler.setSender(this);
        this.eventHandler.setSelectAfter(false);
        this.eventHandler.setActivateAfter(false);
        this.eventHandler.setUserInitiated(false);
        this.eventHandler.setReplaceExisting(replaceExisting);
        this.gestureListener.handle(this.eventHandler);
    }

    /**
     * Commits the change using the zone of the last move. It does nothing within the 10-pixel
     * threshold, when that zone equals the start zone, outside the node zones (4 to 7 or -1), or
     * when the zone is taken.
     */
    private void maybeStartRoute(final int x, final int y) {
        if (Math.abs(x - this.lastX) > 10 || Math.abs(y - this.lastY) > 10) {
            if (this.mode == this.routeMode) {
                return;
            }
            switch (this.mode) {
                case 4:
                case 5:
                case 6:
                case 7:
                case -1: {
                    return;
                }
                default: {
                    if (this.isLinkType(this.link2) && this.view.getRenderer().isZoneOccupied(this.mode, this.link2.getItem().getId())) {
                        return;
                    }
                    int routeStyle = 0;
                    switch (this.mode) {
                        case 0: {
                            routeStyle = 1;
                            break;
                        }
                        case 1: {
                            routeStyle = 3;
                            break;
                        }
                        case 2: {
                            routeStyle = 2;
                            break;
                        }
                        // Zone 3 commits only if updateRoute found a target node: style 4 between
                        // targetNode and currentNode, with direction 1 whose reverse goes into the
                        // event.
                        case 3: {
                            if (this.targetNode != null) {
                                this.notifyLinkChange(this.targetNode, this.currentNode, 4, 1);
                            }
                            return;
                        }
                        default: {
                            break;
                        }
                    }
                    // Other zones commit only if the document allows the relation. A drag that
                    // started in zone 3 takes as the other end the first of currentNode's related
                    // ids that linkSource has link type 2 to, null if none; otherwise currentNode
                    // itself.
                    if (this.isRouteOpen(routeStyle)) {
                        Item sourceNode = null;
                        if (this.routeMode == 3) {
                            final Vector incomingRoutes = this.graph.getItem(this.currentNode.getId()).getRelatedIds();
                            final Enumeration routeIt = incomingRoutes.elements();
                            while (routeIt.hasMoreElements()) {
                                final Value sourceId = (Value) routeIt.nextElement();
                                if (this.linkSource.linkTypeTo(sourceId) == 2) {
                                    sourceNode = this.graph.getItem(sourceId);
                                    break;
                                }
                            }
                        } else {
                            sourceNode = this.currentNode;
                        }
                        // routeStyle serves as both style and direction here, e.g. zone 1 gives
                        // style 3 and the event carries the reverse of 3.
                        this.notifyLinkChange(this.currentNode, sourceNode, routeStyle, routeStyle);
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the first visible item whose children include linkSource's id; linkSource must be
     * set.
     */
    private Item findTargetNode() {
        final Vector items = this.view.getRenderer().getVisibleThoughts();
        final Iterator nodeIterator = items.iterator();
        while (nodeIterator.hasNext()) {
            final Item item = (Item) nodeIterator.next();
            final Iterator idIterator = item.getChildren().iterator();
            while (idIterator.hasNext()) {
                final Value val = (Value) idIterator.next();
                if (val.equals(this.linkSource.getId())) {
                    return item;
                }
            }
        }
        // otherwise only the first item is taken, unless it is the link source itself
        final Iterator firstIterator = items.iterator();
        if (firstIterator.hasNext()) {
            final Item item = (Item) firstIterator.next();
            if (!item.getId().equals(this.linkSource.getId())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onAttached(final PacketHandler listener) {
        this.gestureListener = listener;
    }

    private void sendLinkTarget(final short type, final NodeView nodeView) {
        this.eventHandler.setType(type);
        this.eventHandler.setNode(nodeView);
        this.eventHandler.setSender(this);
        this.gestureListener.handle(this.eventHandler);
    }

    /**
     * Writes the style into the low four bits of link2's flags, then re-initializes the painter
     * with end connection slots. The direction is reversed when the painter's to-end isn't
     * linkSource; the result 1 gives slots 0 and 1, 2 gives 1 and 0, 3 gives 2 and 2, and any
     * other value returns after the flags change without re-initializing.
     */
    private void applyRouteStyle(final LinkPainter linkPainter, final int linkStyle, final int direction) {
        if (linkPainter == null) {
            return;
        }
        int endDirection = direction;
        if (!linkPainter.getToEnd().getItemId().equals(this.linkSource.getId())) {
            endDirection = Connection2.reverseOf((byte) direction);
        }
        this.link2.flags &= 0xFFFFFFF0;
        this.link2.flags |= linkStyle;
        int fromConnection = 0;
        int toConnection = 0;
        switch (endDirection) {
            case 1: {
                fromConnection = 0;
                toConnection = 1;
                break;
            }
            case 2: {
                fromConnection = 1;
                toConnection = 0;
                break;
            }
            case 3: {
                fromConnection = 2;
                toConnection = 2;
                break;
            }
            default: {
                return;
            }
        }
        // The unreversed direction is what init receives; only the slot choice used the reversed
        // one.
        linkPainter.init(linkPainter.getFromEnd(), linkPainter.getToEnd(), linkPainter.getContext(), (byte) direction, 0, fromConnection, toConnection, 0, this.createRouter(linkPainter));
    }

    /**
     * Sends the shared message with only its type and sender changed.
     */
    private void sendCommand(final short type) {
        this.eventHandler.setType(type);
        this.eventHandler.setSender(this);
        this.gestureListener.handle(this.eventHandler);
    }
}
