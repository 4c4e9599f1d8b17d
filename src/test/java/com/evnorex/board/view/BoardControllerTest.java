package com.evnorex.board.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.events.Message;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.interaction.ResizeToolTest;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.theme.settings.IntegerTable;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.Test;

public class BoardControllerTest {

	@Test
	public void clickingAnItemSelectsIt() {
		Vector<Message> heard = new Vector<Message>();
		Message setup = ResizeToolTest.board(heard);
		BoardController board = setup.getController();
		board.onAttached(ResizeToolTest.recorder(heard));
		Message model = new Message(null);
		model.setType((short) 119);
		model.setModel(setup.getModel());
		board.deliver(model);
		Point p = ResizeToolTest.centre(setup, ResizeToolTest.KID);

		Message click = new Message(null);
		click.setType((short) 53);
		click.setSubtype((short) 0x104);
		click.setPoint(p.x, p.y);
		click.setTextCode((short) 0x109);
		click.setItem(board.getRenderer().nodeFor(ResizeToolTest.KID).getItem());
		click.setNode(board.getRenderer().nodeFor(ResizeToolTest.KID));
		Document2 doc = setup.getModel();
		doc.setSelectedLink(doc.findEdge(ResizeToolTest.ROOT, ResizeToolTest.KID));
		board.deliver(click);

		assertEquals(1, heard.size());
		assertEquals(52, heard.get(0).getType());
		assertEquals(ResizeToolTest.KID, heard.get(0).getItem().getValue());
		assertNull("a link picked before is no longer the one a delete (206) removes", doc.getSelectedLink());
	}

	@Test
	public void clickingALinkSelectsItsConnection() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		BoardController board = setup.getController();
		Message model = new Message(null);
		model.setType((short) 119);
		model.setModel(setup.getModel());
		board.deliver(model);
		Document2 doc = setup.getModel();
		LinkPainter link = new LinkPainter();
		link.init(null, null, doc.findEdge(ResizeToolTest.ROOT, ResizeToolTest.KID), (byte) 0, 0, 0, 0, 0, null);

		Message click = new Message(null);
		click.setType((short) 53);
		click.setSubtype((short) 0x104);
		click.setLink(link);
		board.deliver(click);

		assertTrue(doc.getSelectedLink() != null && doc.getSelectedLink() == link.getContext());

