/*
 * Lays out an expandable graph tree around the focus item and paints expand and collapse toggles
 * on the node nearest the mouse. renderLayout resets the node list, derives a spacing value and a
 * static anchor point, then calls layoutNode on focusThought with order 6, which places children,
 * siblings and parents through layoutChildren, and each expanded node recurses in the same
 * direction. The static expandedNodes set is shared by every instance and decides which nodes show
 * their neighbors: selectNode adds to it, isHidden and isFixed remove from it. paint picks the
 * hovered node and sets leftToggle and rightToggle, and handleToggleClick and nodeAt test those
 * same rectangles, so their results depend on the last paint.
 */
package com.evnorex.tree.expand;

import com.evnorex.events.Message;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.map.view.MapView;
import com.evnorex.theme.settings.ZoneRegistry;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public final class NodeExpandTool extends MapView {

    /**
     * Parks the four areas and centerRect at (-100,-100) with zero size so they contain no point.
     * It sets extraRect4 to a square of side 2*toggleSize centered on (node, toggleCenterY), then
     * copies display rectangles 2 and 3 into extraRect1 and extraRect2. renderLayout passes
     * aNodeDiameter as spacing.
     */
    protected void positionToggles(int node, int toggleCenterY, int maybeZeroDmc,
            int zero, int dmc, int unused, int spacing,
            com.evnorex.board.view.DisplayOptions displayOptions, boolean suppressed,
            boolean inside) {
        // Truncates toward zero: spacing 10 gives 16.5, so toggleSize is 16 and the square is 32
        // wide.
        int toggleSize = (int) (spacing * 1.65);
        centerArea.setBounds(-100, -100, 0, 0);
        childArea.setBounds(-100, -100, 0, 0);
        rightArea.setBounds(-100, -100, 0, 0);
        centerRect.setBounds(-100, -100, 0, 0);
        int focusX = node - toggleSize;
        int focusY = toggleCenterY - toggleSize;
        int focusSize = toggleSize * 2;
        extraRect4.setBounds(focusX, focusY, focusSize, focusSize);
        // When a focus node exists this replaces the square just built with the focus node's
        // stretched bounds, so the square stays only when there is no focus node.
        updateSelectionBounds();
        int i = 2;
        extraRect1.setBounds(displayOptions.getRect(i).x,
                displayOptions.getRect(i).y,
                displayOptions.getRect(i).width,
                displayOptions.getRect(i).height);
        extraRect2.setBounds(displayOptions.getRect(3).x,
                displayOptions.getRect(3).y,
                displayOptions.getRect(3).width,
                displayOptions.getRect(3).height);
    }

    @Override
    public boolean isFalse3() {
        return true;
    }

    /**
     * Returns false only when the value is the single expanded node that is both shown and not a
     * sibling of the focus. Example: expanded {A, B}, both shown, B a sibling of the focus, leaves
     * {A}, so canCollapseNode(A) is false and canCollapseNode(B) is true. The set is cloned so the
     * shared static set is left unchanged.
     */
    private boolean canCollapseNode(Value value) {
        HashSet clone = (HashSet) expandedNodes.clone();
        clone.retainAll(nodes.asList());
        clone.removeAll(getFocusThought().getSiblings());
        if ((clone.size() != 1) || !clone.contains(value)) {
            return true;
        }
        return false;
    }

    private void updateToggleBounds(NodeView node) {
        Rectangle r = node.getBounds();
        // The toggle side is 70% of the node height, rounded up to an even number: height 25 gives
        // 17, then 18.
        int size = r.height * 7 / 10;
        if (size % 2 != 0) {
            size++;
        }
        rightToggle = new Rectangle(r);
        Rectangle ltr = node.getHandle(1);
        Rectangle rtr = node.getHandle(0);
        // The right toggle sits beside handle 1, two handle widths to the right of its x, and one
        // toggle height above the node's top edge.
        rightToggle.x = ltr.x + (ltr.width * 2);
        rightToggle.y -= size;
        rightToggle.height = rightToggle.width = size;
        // The left toggle exists only for an expanded node; its y becomes r.y - size + size +
        // r.height, so it touches the node's bottom edge, left of handle 0.
        if (isNodeExpanded(node.getValue())) {
            leftToggle = new Rectangle(rightToggle);
            leftToggle.x = rtr.x - size - rtr.width;
            leftToggle.y += size + r.height;
        } else {
            leftToggle = null;
        }
        // Computed first and dropped afterwards, because the left toggle's rectangle is copied
        // from it.
        if (!hasHiddenChildren(node.getValue())) {
            rightToggle = null;
        }
    }

    /**
     * A node has hidden neighbors only when it is shown, not in expandedNodes, and of kind 2 with
     * a child that has no view, or of kind 1 with a parent that has no view. Every other kind
     * gives false.
     */
    public boolean hasHiddenChildren(Value value) {
        NodeView nodeFor = nodeFor(value);
        if (nodeFor == null) {
            return false;
        }
        if (expandedNodes.contains(value)) {
            return false;
        }

        int kind = nodeFor.getKind();
        if (kind == 2) {

            Vector<Value> children = nodeFor.getItem().getChildren();
            for (Value val : children) {
                if (nodeFor(val) == null) {
                    return true;
                }
            }
        }
        if (kind == 1) {
            Vector<Value> parents = nodeFor.getItem().getParents();
            for (Value val : parents) {
                if (nodeFor(val) == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Per-depth buckets filled by collectLevelNodes, one array per direction; each is reallocated
     * whenever that method runs with aCurrentLevel 0.
     */
    private Vector[] ancestorsByDepth = null;
    private Vector[] descendantsByDepth = null;
    private Vector[] siblingsByDepth = null;
    /**
     * Static, so expansions survive new instances and are shared by all of them until
     * clearExpandedNodes or a removal.
     */
    private static HashSet expandedNodes = new HashSet();

    static {
        // -9999 marks an anchor that is not yet placed; renderLayout and dragNodes test for it.
        // The fields declared below have no initializer, so these values stay.
        anchorX = -9999;
        anchorY = -9999;
    }

    private static int anchorX;
    private static int anchorY;
    private boolean mirrored = false;
    /**
     * Multiplied by the spacing value in renderLayout: with dmc 23 the anchor starts at (460,
     * 230).
     */
    private int horizontalGap = 20;
    private int verticalGap = 10;
    /**
     * Maps each laid-out Value to its LayoutNode so a node reached again reuses its layout.
     */
    HashMap layoutCache = new HashMap();
    public double spacingFactor2 = 0.94;
    /**
     * A null toggle is neither drawn nor hit.
     */
    Rectangle leftToggle, rightToggle;
    private static final int CHILD_KIND = 2;
    private static final int PARENT_KIND = 1;
    boolean alignLeaves = true;
    boolean horizontalLayout = false;

    @Override
    public boolean isAnimatingNowOrFalse() {
        return false;
    }

    @Override
    public boolean isFalse4() {
        return false;
    }

    /**
     * Returns null when at most one node is expanded, so the last one cannot be removed this way.
     * Otherwise it returns the shown expanded values with the largest layoutOrder, which
     * layoutNode sets to tree depth, keeping all ties. Example: root at depth 0, A and B at depth
     * 1, all expanded, gives [A, B]. The result is empty when no expanded value is shown.
     */
    public Vector clearDragState() { // Expanded nodes lying deepest in the layout

        if (expandedNodes.size() <= 1) {
            return null;
        }
        int maxLayoutOrder = 0;
        Vector v = new Vector();
        Iterator iterator = expandedNodes.iterator();
        while (iterator.hasNext()) {
            Value next = (Value) iterator.next();
            if (nodes.contains(next)) {
                NodeView nodeFor = nodeFor(next);
                int layoutOrder = nodeFor.layoutOrder;
                if (layoutOrder > maxLayoutOrder) {
                    maxLayoutOrder = layoutOrder;
                    v.clear();
                    v.add(next);
                } else if (layoutOrder == maxLayoutOrder) {
                    v.add(next);
                }
            }
        }
        return v;
    }
    /**
     * Node chosen in paint as nearest the mouse; the toggles belong to it and its item is sent in
     * toggle messages.
     */
    NodeView hoveredNode;

    /**
     * Clears both toggles and the hover, so isOverToggle and handleToggleClick report no hit until
     * the next paint sets them.
     */
    private void computeBounds() {
        leftToggle = null;
        rightToggle = null;
        hoveredNode = null;
    }

    @Override
    public boolean canDrawLink(LinkPainter linkPainter) {
        NodeView fromEnd = linkPainter.getFromEnd();
        NodeView toEnd = linkPainter.getToEnd();
        // A link touching a node of kind 2 or 3 is always drawn.
        if ((fromEnd.getKind() == 2) || (fromEnd.getKind() == 3) || (toEnd.getKind() == 2) || (toEnd.getKind() == 3)) {
            return true;
        }
        // Between two other nodes the link is hidden when the relation is 1 or 2, and drawn
        // otherwise.
        if ((fromEnd.getItem().getRelation(toEnd.getValue()) == 1) || (fromEnd.getItem().getRelation(toEnd.getValue()) == 2)) {
            return false;
        }
        return true;
    }

    public NodeExpandTool(BoardController aMapControl) {
        super(aMapControl);
    }

    @Override
    public void copyStateFrom(MapView view, boolean b, DisplayOptions displayOptions, boolean b1) {
        super.copyStateFrom(view, b, displayOptions, b1);
        // The layout cache is taken over only from another NodeExpandTool.
        if (!(view instanceof NodeExpandTool)) {
            return;
        }
        NodeExpandTool tool = (NodeExpandTool) view;

        if (!b1) {
            // HashMap.clone is shallow, so both views share the same LayoutNode objects.
            layoutCache = (HashMap) tool.layoutCache.clone();
        }

    }

    @Override
    public synchronized boolean stepAnimation(DisplayOptions displayOptions) {
        // Re-derives extraRect4 from the focus node before each animation step so it follows the
        // node while it moves.
        updateSelectionBounds();
        return super.stepAnimation(displayOptions);
    }

    protected void resetLayoutState() {
        // Counts start at 0 and spans at 1; the top and left offsets start at 1, the bottom and
        // right offsets at 0.
        topGroupCount = 0;
        bottomGroupCount = 0;
        topGroupSpan = 1;
        bottomGroupSpan = 1;
        rightGroupCount = 0;
        leftGroupOffsetIndex = 0;
        leftGroupSpan = 1;
        rightGroupSpan = 1;
        bottomGroupOffset = 0;
        rightGroupOffset = 0;
        topGroupOffset = 1;
        leftGroupOffset = 1;
    }

    /**
     * Also true while the pointer stays over hoveredNode, which lets paint keep the current hover
     * instead of searching again.
     */
    private boolean isOverToggle(int x, int y, DisplayOptions displayOptions) { // Mouse coords

        if ((rightToggle != null) && (rightToggle.contains(x, y))) {
            return true;
        }
        if ((leftToggle != null) && (leftToggle.contains(x, y))) {
            return true;
        }
        if ((hoveredNode != null) && hoveredNode.hitTest(x, y, displayOptions)) {
            return true;
        }
        return false;
    }

    @Override
    public NodeView nodeAt(int i, int i1, com.evnorex.board.view.DisplayOptions displayOptions) {
        // Passing false tests the toggles without sending messages; a point on a toggle counts as
        // a hit on the hovered node.
        if (handleToggleClick(i, i1, false)) {
            return hoveredNode;
        }

        return super.nodeAt(i, i1, displayOptions);
    }

    private void updateSelectionBounds() {
        NodeView focusNode = getFocusNode();
        if (focusNode != null) {
            // The cloned rectangle is moved up by half its height and made twice as tall, so it
            // reaches half a height above and below the node: y 100, height 20 becomes y 90,
            // height 40.
            extraRect4 = (Rectangle) focusNode.getBounds().clone();
            extraRect4.y -= extraRect4.height / 2;
            extraRect4.height *= 2;
        }
    }

    public static void clearExpandedNodes() {
        expandedNodes.clear();
    }

    /**
     * Gathers neighbors breadth-first up to aDepthLevel levels in one direction (1 parents, 2
     * children, 3 siblings). Each level's new values go into the bucket for aCurrentLevel. A
     * level-0 call allocates fresh buckets, so one with depth 1, as layoutChildren makes, fills
     * bucket 0 with only the immediate neighbors.
     */
    private ArrayList collectLevelNodes(Item aThought,
            int aDepthLevel, int aCurrentLevel, ArrayList excluded,
            int direction) {

        if (aDepthLevel < 1 || aThought == null) {
            return null;
        }
        Value id = aThought.getId();
        ArrayList alv = new ArrayList();
        final Vector v;
        switch (direction) {
            case 1:
                v = aThought.getParents();
                break;
            case 2:
                v = aThought.getChildren();
                break;
            case 3:
                v = aThought.getSiblings();
                break;
            default:
                v = null;
        }

        // Drops values already gathered so a deeper level never adds them again.
        if (excluded != null) {
            v.removeAll(excluded);
        }
        alv.addAll(v);

        if (aCurrentLevel == 0) {
            final Vector[] layoutCaches;
            switch (direction) {
                case 1:
                    layoutCaches = ancestorsByDepth = new Vector[aDepthLevel];
                    break;
                case 2:
                    layoutCaches = descendantsByDepth = new Vector[aDepthLevel];
                    break;
                case 3:
                    layoutCaches = siblingsByDepth = new Vector[aDepthLevel];
                    break;
                default:
                    layoutCaches = null;
            }

            for (int i = 0; i < aDepthLevel; i++) {
                layoutCaches[i] = new Vector();
            }
        }
        switch (direction) {
            case 1:
                ancestorsByDepth[aCurrentLevel].addAll(v);
                break;
            case 2:
                descendantsByDepth[aCurrentLevel].addAll(v);
                break;
            case 3:
                siblingsByDepth[aCurrentLevel].addAll(v);
                break;
        }

        // A single level returns here, before the item's own id is removed.
        if (aDepthLevel == 1) {
            return new ArrayList(alv);
        }

        ArrayList next = new ArrayList();
        ArrayList vToAdd = (ArrayList) alv.clone();
        // Each pass expands only the values first found on the previous level, recursing with
        // depth 1 at level i and everything gathered so far as the exclusion list.
        for (int i = 1; i < aDepthLevel; i++) {
            Iterator it = vToAdd.iterator();
            final int size = vToAdd.size();
            for (int j = 0; j < size; j++) {
                Value val = (Value) it.next();
                aThought = graph.getItem(val);
                ArrayList collectLevelNodes = collectLevelNodes(aThought, 1, i, alv, direction);
                next.addAll(collectLevelNodes);
                alv.addAll(collectLevelNodes);
            }

            vToAdd = next;
            next = new ArrayList();

        }

        // ArrayList.remove(Object) removes only the first occurrence of the item's id.
        alv.remove(id);

        return new ArrayList(alv);
    }

    @Override
    public boolean isAnimatingNow() {
        return true;
    }

    @Override
    public boolean isFalse() {
        return true;
    }

    @Override
    public boolean isFalse2() {
        // True when any shown node still has hidden neighbors.
        for (int i = 0; i < nodes.size(); ++i) {
            if (hasHiddenChildren((Value) nodes.valueAt(i))) {
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean selectNode(com.evnorex.board.view.DisplayOptions displayOptions, Value value, ZoneRegistry zoneRegistry, int i) {

        // Only a node with hidden neighbors is expanded; the caller is told whether the set
        // changed, and no refresh is requested here.
        if (!hasHiddenChildren(value)) {
            return false;
        }
        expandedNodes.add(value);
        return true;
    }

    @Override
    public boolean isNodeExpanded(Value value) {
        NodeView nodeFor = nodeFor(value);
        if (nodeFor == null) {
            return false;
        }
        final int kind = nodeFor.getKind();
        // Only kinds 1 and 2 count as expanded; any other kind is false even when its value is in
        // the set.
        if (kind != 1) {
            if (kind != 2) {
                return false;
            }
        }
        if (expandedNodes.contains(value)) {
            return true;
        }
        return false;
    }

    private LayoutNode layoutNode(Value val, int x, int centerY, int maybeZeroDmc,
            DisplayOptions displayOptions, int flags, ArrayList layoutStack,
            ArrayList removeMap, int layoutOrder, int parentOrLeafSign, int isFixed, int isDragging) throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        LayoutNode layoutNode = null;
        NodeView nodeView = null;

        // isDragging carries the depth. Spacing shrinks at depth 0, or at any depth when display
        // flag 30 is set: 40 becomes (int)(40*0.94+0.5) = 38.
        if (isDragging == 0 || (isDragging >= 0 && displayOptions.isFlagSet(30))) {
            maybeZeroDmc = (int) (maybeZeroDmc * spacingFactor2 + 0.5);
        }
        int width = mode.displayOptions.getRect(1).width;
        // A value with no slot yet gets a new NodeView; one already placed is reused with only its
        // depth updated.
        if (!hasSlot(val)) {

            Item item = graph.getItem(val);
            if (item == null) {
                return null;
            }

            nodeView = new NodeView();
            nodeView.init(displayOptions, item, x, centerY, layoutOrder | flags,
                    maybeZeroDmc, width, 0, this, collectExpanded(item, displayOptions));
            nodeView.spacing = maybeZeroDmc;

            layoutNode = new LayoutNode(nodeView);

            // Shifts the node by half its subtree width in the branch's direction; at the root the
            // sign is 0, so there is no shift.
            nodeView.translate(layoutNode.getSubtreeWidth() / 2 * parentOrLeafSign, 0.0, 0.0);
            nodeView.getBounds().translate(layoutNode.getSubtreeWidth() / 2 * parentOrLeafSign, 0);

            // Order 6 is the root: it is added to the shared set, so the focus is always expanded.
            if (layoutOrder == 6) {
                expandedNodes.add(val);
                layoutNode.isExpanded = true;
            }

            // Only orders 1 and 2 take their expansion from the shared set; siblings, laid out
            // with order 3, are not set expanded here.
            if (layoutOrder == 1 && expandedNodes.contains(val)) {
                layoutNode.isExpanded = true;
            }

            if (layoutOrder == 2 && expandedNodes.contains(val)) {
                layoutNode.isExpanded = true;
            }

            addNode(nodeView);
            layoutCache.put(val, layoutNode);
            layoutStack.add(val);

            // depth of the node in the expanded tree
            nodeView.layoutOrder = isDragging;
        } else {

            nodeView = nodeFor(val);
            nodeView.layoutOrder = isDragging;

            layoutNode = (LayoutNode) layoutCache.get(val);
        }
        if (layoutNode != null && layoutNode.isExpanded) {
            // The root lays out three branches: children with sign -1 and vertical factor -1,
            // siblings with -1 and 1, parents with 1 and 1. Deeper nodes continue only in their
            // own direction.
            if (layoutOrder == 6) {
                layoutChildren(x, centerY, maybeZeroDmc, displayOptions, flags, layoutStack, removeMap,
                        2, -1, -1, isDragging, nodeView, layoutNode);
                layoutChildren(x, centerY, maybeZeroDmc, displayOptions, flags, layoutStack, removeMap,
                        3, -1, 1, isDragging, nodeView, layoutNode);
                layoutChildren(x, centerY, maybeZeroDmc, displayOptions, flags, layoutStack, removeMap,
                        1, 1, 1, isDragging, nodeView, layoutNode);
            } else {
                layoutChildren(x, centerY, maybeZeroDmc, displayOptions, flags, layoutStack, removeMap,
                        layoutOrder, parentOrLeafSign, isFixed, isDragging, nodeView, layoutNode);
            }
        }

        return layoutNode;
    }

    private void layoutChildren(int x, int centerY, int dmc, DisplayOptions displayOptions,
            int flags, ArrayList layoutStack, ArrayList isUnclassifiedNodes,
            int layoutOrder, int parentOrLeafSign, int isFixed, int isDragging,
            NodeView nodeView, LayoutNode layoutNode)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        int xOffset;
        // At depth 0 the branch starts dmc*minItems/2 away from x, evaluated left to right: dmc
        // 38, minItems 4, sign -1 gives -76. Deeper levels use the subtree width, or the initial
        // offset times maxItems when leaves are aligned and the layout is neither mirrored nor
        // horizontal.
        if (isDragging == 0) {
            xOffset = dmc * displayOptions.minItems / 2 * parentOrLeafSign;
            xOffset += x;
        } else {
            if (mirrored || horizontalLayout || !alignLeaves) {
                xOffset = layoutNode.getSubtreeWidth() * parentOrLeafSign;
            } else {
                xOffset = layoutNode.computeInitialOffset() * displayOptions.maxItems * parentOrLeafSign;

            }
            xOffset += x;
        }
        ArrayList v = collectLevelNodes(nodeView.getItem(), 1, 0, null, layoutOrder);
        // support is the excluded list plus this node's own neighbors; it is passed down as the
        // exclusion list so descendants do not claim values placed at this level.
        ArrayList support = new ArrayList(isUnclassifiedNodes);
        // Sorting orders the neighbors through their natural ordering, so Values must be mutually
        // comparable.
        Collections.sort(v);
        Collections.sort(support);
        support.addAll(v);
        layoutNode.childLists[layoutOrder] = new ArrayList();

        boolean needsInitialOffset = true;
        int initialOffset = layoutNode.computeInitialOffset();
        for (int ii = 0; ii < v.size(); ii++) {
            Value val = (Value) v.get(ii);
            // Skips values already placed in this render or excluded by an ancestor, which also
            // stops cycles in the graph.
            if (!layoutStack.contains(val) && !isUnclassifiedNodes.contains(val)) {
                // Only before the first child that is actually placed, the vertical cursor is
                // shifted by the initial offset, or the offset is reset in mirrored or horizontal
                // layouts.
                if (needsInitialOffset) {
                    needsInitialOffset = false;
                    if (!horizontalLayout && !mirrored) {
                        centerY += initialOffset * isFixed;
                    } else {
                        layoutNode.setOffset(0);
                    }
                }
                LayoutNode childLayoutNode = layoutNode(val, xOffset, centerY, dmc,
                        displayOptions, flags, layoutStack, support,
                        layoutOrder, parentOrLeafSign, isFixed, isDragging + 1);
                if (childLayoutNode != null) {
                    layoutNode.childLists[layoutOrder].add(childLayoutNode);
                    layoutNode.addOffset(childLayoutNode.getOffset());
                    // Each placed child advances the cursor by its own offset, scaled by isFixed,
                    // so siblings stack without overlapping.
                    centerY += childLayoutNode.getOffset() * isFixed;
                }
            }
        }

        // In a mirrored layout every child subtree is moved back by half the accumulated offset.
        if (mirrored) {
            for (int i = 0; i < layoutNode.childLists[layoutOrder].size(); i++) {
                LayoutNode layoutNode2 = (LayoutNode) layoutNode.childLists[layoutOrder].get(i);
                layoutNode2.shiftSubtree(-layoutNode.getOffset() / 2, layoutOrder);
            }
        }
    }

    @Override
    public boolean isHidden(DisplayOptions displayOptions, Value value) {

        // Collapses the value and asks for a refresh; it always reports true, even when the value
        // was not expanded.
        expandedNodes.remove(value);
        mode.refresh(true, false);
        return true;
    }

    @Override
    public boolean isFixed(DisplayOptions displayOptions) {
        // Removes the deepest expanded nodes found by clearDragState; with one or no expanded node
        // nothing changes and false is returned.
        Vector v = clearDragState();
        if (v == null || v.size() == 0) {
            return false;
        }
        expandedNodes.removeAll(v);
        mode.refresh(true, true);
        return true;
    }

    @Override
    public boolean wouldFix(DisplayOptions displayOptions) {
        // Same test as isFixed without changing any state.
        Vector v = clearDragState();
        return v != null && v.size() > 0;
    }

    public int getExpandedCount() {
        return expandedNodes.size();
    }

    @Override
    public Vector getGroups() {
        // Among shown nodes with hidden neighbors, it tracks the shallowest parent-kind and
        // child-kind nodes separately. The shallower group is returned, both when depths tie, and
        // an empty vector when neither group has any member. Example: parents found at depth 2 and
        // children at depth 1 returns only the children.
        Vector parentNodes = new Vector(nodes.size());
        int parentLayoutOrder = Integer.MAX_VALUE;
        Vector childNodes = new Vector(nodes.size());
        int childLayoutOrder = Integer.MAX_VALUE;
        for (int ii = 0; ii < nodes.size(); ii++) {
            Value val = (Value) nodes.valueAt(ii);
            NodeView nodeView = nodeFor(val);

            if (nodeView.getKind() == PARENT_KIND) {
                if (hasHiddenChildren(nodeView.getValue())) {
                    if (nodeView.layoutOrder == parentLayoutOrder) {
                        parentNodes.add(nodeView.getValue());
                    } else if (nodeView.layoutOrder < parentLayoutOrder) {
                        parentLayoutOrder = nodeView.layoutOrder;
                        parentNodes.clear();
                        parentNodes.add(nodeView.getValue());
                    }
                }
            } else if (nodeView.getKind() == CHILD_KIND && hasHiddenChildren(nodeView.getValue())) {
                if (nodeView.layoutOrder == childLayoutOrder) {
                    childNodes.add(nodeView.getValue());
                } else if (nodeView.layoutOrder < childLayoutOrder) {
                    childLayoutOrder = nodeView.layoutOrder;
                    childNodes.clear();
                    childNodes.add(nodeView.getValue());
                }
            }

        }

        final Vector v = new Vector();

        if (parentLayoutOrder < childLayoutOrder) {
            v.addAll(parentNodes);
        } else if (parentLayoutOrder > childLayoutOrder) {
            v.addAll(childNodes);
        } else {
            if (parentLayoutOrder == Integer.MAX_VALUE) {
                return v;
            }
            v.addAll(parentNodes);
            v.addAll(childNodes);
        }

        v.removeAll(expandedNodes);
        return v;
    }

    @Override
    protected void renderLayout(DisplayOptions aDisplayOptions, Item aThought, int aLeft, int aTop, int aWidth,
            int aHeight, int aZeroX, int aZeroY, int aNodeDiameter, int aSiblingSpread, int aHorizontalDisplacement,
            int aMap, ZoneRegistry aFileAttachmentController,
            int aVerticalDisplacement, boolean aNeedsLayout, int aExpandOrder) {
        System.currentTimeMillis();
        try {
            // Any value other than 0x10 becomes 0; the result is passed as flags and ORed into
            // each node's layout order.
            if (aMap != 0x10) {
                aMap = 0;
            }
            positionToggles(aLeft, aTop, aWidth, aHeight, aZeroX, aZeroY, aNodeDiameter,
                    aDisplayOptions, false, false);
            layoutAreas(aLeft, aTop, aWidth, aHeight, aZeroX, aZeroY, aNodeDiameter, aDisplayOptions);
            synchronized (nodes) {
                // The node count is cleared inside the lock before the early return, so an empty
                // or zero-sized request leaves no nodes.
                nodes.setCount(0);
                if (aZeroX == 0 || aZeroY == 0 || aThought == null) {
                    return;
                }

                // Spacing is the sibling spread times 1.15, rounded: 20 gives (int)23.5 = 23.
                int dmc = (int) (aSiblingSpread * 1.15 + 0.5);

                // The anchor is recomputed on the first render, or when the mode is dirty and a
                // layout is requested; a centered mode keeps its x once it is placed.
                if (anchorX == -9999 || mode.isDirty() && aNeedsLayout) {
                    if (!mode.isCentered() || anchorX == -9999) {
                        anchorX = horizontalGap * dmc;
                    }
                    anchorY = verticalGap * dmc;
                }

                // Layout starts from the focusThought field rather than aThought, with fresh
                // placed and excluded lists, order 6 and depth 0.
                layoutNode(focusThought, anchorX, anchorY, dmc, aDisplayOptions, aMap,
                        new ArrayList(),
                        new ArrayList(), 6, 0, 0, 0);

                resetLayoutState();
                rebuildSlots();
                // layoutStates is cleared before it is sent as the payload of message 0xd1, so
                // receivers get the cleared collection.
                layoutStates.clear();
                if (aFileAttachmentController != null) {
                    aFileAttachmentController.clearZone(aThought.getId());
                }
                if (messageSink != null) {
                    messagePacket.writeShort((short) 0xd1);
                    messagePacket.writeObject(this);
                    messagePacket.setPayload((Object) layoutStates);
                    messageSink.handle2(messagePacket);
                }
            }
        } catch (InstantiationException e) {

        } catch (IllegalAccessException e) {

        } catch (ClassNotFoundException e) {

        }
        System.currentTimeMillis();
    }

    @Override
    public synchronized void paint(Graphics g, DisplayOptions displayOptions, boolean isDraggingMode) {
        // Toggles are added only after the base painting and never while animating or dragging.
        super.paint(g, displayOptions, isDraggingMode);
        if (animating || isDraggingMode) {
            return;
        }
        int mouseX = displayOptions.getSelectionStart();
        int mouseY = displayOptions.getCurrentLine();
        // A new hover is searched only when the pointer has left the current toggles and node.
        if (!isOverToggle(mouseX, mouseY, displayOptions)) {

            double minDistance = 0;
            hoveredNode = null;
            for (int ii = 0; ii < nodes.size(); ii++) {
                NodeView node = nodes.get(ii);
                Point pt = node.getAnchorPoint();
                double dist = Math.sqrt(Math.pow(mouseX - pt.getX(), 2) + Math.pow(mouseY - pt.getY(), 2));
                // The first node is taken unconditionally; after that only a strictly smaller
                // distance wins, so ties keep the earlier node.
                if (dist < minDistance || hoveredNode == null) {
                    hoveredNode = node;
                    minDistance = dist;
                }
            }
        }

        if (hoveredNode != null) {
            updateToggleBounds(hoveredNode);

            // Toggles are drawn only while the pointer is over one of them or over the node;
            // otherwise all hover state is cleared.
            if (isOverToggle(mouseX, mouseY, displayOptions)) {
                drawToggle(g, displayOptions, rightToggle, 1);
                drawToggle(g, displayOptions, leftToggle, 2);
            } else {
                computeBounds();
            }
        } else {
            computeBounds();
        }
    }

    /**
     * The right toggle is tested first and sends message 0xad with the hovered item; the left one
     * sends 0xae. A hit returns true even when notify is false and nothing is sent.
     */
    @Override
    public boolean handleToggleClick(int mouseX, int mouseY, boolean notify) {

        if ((rightToggle != null) && (rightToggle.contains(mouseX, mouseY))) {
            if (notify) {

                Message msg = new Message(messageSink);
                msg.writeShort((short) 0xad);
                msg.writeValue(hoveredNode.getItem());
                msg.setNotify(true);
                msg.writeBoolean(true);
                messageSink.handle2(msg);
            }
            return true;
        }
        if ((leftToggle != null) && (leftToggle.contains(mouseX, mouseY))) {
            if (notify) {
                Message msg = new Message(messageSink);
                msg.writeShort((short) 0xae);
                msg.writeValue(hoveredNode.getItem());
                msg.setNotify(true);
                msg.writeBoolean(true);
                messageSink.handle2(msg);
            }
            return true;
        }
        return false;
    }

    private void drawToggle(Graphics g, DisplayOptions displayOptions, Rectangle outerRect, int expandState) {

        Graphics2D g2d = (Graphics2D) g;

        if (outerRect == null) {
            return;
        }
        // For a width of 18, cutout is 5 and h2 is 9.
        int cutout = (int) (outerRect.width * 0.3 + 0.5);
        int h2 = (int) (outerRect.width * 0.5 + 0.5);

        boolean up = true;
        if (expandState == 2) {
            up = false;
        }

        int startAngle;

        // An extent of 180 from angle 0 fills the upper half of the oval; -180 fills the lower
        // half. State 1 gets the dome on top, state 2 below.
        if (up) {
            startAngle = 180;
        } else {
            startAngle = -180;
        }

        boolean mouseOver = outerRect.contains(displayOptions.getSelectionStart(), displayOptions.getCurrentLine());

        Composite originalComposite = g2d.getComposite();
        // Fill is drawn at 60% opacity and the original composite is restored before the outline.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        if (mouseOver) {
            g2d.setColor(displayOptions.getColor(8));
        } else {
            g2d.setColor(displayOptions.getColor(18));
        }
        g2d.fillArc(outerRect.x, outerRect.y, outerRect.width, outerRect.height, 0, startAngle);
        // top of the rectangular half that completes the arc
        int boxTop = outerRect.y + h2;
        // The box fills the half the arc leaves open: below the center when up, from the top edge
        // when down, so dome and box form one tab shape.
        if (!up) {
            boxTop = outerRect.y;
        }
        g2d.fillRect(outerRect.x, boxTop, outerRect.width, h2);
        g2d.setComposite(originalComposite);

        if (mouseOver) {
            g2d.setColor(displayOptions.getColor(9));
        } else {
            g2d.setColor(displayOptions.getColor(20));
        }
        g2d.drawArc(outerRect.x, outerRect.y, outerRect.width, outerRect.height, 0, startAngle);
        g2d.drawLine(outerRect.x, boxTop, outerRect.x, boxTop + h2);
        g2d.drawLine(outerRect.x + outerRect.width, boxTop + h2,
                outerRect.x + outerRect.width, boxTop);

        // The flat edge is drawn on the box side away from the arc.
        if (up) {
            g2d.drawLine(outerRect.x, boxTop + h2, outerRect.x
                    + outerRect.width, boxTop + h2);
        } else {
            g2d.drawLine(outerRect.x, boxTop, outerRect.x
                    + outerRect.width, boxTop);
        }

        g2d.setColor(displayOptions.getColor(19));
        // State 2 draws a minus sign, state 1 a plus sign, both inset by cutout from the edges.
        switch (expandState) {
            case 2:
                g2d.drawLine(outerRect.x + cutout, outerRect.y + h2, outerRect.x + outerRect.width
                        - cutout, outerRect.y + h2);
                break;
            case 1:
                g2d.drawLine(outerRect.x + h2, outerRect.y + cutout, outerRect.x + h2, outerRect.y
                        + outerRect.height - cutout);
                g2d.drawLine(outerRect.x + cutout, outerRect.y + h2, outerRect.x + outerRect.width
                        - cutout, outerRect.y + h2);
                break;
        }
    }

    @Override
    public boolean isLinkMode() {
        return false;
    }

    @Override
    public boolean isTrue() {
        return false;
    }

    @Override
    public boolean dragNodes(DisplayOptions displayOptions, ZoneRegistry fileAttachmentController, int dx, int dy) {
        // Applies the snapped delta to every node's position and bounds.
        Point p = snapPoint(displayOptions, dx, dy);
        dx = p.x;
        dy = p.y;
        for (int ii = 0; ii < nodes.size(); ii++) {
            NodeView node = nodes.get(ii);
            node.translate(dx, dy, 0.0);
            node.getBounds().translate(dx, dy);
        }
        // The anchor moves with the nodes so the next render keeps the shift; an unplaced anchor
        // keeps its marker.
        if (anchorX != -9999) {
            anchorX += dx;
            anchorY += dy;
        }
        return true;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        // The focus can be acted on unless it is the only shown, non-sibling expanded node.
        return canCollapseNode(focusThought);
    }

    @Override
    public int getViewType() {
        return 10;
    }

    /**
     * Gathers parents, children and siblings breadth-first up to aDepthLevel levels. Deeper levels
     * add only values not gathered yet, and the item's own id is removed at the end; depth 1
     * returns the three lists joined without that removal.
     */
    private Vector collectSubtreeNodes(Item aThought, int aDepthLevel, int aCurrentLevel) {

        if (aDepthLevel < 1) {
            return null;
        }
        Value id = aThought.getId();

        Vector alv = new Vector();
        final Vector v = aThought.getParents();
        final Vector v2 = aThought.getChildren();
        final Vector v3 = aThought.getSiblings();

        alv.addAll(v);
        alv.addAll(v2);
        alv.addAll(v3);

        if (aDepthLevel == 1) {
            return alv;
        }

        Vector next = new Vector();
        Vector vToAdd = (Vector) alv.clone();
        for (int i = 1; i < aDepthLevel; i++) {
            final int size = vToAdd.size();
            for (int j = 0; j < size; j++) {

                Value val = (Value) vToAdd.elementAt(j);
                aThought = graph.getItem(val);
                Vector collectSubtreeNodes = collectSubtreeNodes(aThought, 1, i);
                collectSubtreeNodes.removeAll(alv);
                next.addAll(collectSubtreeNodes);
                alv.addAll(collectSubtreeNodes);
            }

            vToAdd = next;
            next = new Vector();

        }


        alv.remove(id);
        return alv;
    }
}
