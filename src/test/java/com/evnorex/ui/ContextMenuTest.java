package com.evnorex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.events.Callback;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.StringValue;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

public class ContextMenuTest {

	static final class Board extends JPanel implements ItemController {
		final Document2 doc = new Document2();
		final Vector<Callback> sent = new Vector<Callback>();
		public Document2 getItems() { return doc; }
		public void dispatch(short type, Item item) {}
		public void setCallback(Callback c) { sent.add(c.clone()); }
		public void setLabel(String label) {}
	}

	@Test
	public void deletingAnItemFromItsMenuAsksTheBoardToRemoveIt() throws Exception {
		Board board = new Board();
		Item root = new Item(new StringValue("root"), "Root"), kid = new Item(new StringValue("kid"), "Kid");
		board.doc.putItem(root);
		board.doc.putItem(kid);
		JFrame frame = new JFrame();
		frame.add(board);
		frame.setSize(300, 200);
		frame.setVisible(true);
		try {
			ContextMenu menu = new ContextMenu(board);
			Callback click = new Callback(board);
			click.setPoint(20, 20);
			menu.show(265, click, root, null);
			assertFalse(menu.copyItem.isEnabled());
			menu.show(265, click, kid, null);
			assertTrue(menu.copyItem.isEnabled());
			menu.actionListener.actionPerformed(new ActionEvent(menu.deleteItem, ActionEvent.ACTION_PERFORMED, ""));

			assertEquals(1, board.sent.size());
			Callback delete = board.sent.get(0);
			assertEquals(255, delete.getType());
			assertEquals(156, delete.getSubtype());
			assertEquals(1, delete.getMode());
			assertEquals(kid, delete.getItem());
		} finally {
			frame.dispose();
		}
	}
}
