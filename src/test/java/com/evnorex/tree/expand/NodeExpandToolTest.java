package com.evnorex.tree.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.theme.settings.ZoneRegistry;
import java.awt.Graphics;
import java.awt.image.BufferedImage;


import org.junit.Test;

public class NodeExpandToolTest {

    /** The root is laid out expanded, so its children get nodes of their own beside it, one spacing apart. */
    @Test
    public void laysOutTheRootAndItsChildrenApart() {
        NodeExpandTool.clearExpandedNodes();
        DisplayOptions o = MapViewTest.options();
        Value root = new StringValue("root"), kid = new StringValue("kid"), kid2 = new StringValue("kid2");
        Document2 doc = new Document2();
        doc.putItem(new Item(root, "Root"));
        doc.putItem(new Item(kid, "Kid"));
        doc.putItem(new Item(kid2, "Kid2"));
        doc.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD));
        doc.addConnection(new Connection2(root, kid2, Connection2.TYPE_FORWARD));

        NodeExpandTool tree = new NodeExpandTool(new BoardController(o, null));
        tree.setDocument(doc);
        tree.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);

        assertEquals(3, tree.getNodes().size());
        assertFalse(tree.nodeFor(kid).getBounds().intersects(tree.nodeFor(root).getBounds()));
        assertFalse(tree.nodeFor(kid).getBounds().intersects(tree.nodeFor(kid2).getBounds()));
    }

    /** Asking whether the toolbar may offer a collapse leaves the expanded nodes as they are. */
    @Test
    public void askingForTheDisconnectButtonCollapsesNothing() {
        DisplayOptions o = MapViewTest.options();
        Value root = new StringValue("root"), kid = new StringValue("kid"), grand = new StringValue("grand");
        Document2 doc = new Document2();
        doc.putItem(new Item(root, "Root"));
        doc.putItem(new Item(kid, "Kid"));
        doc.putItem(new Item(grand, "Grand"));
        doc.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD));
        doc.addConnection(new Connection2(kid, grand, Connection2.TYPE_FORWARD));

        BoardController board = hugeBoard(o, doc, root);
        NodeExpandTool tree = (NodeExpandTool) board.getRenderer();
        assertFalse("only the root is open", board.isDisconnectable());
        assertTrue(tree.selectNode(o, kid, new ZoneRegistry(), 0));
        tree.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);

        assertTrue(board.isDisconnectable());
        assertEquals(2, tree.getExpandedCount());
        // a leaf has nothing to reveal: it is not expanded
        assertFalse(tree.selectNode(o, grand, new ZoneRegistry(), 0));
        assertEquals(2, tree.getExpandedCount());
    }

    /** A node that stays on the board when another item is shown takes its new depth, so after grand is shown
     *  the collapse closes root (now the deepest open level), not the shown item. */
    @Test
    public void afterAnotherItemIsShownTheCollapseClosesTheNewDeepestLevel() {
        DisplayOptions o = MapViewTest.options();
        Value up = new StringValue("up"), root = new StringValue("root"), kid = new StringValue("kid"), grand = new StringValue("grand");
        Value[] chain = {up, root, kid, grand};
        Document2 doc = new Document2();
        for (int i = 0; i < chain.length; i++) {
            doc.putItem(new Item(chain[i], chain[i].toString()));
            if (i > 0) {
                doc.addConnection(new Connection2(chain[i - 1], chain[i], Connection2.TYPE_FORWARD));
            }
        }
        BoardController board = hugeBoard(o, doc, root);
        NodeExpandTool tree = (NodeExpandTool) board.getRenderer();
        tree.selectNode(o, kid, new ZoneRegistry(), 0);
        tree.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
        doc.setActive(grand);
        Message m = new Message(null);
        m.setType((short) 104);
        m.setItem(doc.getItem(grand));
        m.setOptions(o);
        board.deliver(m);
        while (tree.stepAnimation(o)) {
        }
        m.setType((short) 175);
        board.deliver(m);

        assertFalse(tree.isNodeExpanded(root));
        assertTrue(tree.isNodeExpanded(kid));
    }

    private static final Value ROOT = new StringValue("root"), KID = new StringValue("kid");

    /** A board in the expanding-tree mode (HUGE), laid out on a root with one kid. */
    private static BoardController treeOfRootAndKid(DisplayOptions o) {
        Document2 doc = new Document2();
        doc.putItem(new Item(ROOT, "Root"));
        doc.putItem(new Item(KID, "Kid"));
        doc.addConnection(new Connection2(ROOT, KID, Connection2.TYPE_FORWARD));
        return hugeBoard(o, doc, ROOT);
    }

    /** A board in the expanding-tree mode (HUGE), handed the document as the program does (119), with no node expanded yet, laid out on its root. */
    private static BoardController hugeBoard(DisplayOptions o, Document2 doc, Value root) {
        NodeExpandTool.clearExpandedNodes();
        BoardController board = new BoardController(o, null);
        board.setModeByName(BoardController.MODE_HUGE, null);
        Message model = new Message(null);
        model.setType((short) 119);
        model.setModel(doc);
        board.deliver(model);
        ((NodeExpandTool) board.getRenderer()).loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
        return board;
    }

    /** Wheel steps that come before the next paint still stop where the tree only just reaches into the board. */
    @Test
    public void wheelStepsWithNoPaintBetweenLeaveTheTreeOnTheBoard() {
        DisplayOptions o = MapViewTest.options();
        BoardController board = treeOfRootAndKid(o);
        NodeExpandTool tree = (NodeExpandTool) board.getRenderer();
        Graphics g = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
        tree.paint(g, o, false);
        for (int i = 0; i < 12; i++) {
            board.moveBy(0, BoardController.WHEEL_STEP);
        }
        tree.paint(g, o, false);

        int bottom = Math.max(tree.nodeFor(ROOT).getBottom(), tree.nodeFor(KID).getBottom());
        assertTrue("tree bottom " + bottom, bottom >= o.getRect(1).y);
    }

    /** A wheel step that comes right after a layout, before any paint, moves the tree up or down only. */
    @Test
    public void aWheelStepRightAfterALayoutDoesNotMoveTheTreeSideways() {
        BoardController board = treeOfRootAndKid(MapViewTest.options());
        NodeExpandTool tree = (NodeExpandTool) board.getRenderer();
        double x = tree.nodeFor(ROOT).getCenterX();
        board.moveBy(0, BoardController.WHEEL_STEP);

        assertEquals(x, tree.nodeFor(ROOT).getCenterX(), 0.0);
    }
}
