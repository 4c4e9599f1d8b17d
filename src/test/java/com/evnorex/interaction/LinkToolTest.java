package com.evnorex.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Document2;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.theme.settings.ZoneRegistry;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class LinkToolTest {

	private final Vector<Message> heard = new Vector<Message>();
	private final LinkTool tool = new LinkTool();
	private Message setup;
	private MapView map;

	/** A board whose active item is ROOT, KID its current page, its link zones shown, with the tool attached. */
	@Before
	public void attachTool() {
		setup = ResizeToolTest.board(heard);
		tool.onAttached(ResizeToolTest.recorder(heard));
		tool.deliver(setup);
		map = setup.getController().getRenderer();
		setup.getOptions().currentPage = map.nodeFor(ResizeToolTest.KID);
		setup.getOptions().selectionStart = 1;
	}

	/** Presses on from, drags to and releases there. */
	private void drag(Point from, Point to) {
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, to.x, to.y));
		tool.deliver(DragHandlerTest.input(55, to.x, to.y));
	}

	/** Zone 2 links it one way (relation 1), zone 1 both ways (3). With KID active (under ROOT, over c0), a sibling dropped in the
	 *  child zone (0) goes under KID, and the child dropped in the siblings zone (3) under ROOT, both relation 2. The sibling's
	 *  link to ROOT is taken off the board once its drag leaves the siblings zone. */
	@Test
	public void droppingAnItemInAnotherZoneOfTheActiveItemRelinksIt() {
		for (int zone : new int[] { 2, 1, 0, 3 }) {
			if (zone == 0) {
				Document2 doc = setup.getDocument();
				MapViewTest.addChildren(doc, ResizeToolTest.KID, 1);
				doc.setActive(ResizeToolTest.KID);
				map.loadItem(setup.getOptions(), doc.getItem(ResizeToolTest.KID), new ZoneRegistry(), 0, false);
				map.detachNodes(setup.getOptions());
			}
			Value page = zone == 0 ? ResizeToolTest.OTHER : zone == 3 ? new StringValue("c0") : ResizeToolTest.KID;
			Point from = ResizeToolTest.centre(setup, page), to = null;
			for (int x = 0; x < 400 && to == null; x += 5)
				for (int y = 0; y < 300 && to == null; y += 5)
					if (map.zoneAt(x, y) == zone && map.zoneAt(x, y) != map.zoneAt(from.x, from.y)
							&& Math.abs(y - from.y) > 10)
						to = new Point(x, y);
			assertNotNull(to);
			heard.clear();
			setup.getOptions().currentPage = map.nodeFor(page);
			drag(from, to);

			Message relink = null;
			for (Message m : heard)
				if (m.getType() == 179)
					relink = m;
			assertNotNull(relink);
			assertEquals(page, relink.getItem().getValue());
			assertEquals(zone == 0 ? ResizeToolTest.KID : ResizeToolTest.ROOT, relink.getTargetItem().getValue());
			assertEquals(Integer.valueOf(zone == 2 ? 1 : zone == 1 ? 3 : 2), relink.getRelation());
			assertEquals(152, heard.lastElement().getType());
			if (zone == 0) // the sibling's link to its parent left the board when the drag left the siblings zone
				assertNull(map.linkBetween(map.nodeFor(ResizeToolTest.OTHER), map.nodeFor(ResizeToolTest.ROOT)));
		}
	}

	/** A child dragged into the siblings zone (3) gets a flyover link from ROOT. Leaving zone 3 sends 357, and the board
	 *  (BoardController's 357, where InputController hands the tool's messages on) builds its links again from the document,
	 *  so the flyover is gone. */
	@Test
	public void leavingTheSiblingsZoneTakesTheFlyoverOffTheBoard() {
		final BoardController board = setup.getController();
		tool.onAttached(new PacketHandler() {
			public void deliver(Message m) { board.deliver(m); }
			public void onAttached(PacketHandler t) {}
		});
		Document2 doc = setup.getDocument();
		MapViewTest.addChildren(doc, ResizeToolTest.KID, 1);
		doc.setActive(ResizeToolTest.KID);
		map.loadItem(setup.getOptions(), doc.getItem(ResizeToolTest.KID), new ZoneRegistry(), 0, false);
		map.detachNodes(setup.getOptions());
		Value child = new StringValue("c0");
		Point from = ResizeToolTest.centre(setup, child), in3 = null, out = null;
		for (int x = 0; x < 400; x += 5)
			for (int y = 0; y < 300; y += 5)
				if (Math.abs(y - from.y) > 10 && map.zoneAt(x, y) == 3 && in3 == null)
					in3 = new Point(x, y);
				else if (Math.abs(y - from.y) > 10 && map.zoneAt(x, y) == 2 && out == null)
					out = new Point(x, y);
		setup.getOptions().currentPage = map.nodeFor(child);
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, in3.x, in3.y));
		assertNotNull(map.linkBetween(map.nodeFor(ResizeToolTest.ROOT), map.nodeFor(child)));
		tool.deliver(DragHandlerTest.input(56, out.x, out.y));
		assertNull(map.linkBetween(map.nodeFor(ResizeToolTest.ROOT), map.nodeFor(child)));
	}

	@Test
	public void droppingAnItemBackInTheZoneItCameFromRelinksNothing() {
		Point from = ResizeToolTest.centre(setup, ResizeToolTest.KID);
		int zone = map.zoneAt(from.x, from.y), x = from.x, y = from.y;
		while (map.zoneAt(x, y + 1) == zone && y - from.y < 20)
			y++;
		while (map.zoneAt(x + 1, y) == zone && x - from.x < 20)
			x++;
		assertEquals(zone, map.zoneAt(x, y));
		drag(from, new Point(x, y));
		// nor does a click on it (53, a release under 10 px away), even when a drag from an empty spot follows
		setup.getOptions().currentPage = map.nodeFor(ResizeToolTest.KID);
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(53, from.x, from.y));
		setup.getOptions().currentPage = null;
		drag(new Point(2, 2), from);
		for (Message m : heard)
			assertTrue(m.getType() != 179);
		assertEquals(152, heard.lastElement().getType());
	}

	/** The expanding tree parks the map's zones, so after a switch to it (172) a drop where the map's child zone was relinks nothing. */
	@Test
	public void inTheTreeADropWhereTheMapsChildZoneWasRelinksNothing() {
		Rectangle childZone = new Rectangle(map.getRect(0));
		Message huge = new Message(null);
		huge.setType((short) 172);
		huge.setValue(BoardController.MODE_HUGE);
		setup.getController().deliver(huge);
		Document2 doc = setup.getDocument();
		huge.setType((short) 119);
		huge.setModel(doc);
		setup.getController().deliver(huge);
		MapView tree = setup.getController().getRenderer();
		tree.loadItem(setup.getOptions(), doc.getItem(ResizeToolTest.ROOT), new ZoneRegistry(), 0, false);
		doc.setActive(ResizeToolTest.KID);
		setup.getOptions().currentPage = tree.nodeFor(ResizeToolTest.ROOT);
		drag(ResizeToolTest.centre(setup, ResizeToolTest.ROOT), new Point(childZone.x + 2, childZone.y + childZone.height - 2));
		for (Message m : heard)
			assertTrue(m.getType() != 179);
		assertEquals(152, heard.lastElement().getType());
	}
}