		// a click on an empty spot drops the link's selection (ActionHelper's 206 deletes the selected link)
		click.setLink(null);
		board.deliver(click);
		assertNull(doc.getSelectedLink());
	}

	@Test
	public void theScrollBarsTakeTheBoardOfTheSetupMessage() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		setup.setSource(new Object());
		DragController bars = new DragController(setup.getOptions(), 3);
		bars.deliver(setup);
		sendOneBarState(bars, setup);
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
		bars.paintForeground(img.getGraphics(), setup.getOptions());
		Rectangle r = setup.getOptions().getRegion(3);
		assertTrue(img.getRGB(r.x + r.width / 2, r.y - 1) != 0);
	}

	@Test
	public void pressingTheArrowAPointerIsOverStepsItsBar() {
		Message setup = ResizeToolTest.board(new Vector<Message>());
		setup.getOptions().setBottomMargin(20);
		DragController bars = new DragController(setup.getOptions(), 3);
		bars.deliver(setup);
		sendOneBarState(bars, setup);
		bars.paintForeground(new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB).getGraphics(), setup.getOptions());
		Vector<Message> heard = new Vector<Message>();
		bars.onAttached(ResizeToolTest.recorder(heard));
		for (short type : new short[] {53, 54}) {
			Message m = new Message(null);
			m.setType(type);
			m.setPoint(200, 284);
			bars.deliver(m);
		}
		assertEquals(1, heard.size());
		assertEquals(210, heard.get(0).getType());
		assertEquals("an arrow steps its bar one line", 1, ((IntegerTable) heard.get(0).getPayload()).get(6));
	}

	/** In the slideshow a wheel notch up shows the next item and one down the previous; a high-resolution wheel's
	 *  part of a notch (rotation 0, the precise rotation carrying it) moves neither way. */
	@Test
	public void theSlideshowWheelStepsOnlyOnAWholeNotch() {
		DisplayOptions o = MapViewTest.options();
		Document2 doc = new Document2();
		for (String s : new String[] {"a", "b", "c"})
			doc.putItem(new Item(new StringValue(s), s));
		doc.setActive(new StringValue("b"));
		BoardController board = new BoardController(o, null);
		Message m = new Message(null);
		m.setType((short) 172);
		m.setValue(BoardController.MODE_LARGE);
		board.deliver(m);
		m.setType((short) 119);
		m.setModel(doc);
		board.deliver(m);
		m.setType((short) 66);
		m.setPoint(5, 5);
		for (int rotation : new int[] {0, -1}) {
			m.setPayload(new MouseWheelEvent(new JPanel(), MouseWheelEvent.MOUSE_WHEEL, 0L, 0, 5, 5, 5, 5, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation, rotation == 0 ? -0.25 : rotation));
			board.deliver(m);
			assertEquals(new StringValue(rotation == 0 ? "b" : "c"), doc.getActiveId());
		}
	}

	/** The wheel over a group (BoardView.notifyResize hands on the wheel's rotation) steps its bar by the rotation's
	 *  sign; a high-resolution wheel's part of a notch (rotation 0) steps neither way. */
	@Test
	public void aWheelOverAGroupStepsItsBarOnlyOnAWholeNotch() {
		DisplayOptions o = MapViewTest.options();
		DragController bars = new DragController(o, 0);
		Vector<Message> heard = new Vector<Message>();
		barsOfALargeGroup(o, bars, heard);
		for (int rotation : new int[] {1, 1, 0})
			bars.updateItemsOfType(0, rotation);
		assertEquals(2, ((IntegerTable) heard.lastElement().getPayload()).get(0));
	}

	/** The board's bars take the group states when a 151 comes (DragController asks the board); a press after the thumb pages. */
	@Test
	public void aPressAfterTheThumbPagesALargeGroup() {
		DisplayOptions o = MapViewTest.options();
		DragController bars = new DragController(o, 0);
		Vector<Message> heard = new Vector<Message>();
		Rectangle r = barsOfALargeGroup(o, bars, heard);
		for (short type : new short[] {53, 54}) {
			Message press = new Message(null);
			press.setType(type);
			press.setPoint(r.x + r.width - 2, r.y + r.height * 3 / 4);
			bars.deliver(press);
		}
		assertEquals(1, heard.size());
		assertEquals("a page steps the unit length less one", 5, ((IntegerTable) heard.get(0).getPayload()).get(0));
	}

	/** A thumb dragged down pages the group (DragController.dragBy: move the thumb, repaint, take the position from the thumb);
	 *  dragged up past the bar and back down to where it was, it pages as it did there (it stays under the pointer). */
	@Test
	public void aDraggedThumbPagesALargeGroup() {
		DisplayOptions o = MapViewTest.options();
		DragController bars = new DragController(o, 0);
		Vector<Message> heard = new Vector<Message>();
		Rectangle r = barsOfALargeGroup(o, bars, heard);
		int x = r.x + r.width - 2, y = r.y;
		// the hover finds the thumb (drag mode 1)
		Message m = new Message(null);
		for (m.setType((short) 53); y < r.y + r.height; y++) {
			m.setPoint(x, y);
			bars.deliver(m);
			if (o.dragMode == 1)
				break;
		}
		// a press 5 px into the thumb, then moves 20 px down, 100 px up (past the top) and 20 px down again;
		// the bars send the one table they reuse (210), so its offset is read after each move
		y += 5;
		int[] at = {0, 20, -100, 20}, page = new int[at.length];
		for (int i = 0; i < at.length; i++) {
			m.setType(i == 0 ? (short) 54 : (short) 56);
			m.setPoint(x, y + at[i]);
			bars.deliver(m);
			page[i] = heard.isEmpty() ? -1 : ((IntegerTable) heard.lastElement().getPayload()).get(0);
		}
		assertEquals(3, heard.size());
		assertEquals(8, page[1]);
		assertEquals(0, page[2]);
		assertEquals(page[1], page[3]);
	}

	/** Shows a thought of 40 children on a board, sets the bars up over it (100) and refreshes them (151); answers the group's rectangle. */
	private static Rectangle barsOfALargeGroup(DisplayOptions o, DragController bars, Vector<Message> heard) {
		o.fitsSize(400, 300);
		Value kid = new StringValue("kid");
		Document2 doc = new Document2();
		doc.putItem(new Item(kid, "Kid"));
		MapViewTest.addChildren(doc, kid, 40);
		doc.setActive(kid);
		BoardController board = new BoardController(o, null);
		Message m = new Message(null);
		m.setModel(doc);
		m.setItem(doc.getItem(kid));
		m.setOptions(o);
		m.setHitRouter(board);
		for (short type : new short[] {119, 104}) {
			m.setType(type);
			board.deliver(m);
		}
		// the setup and a refresh notice, after which the bars ask the board for its states
		for (short type : new short[] {100, 151}) {
			m.setType(type);
			bars.deliver(m);
		}
		bars.onAttached(ResizeToolTest.recorder(heard));
		return board.getRenderer().getRect(0);
	}

	/** The board's scroll states (209) for a single bar, as the board relays them. */
	private static void sendOneBarState(DragController bars, Message setup) {
		Message states = new Message(null);
		states.setType((short) 209);
		states.setSource(setup.getController());
		states.setPayload(new Vector<Object>(Arrays.asList(new Vector<Object>(Arrays.asList(6, 0, 100, 1, 10)))));
		bars.deliver(states);
	}
}
