/*
 * Holds layout state for one node of the expanding tree: its NodeView, the child LayoutNodes filed
 * per direction index, and a running offset that the layout grows by each child's offset.
 */
package com.evnorex.tree.expand;

import com.evnorex.board.view.NodeView;

import java.util.ArrayList;

public final class LayoutNode {

    private static final double HORIZONTAL_SCALE = 1.5;
    private static final double VERTICAL_SCALE = 1.5;
    NodeView node;
    /**
     * Indexed by direction 1, 2 or 3; a slot stays null until that direction is laid out.
     */
    ArrayList[] childLists;
    private int subtreeOffset;
    boolean isExpanded;

    void shiftSubtree(int deltaY, int index) {

        node.xOffset += deltaY;

        if (childLists[index] == null) {
            return;
        }

        for (int i = 0; i < childLists[index].size(); i++) {
            LayoutNode child = (LayoutNode) childLists[index].get(i);
            child.shiftSubtree(deltaY, index);
        }
    }

    int getSubtreeWidth() {
        // Rounds half up: spacing 10 and width 40 give 40 + (int) 15.5 = 55.
        return node.getBounds().width + (int) (node.spacing * HORIZONTAL_SCALE + 0.5);
    }

    void addOffset(int offset) {
        subtreeOffset += offset;
    }

    void setOffset(int offset) {
        subtreeOffset = offset;
    }

    int getOffset() {
        return subtreeOffset;
    }

    LayoutNode(NodeView node) {
        this.node = node;
        childLists = new ArrayList[4];
        isExpanded = false;
        subtreeOffset = computeInitialOffset();
    }

    int computeInitialOffset() {
        return (int) (node.spacing * VERTICAL_SCALE + 0.5);
    }
}
