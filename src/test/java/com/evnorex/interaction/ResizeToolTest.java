package com.evnorex.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.board.view.NodeView;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.map.view.MapView;
import com.evnorex.theme.settings.ZoneRegistry;
import com.evnorex.ui.widget.InputPopup;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.util.Vector;

import org.junit.Test;

public class ResizeToolTest {

	public static final Value ROOT = new StringValue("root"), KID = new StringValue("kid"), OTHER = new StringValue("other");

	/** A laid out board of a root with two children; the setup message a tool gets. */
	public static Message board(Vector<Message> heard) {
		DisplayOptions o = MapViewTest.options();
		o.fitsSize(400, 300);
		Document2 doc = new Document2();
		doc.putItem(new Item(ROOT, "Root"));
		doc.putItem(new Item(KID, "Kid"));
		doc.putItem(new Item(OTHER, "Other"));
		doc.addConnection(new Connection2(ROOT, KID, Connection2.TYPE_FORWARD));
		doc.addConnection(new Connection2(ROOT, OTHER, Connection2.TYPE_FORWARD));
		doc.setActive(ROOT);
		BoardController board = new BoardController(o, null);
		MapView map = board.getRenderer();
		map.setDocument(doc);
		map.loadItem(o, doc.getItem(ROOT), new ZoneRegistry(), 0, false);
		Message setup = new Message(null);
		setup.setType((short) 100);
		setup.setOptions(o);
		setup.setHitRouter(board);
		setup.setModel(doc);
		return setup;
	}

	public static PacketHandler recorder(final Vector<Message> heard) {
		return new PacketHandler() {
			public void deliver(Message m) { heard.add((Message) m.clone()); }
			public void onAttached(PacketHandler t) {}
		};
	}

	public static Point centre(Message setup, Value id) {
		Rectangle b = setup.getController().getRenderer().nodeFor(id).getBounds();
		return new Point(b.x + b.width / 2, b.y + b.height / 2);
	}

	/** A ResizeTool on the board of the setup message, its messages recorded in heard. */
	private static ResizeTool attached(Message setup, Vector<Message> heard) {
		ResizeTool tool = new ResizeTool();
		tool.onAttached(recorder(heard));
		tool.deliver(setup);
		return tool;
	}

	@Test
	public void draggingAnItemOntoAnotherAsksForALink() {
		Vector<Message> heard = new Vector<Message>();
		Message setup = board(heard);
		ResizeTool tool = attached(setup, heard);
		DisplayOptions o = setup.getOptions();
		NodeView kid = setup.getController().getRenderer().nodeFor(KID);
		o.currentPage = kid;
		o.selectionStart = 2;

		Point from = centre(setup, KID), to = centre(setup, OTHER);
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, to.x, to.y));
		tool.deliver(DragHandlerTest.input(55, to.x, to.y));

		assertEquals(1, heard.size());
		Message link = heard.get(0);
		assertEquals(157, link.getType());
		assertEquals(KID, link.getItem().getValue());
		assertEquals(OTHER, link.getTargetItem().getValue());
		assertEquals(Integer.valueOf(1), link.getRelation());

		// dragged over another item and back onto itself: no link
		o.currentPage = kid;
		o.selectionStart = 2;
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, to.x, to.y));
		tool.deliver(DragHandlerTest.input(56, from.x, from.y));
		tool.deliver(DragHandlerTest.input(55, from.x, from.y));
		assertEquals(1, heard.size());
		// a click on the handle (54, then 53) ends the drag, so dragging other by its body (the hover gives 1) links nothing
		o.currentPage = kid;
		o.selectionStart = 2;
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(53, from.x, from.y));
		o.currentPage = setup.getController().getRenderer().nodeFor(OTHER);
		o.selectionStart = 1;
		tool.deliver(DragHandlerTest.input(54, to.x, to.y));
		tool.deliver(DragHandlerTest.input(56, from.x, from.y));
		tool.deliver(DragHandlerTest.input(55, from.x, from.y));
		assertEquals("a click ends the drag", 1, heard.size());
	}

	@Test
	public void aShiftDragFirstSendsA158PerItemRelatedToTheNewChild() {
		Vector<Message> heard = new Vector<Message>();
		Message setup = board(heard);
		ResizeTool tool = attached(setup, heard);
		setup.getOptions().currentPage = setup.getController().getRenderer().nodeFor(KID);
		setup.getOptions().selectionStart = 2;
		Point from = centre(setup, KID), to = centre(setup, OTHER);
		// pressed with Shift held: InputController sends 64, not 54
		tool.deliver(DragHandlerTest.input(64, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, to.x, to.y));
		Message release = DragHandlerTest.input(55, to.x, to.y);
		release.setModifiers(InputEvent.SHIFT_MASK);
		tool.deliver(release);

		assertEquals(2, heard.size());
		assertEquals(158, heard.get(0).getType());
		assertEquals(OTHER, heard.get(0).getItem().getValue());
		assertEquals(ROOT, heard.get(0).getTargetItem().getValue());
		assertEquals(157, heard.get(1).getType());
		// from the top handle (the board's hover gives 3) the dragged page is the new child: its own links are cut
		setup.getOptions().currentPage = setup.getController().getRenderer().nodeFor(KID);
		setup.getOptions().selectionStart = 3;
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		tool.deliver(DragHandlerTest.input(56, to.x, to.y));
		tool.deliver(release);
		assertEquals("158 kid", heard.get(2).getType() + " " + heard.get(2).getItem().getValue());
	}

	@Test
	public void droppingAPageOnAnEmptySpotOpensTheInputPopup() {
		Vector<Message> heard = new Vector<Message>();
		Message setup = board(heard);
		ResizeTool tool = attached(setup, heard);
		DisplayOptions o = setup.getOptions();
		o.currentPage = setup.getController().getRenderer().nodeFor(KID);
		o.selectionStart = 3;
		Rectangle r = o.getRegion(1);
		Point from = centre(setup, KID);
		tool.deliver(DragHandlerTest.input(54, from.x, from.y));
		Point drop = new Point(r.x + r.width - 160, r.y + r.height - 30);
		tool.deliver(DragHandlerTest.input(55, drop.x, drop.y));

		InputPopup popup = new InputPopup("input");
		popup.deliver(setup);
		assertEquals("the side is selectionStart less one", 2, heard.get(0).getMode());
		assertEquals("the request carries the dragged page", KID, heard.get(0).getItem().getValue());
		popup.deliver(heard.get(0));
		assertTrue(popup.isOpen());
		Rectangle shown = popup.getBounds();
		assertEquals("the popup opens centred on the drop point", drop, new Point((int) shown.getCenterX(), (int) shown.getCenterY()));
	}
}
