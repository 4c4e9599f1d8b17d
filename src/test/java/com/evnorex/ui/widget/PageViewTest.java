package com.evnorex.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evnorex.board.view.BoardController;
import com.evnorex.board.view.DisplayOptions;
import com.evnorex.events.Message;
import com.evnorex.events.PacketHandler;
import com.evnorex.graph.Connection2;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;
import com.evnorex.id.Value;
import com.evnorex.interaction.ResizeToolTest;
import com.evnorex.map.view.MapViewTest;
import com.evnorex.theme.settings.IntegerTable;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class PageViewTest {

	@Test
	public void clickingAStripPageSendsItsItem() {
		DisplayOptions o = MapViewTest.options();
		o.fitsSize(400, 300);
		Value kid = new StringValue("kid");
		Document2 doc = new Document2();
		doc.putItem(new Item(new StringValue("root"), "Root"));
		doc.putItem(new Item(kid, "Kid"));
		Vector<Message> heard = new Vector<Message>();
		PageView strip = shown(o, doc, ResizeToolTest.recorder(heard));
		// the page under the pointer, as a hover over the strip leaves it
		o.currentPage = strip.findNode(kid);
		o.selectionStart = 1;
		heard.clear();
		Message click = new Message(null);
		click.setType((short) 53);
		click.setSubtype((short) 0x104);
		strip.deliver(click);
		assertEquals(1, heard.size());
		assertEquals(52, heard.get(0).getType());
		assertEquals(kid, heard.get(0).getItem().getValue());
	}

	@Test
	public void theStripPagesOnAfterARelease() {
		DisplayOptions o = MapViewTest.options();
		o.fitsSize(400, 300);
		Document2 doc = new Document2();
		for (int i = 0; i < 30; i++)
			doc.putItem(new Item(new StringValue("p" + i), "Page " + i));
		PageView strip = shown(o, doc, ResizeToolTest.recorder(new Vector<Message>()));
		// a release (55 falls through to 153), then the strip is paged on by 5
		Message release = new Message(null);
		release.setType((short) 55);
		strip.deliver(release);
		// the strip's pages become the document's selection, which the map scrolls to (MapView l.279)
		assertEquals(new StringValue("p0"), doc.getSelection());
		IntegerTable offsets = new IntegerTable();
		offsets.put(6, 5);
		Message page = new Message(null);
		page.setType((short) 210);
		page.setPayload(offsets);
		strip.deliver(page);
		assertNotNull(strip.findNode(new StringValue("p6")));
		assertNull("the first five are paged past", strip.findNode(new StringValue("p4")));
		// a navigation (the document's 104, relayed by the board) puts the strip back at its first page
		Message navigation = new Message(null);
		navigation.setType((short) 104);
		strip.deliver(navigation);
		assertNotNull("after a navigation the strip starts at its first page again", strip.findNode(new StringValue("p0")));
	}

	@Test
	public void aHiddenChildFillsTheGateWhereAPressStartsAChildLink() {
		// the hovered page's gate k sits on handle k, whose press starts relation k + 1 (1 = child)
		DisplayOptions o = MapViewTest.options();
		o.fitsSize(400, 300);
		o.setFlag(16, true);
		Value root = new StringValue("root"), kid = new StringValue("kid");
		Document2 doc = new Document2();
		doc.putItem(new Item(root, "Root"));
		doc.putItem(new Item(kid, "Kid"));
		doc.addConnection(new Connection2(root, kid, Connection2.TYPE_FORWARD));
		BoardController board = new BoardController(o, null);
		board.getRenderer().setDocument(doc);
		board.getRenderer().setListener(new Option());
		PageView strip = shown(o, doc, board, ResizeToolTest.recorder(new Vector<Message>()));
		o.currentPage = strip.findNode(root);
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		strip.paintForeground(img.getGraphics(), o);
		Rectangle h = o.currentPage.getHandle(0);
		assertEquals(o.getColor(12).getRGB(), img.getRGB(h.x + h.width / 2, h.y + h.height / 2));
	}

	/** A strip that took the host's setup message (100) for the document. */
	private static PageView shown(DisplayOptions o, Document2 doc, PacketHandler listener) {
		return shown(o, doc, new BoardController(o, null), listener);
	}

	private static PageView shown(DisplayOptions o, Document2 doc, BoardController board, PacketHandler listener) {
		Message m = new Message(null);
		m.setType((short) 100);
		m.setModel(doc);
		m.setOptions(o);
		m.setHitRouter(board);
		PageView strip = new PageView();
		strip.onAttached(listener);
		strip.deliver(m);
		return strip;
	}
}
