package com.evnorex.map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.board.view.LinkPainter;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Message;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.interaction.ResizeToolTest;
import com.evnorex.theme.settings.IntegerTable;
import com.evnorex.theme.settings.ZoneRegistry;
import com.evnorex.ui.widget.Option;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.CubicCurve2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class MapViewTest {

	/** Display options of a 400x300 board with the sizes the board tests lay out with. */
	public static DisplayOptions options() {
		DisplayOptions o = new DisplayOptions();
		o.setSizeAt(1, 10);
		o.setSizeAt(2, 4);
		o.setSizeAt(3, 12);
		o.setSizeAt(7, 10);
		o.initFromImage(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB));
		return o;
	}

	@Test
	public void laysOutDrawsAndHitTestsADocument() {
		DisplayOptions o = options();
		Value root = new StringValue("root"), kid = new StringValue("kid"), up = new StringValue("up");
		Document2 doc = upRootKid(root, kid, up);

		MapView map = new BoardController(o, null).getRenderer();
		map.setDocument(doc);
		ZoneRegistry zones = new ZoneRegistry();
		zones.setOffset(root, 0, 3);
		map.loadItem(o, doc.getItem(root), zones, 0, false);
		assertEquals(3, map.getNodes().size());
		assertEquals(kid, zones.lookup(root, 0));
		assertEquals(up, zones.lookup(root, 2));
		// the layout resets the anchors only: a group's stored page offset stays for the next layout
		assertEquals(3, zones.getOffset(root, 0));

		assertTrue(paintedPixels(paint(map, o), 0, 300) > 0);

		Rectangle b = map.nodeFor(kid).getBounds();
		NodeView hit = map.nodeAt(b.x + b.width / 2, b.y + b.height / 2, o);
		assertEquals(kid, hit.getValue());
		assertNull(map.nodeAt(399, 299, o));
		// a plain map has no branches to fold, so a 174 (tryPlace) finds none
		assertFalse(map.isHidden(o, kid));
		// a link whose checked end is a parent of the focus thought is not drawn as the focus's own
		LinkPainter l = new LinkPainter();
		l.fromEnd = map.nodeFor(up);
		l.fromDir = 1;
		assertFalse(map.canDrawLink(l));
		l.fromEnd = map.nodeFor(kid);
		assertTrue(map.canDrawLink(l));
		// a child link stored the other way round (TYPE_REVERSE, as a relation-2 drag makes it) curves (flag 39) down out of the parent's bottom
		Value k2 = new StringValue("k2");
		doc.putItem(new Item(k2, "K2"));
		doc.addConnection(new Connection2(k2, root, Connection2.TYPE_REVERSE));
		map.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
		map.detachNodes(o);
		int down = 0;
		for (Object x : map.getLinks()) {
			LinkPainter r = (LinkPainter) x;
			if (r.getFromIndex() == 0) {
				CubicCurve2D c = r.buildCurveFor(o, 0, 0, 0, 100, false);
				assertTrue(r.getFromEnd().getValue() + " " + c.getCtrlY1(), c.getCtrlY1() > 0 && c.getCtrlY2() < 100);
				down++;
			}
		}
		assertEquals(1, down);
		// a jump is laid out left of the focus, and its side handle (where its link starts) faces the focus
		Value jump = new StringValue("jump");
		doc.putItem(new Item(jump, "J"));
		doc.addConnection(new Connection2(root, jump, Connection2.TYPE_BOTH));
		map.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
		Rectangle j = map.nodeFor(jump).getBounds();
		assertTrue(map.nodeFor(jump).getPoint(2).x > j.x + j.width);
	}

	@Test
	public void everyPointOfTheBoardIsInAZoneWhenItsWidthIsNoMultipleOfFour() {
		// 403 px: the left column and the middle end at 100 and 301, the right column takes the rest up to 403;
		// root has a child, kid has none (with option 13 the side columns then run the full height)
		DisplayOptions o = options();
		o.fitsSize(403, 300);
		Value root = new StringValue("root"), kid = new StringValue("kid");
		Document2 doc = upRootKid(root, kid, new StringValue("up"));
		MapView map = new BoardController(o, null).getRenderer();
		map.setDocument(doc);
		Rectangle area = o.getRect(1);
		for (Value id : new Value[] {root, kid}) {
			doc.setActive(id);
			map.loadItem(o, doc.getItem(id), new ZoneRegistry(), 0, false);
			for (int x = area.x; x < area.x + area.width; x++)
				for (int y = area.y; y < area.y + area.height; y++)
					assertTrue(id + ": " + x + "," + y, map.hitTestRegion(x, y) != 7);
		}
		// a lone parent's row stands as close above the focus as the child row below it: root over kid as kid under root
		double above = map.nodeFor(kid).getY() - map.nodeFor(root).getY();
		doc.setActive(root);
		map.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
		assertEquals(map.nodeFor(kid).getY() - map.nodeFor(root).getY(), above, 0.5);
	}

	@Test
	public void nodesHandedOnGetTheLineFormatOfTheOptionListening() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		MapView map = setup.getController().getRenderer();
		map.setListener(new Option());
		map.applyNodes(map.getNodes(), setup.getOptions());
		assertNotNull(map.nodeFor(ResizeToolTest.KID).getLineFormat());
	}

	@Test
	public void aScrollStateIsKeptForTheThoughtShownAfterAMove() {
		DisplayOptions o = options();
		Value kid = new StringValue("kid");
		Document2 doc = new Document2();
		doc.putItem(new Item(new StringValue("root"), "Root"));
		doc.putItem(new Item(kid, "Kid"));
		addChildren(doc, kid, 40);
		doc.setActive(kid);
		BoardController board = new BoardController(o, null);
		// the scroll bars' 210 is stored for the thought laid out next (the shown one), not the first one loaded
		loadAndScroll(board, doc, 0, 2);
		assertEquals(2, board.getBackRendererDirect().childOffset);
	}

	@Test
	public void aSiblingShownNextKeepsTheSiblingPage() {
		// a sibling node (type 4) shown next takes the shown thought's zone and is laid out with reason 4 (its anchor)
		assertEquals(new StringValue("c04"), siblingShownNext("c06").getNodes().get(2).getValue());
	}

	@Test
	public void aSiblingShownNextKeepsTheSiblingPageWhenAnEarlierSiblingIsItsChild() {
		// c00, a sibling sorted before the page's first one (c04), is c05's child too, so it already has a node
		Connection2 c05c00 = new Connection2(new StringValue("c05"), new StringValue("c00"), Connection2.TYPE_FORWARD);
		assertEquals(new StringValue("c04"), siblingShownNext("c05", c05c00).firstIdOf(3));
	}

	@Test
	public void theBoardHoldsTheNewLayoutWhereItStandsWhenATransitionEnds() {
		// kid -> gk: kid and gk walk to their places, root shrinks away (flag 0x80) and is dropped at the end;
		// each paint first lays the nodes out at their moving centres (drawBase), so the hit places follow the frames
		DisplayOptions o = options();
		Value root = new StringValue("root"), kid = new StringValue("kid"), gk = new StringValue("gk");
		Document2 doc = new Document2();
		doc.putItem(new Item(root, "Root"));
		doc.putItem(new Item(kid, "Kid"));
		doc.putItem(new Item(gk, "Gk"));
		doc.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD));
		doc.addConnection(new Connection2(kid, gk, Connection2.TYPE_FORWARD));
		BoardController board = new BoardController(o, null);
		showInTurn(board, o, doc, kid, gk);
		MapView edit = board.getRenderer();
		assertEquals(Arrays.asList(kid, gk), edit.getNodes().asList());
		for (int i = 0; i < edit.getNodes().size(); i++) {
			NodeView n = edit.getNodes().get(i);
			assertEquals(n.getValue(), edit.nodeAt((int) n.getX(), (int) n.getY(), o).getValue());
		}
		// the nodes walked all the way: they stand where a board that showed gk at once lays them
		BoardController direct = new BoardController(o, null);
		showInTurn(direct, o, doc, gk);
		for (int i = 0; i < edit.getNodes().size(); i++) {
			NodeView n = edit.getNodes().get(i), d = direct.getRenderer().nodeFor(n.getValue());
			assertEquals(d.getX(), n.getX(), 0.5);
			assertEquals(d.getY(), n.getY(), 0.5);
		}
		// the link kid-gk is drawn in the gap between their boxes
		Rectangle k = edit.nodeFor(kid).getBounds();
		assertTrue("the link is drawn", paintedPixels(paint(edit, o), k.y + k.height, edit.nodeFor(gk).getBounds().y) > 0);
	}

	@Test
	public void bothEndsOfTheHoveredLinkAreDrawnOnTop() {
		// a node at depth 0 is painted over deeper ones, but the hovered link's two ends are queued
		// and drawn last: kid looks the same whether it is the link's from-end or its to-end
		Rectangle b = new Rectangle();
		BufferedImage asTo = paintHovered(true, b);
		BufferedImage asFrom = paintHovered(false, b);
		for (int x = b.x; x < b.x + b.width; x++)
			for (int y = b.y; y < b.y + b.height; y++)
				assertEquals("pixel " + x + "," + y, asFrom.getRGB(x, y), asTo.getRGB(x, y));
	}

	@Test
	public void aHoveredLinksEndOutsideTheViewIsDrawnAtTheEdgeTowardThePointer() {
		// kid is moved below the view (rect 1 is 200x150); hovering its link to root at (103,50) draws kid where
		// the line from the pointer to kid's anchor (151,168) leaves the view, clamped inside: (142,143)
		DisplayOptions o = options();
		MapView map = laidOutAroundRoot(o);
		map.detachNodes(o);
		NodeView k = map.nodeFor(new StringValue("kid"));
		k.centerX = 150;
		k.centerY = 175;
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setClip(0, 0, 400, 300);
		map.paint(g, o, false);
		// kid's 18x15 box has its left edge at x 141; drawn around (142,143), that edge is at x 133
		int edge = img.getRGB(141, 175), there = img.getRGB(133, 143);
		assertNotNull(map.linkAt(o, 103, 50));
		map.paint(g, o, false);
		assertTrue(there != edge);
		assertEquals(edge, img.getRGB(133, 143));
		// the link's other end too: up, moved above the view, is drawn flush with its top, over (120,2), when its link is hovered at (116,0)
		NodeView u = map.nodeFor(new StringValue("up"));
		u.centerX = 150;
		u.centerY = -40;
		map.paint(g, o, false);
		assertNotNull(map.linkAt(o, 116, 0));
		map.paint(g, o, false);
		assertEquals(edge, img.getRGB(120, 2));
		// an end only partly outside is drawn inside too: up, cut by the top edge, comes down flush with it, over (144,8)
		u.centerY = -3;
		map.paint(g, o, false);
		assertNotNull(map.linkAt(o, 146, 5));
		map.paint(g, o, false);
		assertEquals(edge, img.getRGB(144, 8));
	}

	/** The map painted with the link up-kid hovered; kid is moved onto the focus node root. */
	private static BufferedImage paintHovered(boolean fromUp, Rectangle kidBox) {
		DisplayOptions o = options();
		Value root = new StringValue("root"), kid = new StringValue("kid"), up = new StringValue("up");
		MapView map = laidOutAroundRoot(o);
		NodeView k = map.nodeFor(kid), r = map.nodeFor(root);
		k.moveTo(r.getBounds().x - k.getBounds().x, r.getBounds().y - k.getBounds().y, 0);
		LinkPainter l = new LinkPainter();
		l.fromEnd = map.nodeFor(fromUp ? up : kid);
		l.toEnd = map.nodeFor(fromUp ? kid : up);
		o.pendingScheme = l;
		BufferedImage img = paint(map, o);
		kidBox.setBounds(k.getBounds());
		return img;
	}

	/** The map painted on a new 400x300 image. */
	private static BufferedImage paint(MapView map, DisplayOptions o) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setClip(0, 0, 400, 300);
		map.paint(g, o, false);
		return img;
	}

	/** How many pixels in the rows from fromY up to toY are not black. */
	private static int paintedPixels(BufferedImage img, int fromY, int toY) {
		int painted = 0;
		for (int y = fromY; y < toY; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if (img.getRGB(x, y) != 0xff000000)
					painted++;
		return painted;
	}

	/** A new board's renderer with upRootKid's document laid out around root. */
	private static MapView laidOutAroundRoot(DisplayOptions o) {
		Value root = new StringValue("root");
		Document2 doc = upRootKid(root, new StringValue("kid"), new StringValue("up"));
		MapView map = new BoardController(o, null).getRenderer();
		map.setDocument(doc);
		map.loadItem(o, doc.getItem(root), new ZoneRegistry(), 0, false);
		return map;
	}

	/** A document of root with its parent up and its child kid, root active. */
	static Document2 upRootKid(Value root, Value kid, Value up) {
		Document2 doc = new Document2();
		doc.putItem(new Item(root, "Root"));
		doc.putItem(new Item(kid, "Kid"));
		doc.putItem(new Item(up, "Up"));
		doc.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD));
		doc.addConnection(new Connection2(up, root, Connection2.TYPE_FORWARD));
		doc.setActive(root);
		return doc;
	}

	/** Puts count children c0, c1, ... of parent into the document. */
	public static void addChildren(Document2 doc, Value parent, int count) {
		for (int i = 0; i < count; i++) {
			Value v = new StringValue("c" + i);
			doc.putItem(new Item(v, "C" + i));
			doc.addConnection(new Connection2(parent, v, Connection2.TYPE_FORWARD));
		}
	}

	/** Loads the document (119), then shows each item in turn (104) and runs its frames, painting each as the host does. */
	static void showInTurn(BoardController board, DisplayOptions o, Document2 doc, Value... ids) {
		Message m = new Message(null);
		m.setType((short) 119);
		m.setModel(doc);
		board.deliver(m);
		Graphics2D g = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
		for (Value v : ids) {
			doc.setActive(v);
			m.setType((short) 104);
			m.setItem(doc.getItem(v));
			m.setOptions(o);
			board.deliver(m);
			boolean more;
			do {
				more = board.getRenderer().stepAnimation(o);
				board.getRenderer().paint(g, o, false);
			} while (more);
		}
	}

	/** Loads the document into the board (119) and pages one of its groups with the scroll bars' 210. */
	private static Message loadAndScroll(BoardController board, Document2 doc, int group, int offset) {
		Message m = new Message(null);
		m.setType((short) 119);
		m.setModel(doc);
		board.deliver(m);
		IntegerTable bars = new IntegerTable();
		bars.put(group, offset);
		m.setType((short) 210);
		m.setPayload(bars);
		board.deliver(m);
		return m;
	}

	/** b and its siblings c00..c19 under up, plus the extra links; b shown, the sibling bar at 4, then next shown (104). */
	private static MapView siblingShownNext(String next, Connection2... extra) {
		DisplayOptions o = options();
		Value b = new StringValue("b"), up = new StringValue("up");
		Document2 doc = new Document2();
		doc.putItem(new Item(b, "B"));
		doc.putItem(new Item(up, "Up"));
		doc.addConnection(new Connection2(up, b, Connection2.TYPE_FORWARD));
		for (int i = 0; i < 20; i++) {
			Value v = new StringValue(String.format("c%02d", i));
			doc.putItem(new Item(v, v.toString()));
			doc.addConnection(new Connection2(up, v, Connection2.TYPE_FORWARD));
		}
		for (Connection2 link : extra)
			doc.addConnection(link);
		doc.setActive(b);
		BoardController board = new BoardController(o, null);
		Message m = loadAndScroll(board, doc, 3, 4);
		// next is shown (104), as a press on its node does
		Value id = new StringValue(next);
		doc.setActive(id);
		m.setType((short) 104);
		m.setItem(doc.getItem(id));
		m.setOptions(o);
		board.deliver(m);
		return board.getBackRendererDirect();
	}
}
